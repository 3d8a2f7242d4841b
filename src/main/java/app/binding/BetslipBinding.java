/*
 * Inflates the betslip screen layout and binds its required content include into a
 * BetslipContentBinding. inflate always inflates without attaching, adds the root to the parent
 * only when asked, and then calls bind. bind casts the root to ConstraintLayout and throws a
 * NullPointerException naming content_cupom if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class BetslipBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetslipContentBinding content;

  private BetslipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetslipContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this View is the layout root and not the parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_betslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and reaches the error path, where id
    // still holds the view that was not found.
    missingId: {
      id = R.id.content_cupom;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      BetslipContentBinding binding_content = BetslipContentBinding.bind(content);

      return new BetslipBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
