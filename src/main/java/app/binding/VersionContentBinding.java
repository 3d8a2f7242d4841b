package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding for content_version, which holds no view that the code uses.
 */
public final class VersionContentBinding {
  private VersionContentBinding() {
  }

  @NonNull
  public static VersionContentBinding bind(@NonNull View rootView) {
    // rootView is ignored and nothing is looked up, so bind never fails.
    return new VersionContentBinding();
  }
}
