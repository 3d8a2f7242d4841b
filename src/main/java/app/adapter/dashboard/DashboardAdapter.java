/*
 * Shows per-day statistics in a RecyclerView: each row has the day, counts of red, green and
 * pending results, their total, and a circular progress bar for the day's performance. Data
 * arrives through setDays, which redraws the list, and each row is bound from the DayStats at its
 * position.
 */
package app.adapter.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;
import app.tips.core.model.DayStats;
import app.tips.core.util.AppUtils;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.dorrovel.supertips.R;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardViewHolder> {

    private final Context context;
    private List<DayStats> days;

    public DashboardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Turns a performance string such as "65%" into 65 by removing every percent sign. It colors
     * the bar red up to 60, yellow from 61 to 70 and dark green above 70, then sets the progress
     * to that number and shows the original string. A string that is not an integer once the signs
     * are gone makes parseInt throw NumberFormatException.
     */
    private void bindPerformance(CircleProgressbar progressbar, String performance, TextView textView) {
        int percent = Integer.parseInt(performance.replace("%", ""));
        if (percent <= 60) {
            progressbar.setForegroundProgressColor(Color.RED);
        } else if (percent <= 70) {
            progressbar.setForegroundProgressColor(Color.YELLOW);
        } else {
            progressbar.setForegroundProgressColor(Color.rgb(27, 94, 32));
        }
        progressbar.setProgress(percent);
        textView.setText(performance);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        DayStats item = this.days.get(position);

        holder.binding.txtDay.setText(AppUtils.formatDate(item.getDay()));
        holder.binding.txtRed.setText(String.format(context.getResources().getString(R.string.dashboard_infos), item.getTotalRed()));
        holder.binding.txtGreen.setText(String.format(context.getResources().getString(R.string.dashboard_infos), item.getTotalGreen()));
        holder.binding.txtPending.setText(String.format(context.getResources().getString(R.string.dashboard_infos), item.getTotalPending()));
        // The total is the sum of the three counts, e.g. 2 red, 5 green and 1 pending give 8.
        int total = item.getTotalPending() + item.getTotalGreen() + item.getTotalRed();
        holder.binding.txtTotal.setText(String.format(context.getResources().getString(R.string.dashboard_infos_total), total));
        bindPerformance(holder.binding.progressPerformance, item.getPerformance(), holder.binding.txtPerformance);
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        final DashboardItemBinding binding = DashboardItemBinding.inflate(inflater, viewGroup, false);
        return new DashboardViewHolder(binding);
    }

    /**
     * Stored as given; while it is null, getItemCount returns 0.
     */
    public void setDays(List<DayStats> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.days == null)
            return 0;
        return this.days.size();
    }
}
