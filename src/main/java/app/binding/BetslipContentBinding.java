/*
 * Resolves the betslip screen's progress bar, error text and bet list from a content_betslip root,
 * in that order. The first ID that findViewById cannot find stops the lookup, and bind throws a
 * NullPointerException naming it. On success all three fields are non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.supertips.R;

/**
 * Binding for content_betslip: the spinner, the error and the list of bets.
 */
public final class BetslipContentBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView recyclerView;

  private BetslipContentBinding(@NonNull ProgressBar progressBar, @NonNull TextView errorText,
      @NonNull RecyclerView recyclerView) {
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BetslipContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID of the view that was
    // not found.
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BetslipContentBinding(progressBar, errorText, recyclerView);
    }
    // getResourceName gives the full package:id/name form, so the message points at the exact view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
