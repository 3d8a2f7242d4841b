/*
 * Inflates or binds one betslip_tip_item row and exposes its odd, lock, match count, status and
 * date views. inflate builds the row detached, adds it to the parent only on request, then hands
 * the row to bind. bind looks up the six child views in order and stops at the first one missing,
 * throwing a NullPointerException that names its resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrovel.supertips.R;

/**
 * Binding for betslip_tip_item, one bet of the betslip.
 */
public final class BetslipTipItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOdd;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView txtMatches;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtDate;

  private BetslipTipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOdd,
      @NonNull ImageView imgLock, @NonNull TextView txtMatches, @NonNull ImageView imgStatus,
      @NonNull TextView txtStatus, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.txtOdd = txtOdd;
    this.imgLock = imgLock;
    this.txtMatches = txtMatches;
    this.imgStatus = imgStatus;
    this.txtStatus = txtStatus;
    this.txtDate = txtDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, which is the root
    // bind must search; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.betslip_tip_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipTipItemBinding bind(@NonNull View rootView) {
    int id;
    // A break at any step leaves id set to the view that failed, so the message after the block
    // names it.
    missingId: {
      id = R.id.txt_odd;
      TextView txtOdd = rootView.findViewById(id);
      if (txtOdd == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.txt_matches;
      TextView txtMatches = rootView.findViewById(id);
      if (txtMatches == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BetslipTipItemBinding((LinearLayout) rootView, txtOdd, imgLock, txtMatches,
          imgStatus, txtStatus, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
