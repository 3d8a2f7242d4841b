/*
 * Inflates the version screen and binds its required content include into a VersionContentBinding.
 * Each inflate overload inflates unattached, adds the root to the parent only on request, and then
 * calls bind. bind casts the root to ConstraintLayout and throws a NullPointerException naming
 * content_version if that child cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class VersionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VersionContentBinding content;

  private VersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull VersionContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflated layout root is returned directly; attachToParent true then
    // adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set so the code below
    // reports the missing view by resource name.
    missingId: {
      id = R.id.content_version;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      VersionContentBinding binding_content = VersionContentBinding.bind(content);

      return new VersionBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
