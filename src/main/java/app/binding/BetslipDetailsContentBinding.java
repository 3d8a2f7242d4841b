/*
 * Holds the single list of a bet's games, found in a content_betslip_details root, and throws a
 * NullPointerException naming the ID when that list is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.supertips.R;

/**
 * Binding for content_betslip_details: the list of the bet's games.
 */
public final class BetslipDetailsContentBinding {
  @NonNull
  public final RecyclerView recyclerView;

  private BetslipDetailsContentBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BetslipDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same recyclerView ID as the betslip list, so this layout must keep that ID on its
      // own list view for bind to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BetslipDetailsContentBinding(recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
