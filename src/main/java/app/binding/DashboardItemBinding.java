/*
 * Inflates or binds one dashboard_item row, exposing its day label, its red, green, pending and
 * total counters, the circular performance bar and the performance text. inflate builds the row
 * without attaching it, adds it to the parent only on request, and passes the row to bind. bind
 * checks seven child IDs in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.dorrovel.supertips.R;

/**
 * Binding for dashboard_item, one day of stats with its performance ring.
 */
public final class DashboardItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtRed;

  @NonNull
  public final TextView txtGreen;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtTotal;

  /**
   * A CircleProgressbar from the jackandphantom library; a view of any other class under
   * progress_performance fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleProgressbar progressPerformance;

  @NonNull
  public final TextView txtPerformance;

  private DashboardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDay,
      @NonNull TextView txtRed, @NonNull TextView txtGreen, @NonNull TextView txtPending,
      @NonNull TextView txtTotal, @NonNull CircleProgressbar progressPerformance,
      @NonNull TextView txtPerformance) {
    this.rootView = rootView;
    this.txtDay = txtDay;
    this.txtRed = txtRed;
    this.txtGreen = txtGreen;
    this.txtPending = txtPending;
    this.txtTotal = txtTotal;
    this.progressPerformance = progressPerformance;
    this.txtPerformance = txtPerformance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row rather than the parent, which is the root bind
    // needs; the optional attach follows and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so a break from any of the seven checks reports
    // the right resource.
    int id;
    missingId: {
      id = R.id.txt_day;
      TextView txtDay = rootView.findViewById(id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_red;
      TextView txtRed = rootView.findViewById(id);
      if (txtRed == null) {
        break missingId;
      }

      id = R.id.txt_green;
      TextView txtGreen = rootView.findViewById(id);
      if (txtGreen == null) {
        break missingId;
      }

      id = R.id.txt_pending;
      TextView txtPending = rootView.findViewById(id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.progress_performance;
      CircleProgressbar progressPerformance = rootView.findViewById(id);
      if (progressPerformance == null) {
        break missingId;
      }

      id = R.id.txt_performance;
      TextView txtPerformance = rootView.findViewById(id);
      if (txtPerformance == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the row layout's top element must be one.
      return new DashboardItemBinding((LinearLayout) rootView, txtDay, txtRed, txtGreen, txtPending,
          txtTotal, progressPerformance, txtPerformance);
    }
    // The ID is turned into its resource name, so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
