/*
 * Resolves the home screen content from a content_main root: the banner ad, store button, progress
 * bar, error text, day tabs and their pager. bind searches the six IDs in that order and builds
 * the binding only when every one is present. AppBarMainBinding calls this on its content_main
 * child, so a miss here also becomes that binding's failure.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.dorrovel.supertips.R;

/**
 * Binding for content_main: the banner, store button, spinner, error and day tabs.
 */
public final class MainContentBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button storeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MainContentBinding(@NonNull AdView adView, @NonNull Button storeButton,
      @NonNull ProgressBar progressBar, @NonNull TextView errorText, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.adView = adView;
    this.storeButton = storeButton;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed findViewById breaks out with id left at the missing view and skips the lookups that
    // follow.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.storeButton;
      Button storeButton = rootView.findViewById(id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reachable only after all six lookups succeed, so no field of the result is null.
      return new MainContentBinding(adView, storeButton, progressBar, errorText, tabLayout,
          viewPager);
    }
    // Turns the numeric ID into its resource name for the exception, so the message gives the
    // missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
