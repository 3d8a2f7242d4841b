package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding for content_splash, which holds no view that the code uses.
 */
public final class SplashContentBinding {
  private SplashContentBinding() {
  }

  @NonNull
  public static SplashContentBinding bind(@NonNull View rootView) {
    // rootView is ignored and nothing is looked up, so bind never fails.
    return new SplashContentBinding();
  }
}
