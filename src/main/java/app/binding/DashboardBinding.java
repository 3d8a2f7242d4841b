/*
 * Inflates the dashboard screen and binds its required content include into a
 * DashboardContentBinding. Each inflate call inflates unattached, adds the root to the parent only
 * on request, then hands it to bind. bind casts the root to ConstraintLayout and throws a
 * NullPointerException naming content_dashboard if that view cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class DashboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashboardContentBinding content;

  private DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes this call return the layout root; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, leaving id set to the view that was
    // not found for the error message.
    missingId: {
      id = R.id.content_dashboard;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      DashboardContentBinding binding_content = DashboardContentBinding.bind(content);

      return new DashboardBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
