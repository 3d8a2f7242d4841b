/*
 * Finds the content_main view under an app_bar_main root and wraps it in a MainContentBinding,
 * failing with a NullPointerException that names the ID if the view is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorrovel.supertips.R;

/**
 * Binding for app_bar_main; the home content under the toolbar is bound as content.
 */
public final class AppBarMainBinding {
  @NonNull
  public final MainContentBinding content;

  private AppBarMainBinding(@NonNull MainContentBinding content) {
    this.content = content;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_main;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // Binding the nested content also checks its own six views, so a view missing inside
      // content_main makes MainContentBinding.bind throw, not the block here.
      MainContentBinding binding_content = MainContentBinding.bind(content);

      return new AppBarMainBinding(binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
