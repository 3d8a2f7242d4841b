/*
 * Inflates the betslip details screen and binds its required content include into a
 * BetslipDetailsContentBinding. The two inflate overloads share one path: inflate unattached, add
 * to the parent when asked, then bind. bind casts the root to ConstraintLayout and throws a
 * NullPointerException naming content_cupom_details when that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class BetslipDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetslipDetailsContentBinding content;

  private BetslipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetslipDetailsContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root itself; the manual addView follows only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_betslip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labeled block, skipping the return, so the code after it
    // reports the id that failed by resource name.
    missingId: {
      id = R.id.content_cupom_details;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      BetslipDetailsContentBinding binding_content = BetslipDetailsContentBinding.bind(content);

      return new BetslipDetailsBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
