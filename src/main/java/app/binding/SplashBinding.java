/*
 * Inflates the splash screen layout and binds its required content include into a
 * SplashContentBinding. Both inflate overloads inflate unattached, add the root to the parent only
 * on request, and then call bind. bind casts the root to ConstraintLayout and throws a
 * NullPointerException naming content_splash when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class SplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashContentBinding content;

  private SplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself; the addView that follows for
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to a single error path, with id still naming the
    // view that could not be found.
    missingId: {
      id = R.id.content_splash;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      SplashContentBinding binding_content = SplashContentBinding.bind(content);

      return new SplashBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
