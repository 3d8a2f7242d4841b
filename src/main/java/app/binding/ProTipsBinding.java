/*
 * Inflates the pro tips screen and binds its required content include into a
 * ProTipsContentBinding. inflate always inflates unattached, adds the root to the parent when
 * asked, and then calls bind. bind casts the root to ConstraintLayout and throws a
 * NullPointerException naming content_pro_tips when that view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class ProTipsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProTipsContentBinding content;

  private ProTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProTipsContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflated root is returned as is; attachToParent true adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pro_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProTipsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block past the return, and the following lines report the
    // failed id by its resource name.
    missingId: {
      id = R.id.content_pro_tips;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ProTipsContentBinding binding_content = ProTipsContentBinding.bind(content);

      return new ProTipsBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
