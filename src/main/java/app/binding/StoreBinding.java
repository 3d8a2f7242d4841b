/*
 * Inflates the store screen and binds two required includes: the content into a
 * StoreContentBinding and a progress overlay into a ProgressOverlayBinding. inflate always
 * inflates unattached, adds the root when asked, then calls bind. bind looks up content first and
 * the overlay second, and the first missing one is named in a NullPointerException. The root is
 * cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class StoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StoreContentBinding content;

  @NonNull
  public final ProgressOverlayBinding progressOverlay;

  private StoreBinding(@NonNull ConstraintLayout rootView, @NonNull StoreContentBinding content,
      @NonNull ProgressOverlayBinding progressOverlay) {
    this.rootView = rootView;
    this.content = content;
    this.progressOverlay = progressOverlay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root itself; attachToParent true adds it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id left at that view, so the error names the
    // first missing include.
    missingId: {
      id = R.id.content_store;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      StoreContentBinding binding_content = StoreContentBinding.bind(content);

      // Looked up after content, so when both are missing the reported id is content_store.
      id = R.id.include_progress_overlay;
      View includeProgressOverlay = rootView.findViewById(id);
      if (includeProgressOverlay == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_includeProgressOverlay = ProgressOverlayBinding.bind(includeProgressOverlay);

      return new StoreBinding((ConstraintLayout) rootView, binding_content,
          binding_includeProgressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
