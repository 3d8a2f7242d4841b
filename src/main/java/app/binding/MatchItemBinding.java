/*
 * Inflates or binds one match_item row for a pro tip: league, name, tip code, odd, result, status,
 * the result container, time and date. inflate creates the row unattached, adds it to the parent
 * when asked, then binds it. bind resolves nine IDs in order, and a missing one ends the search
 * with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrovel.supertips.R;

/**
 * Binding for match_item, one pro tip with its result.
 */
public final class MatchItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtOdd;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtStatus;

  /**
   * Unlike the other children this is a container, so the view under layout_result must be a
   * LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtDate;

  private MatchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLeague,
      @NonNull TextView txtName, @NonNull TextView txtTip, @NonNull TextView txtOdd,
      @NonNull TextView txtResult, @NonNull TextView txtStatus, @NonNull LinearLayout layoutResult,
      @NonNull TextView txtTime, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.txtLeague = txtLeague;
    this.txtName = txtName;
    this.txtTip = txtTip;
    this.txtOdd = txtOdd;
    this.txtResult = txtResult;
    this.txtStatus = txtStatus;
    this.layoutResult = layoutResult;
    this.txtTime = txtTime;
    this.txtDate = txtDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the row rather than the parent, so bind gets the row as its root;
    // a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that was missing, and later IDs are
    // not searched.
    missingId: {
      id = R.id.txt_league;
      TextView txtLeague = rootView.findViewById(id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_odd;
      TextView txtOdd = rootView.findViewById(id);
      if (txtOdd == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the root cast requires match_item's top
      // element to be a LinearLayout.
      return new MatchItemBinding((LinearLayout) rootView, txtLeague, txtName, txtTip, txtOdd,
          txtResult, txtStatus, layoutResult, txtTime, txtDate);
    }
    // Converts the failed ID into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
