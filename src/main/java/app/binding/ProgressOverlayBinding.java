package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding for progress_overlay; the whole overlay is shown or hidden through its root.
 */
public final class ProgressOverlayBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProgressOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    // No child lookups; the only check is the cast, which throws if the root is not a FrameLayout.
    return new ProgressOverlayBinding((FrameLayout) rootView);
  }
}
