/*
 * Finds the store screen's buy button in a content_store root, and throws a NullPointerException
 * naming the buyButton ID when the layout lacks it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dorrovel.supertips.R;

/**
 * Binding for content_store: the control that buys pro and shows its price.
 */
public final class StoreContentBinding {
  @NonNull
  public final Button buyButton;

  private StoreContentBinding(@NonNull Button buyButton) {
    this.buyButton = buyButton;
  }

  @NonNull
  public static StoreContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyButton;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      return new StoreContentBinding(buyButton);
    }
    // Reached only when the button lookup failed, while id still holds buyButton's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
