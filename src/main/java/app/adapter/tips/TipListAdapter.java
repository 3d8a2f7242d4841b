/*
 * Shows a list of ProTip items in a RecyclerView with league, name, readable tip text, odd,
 * result, a status color and the kickoff time and date. setTips supplies the list and redraws all
 * rows. onBindViewHolder fills each row from the item at its position and uses formatTip to turn
 * the short tip code into words.
 */
package app.adapter.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MatchItemBinding;
import app.tips.core.model.ProTip;
import app.tips.core.util.AppUtils;

import com.dorrovel.supertips.R;

import java.util.List;

public class TipListAdapter extends RecyclerView.Adapter<TipViewHolder> {

    private final Context context;
    private List<ProTip> tips;

    public TipListAdapter(Context context) {
        this.context = context;
    }

    // Tip codes start with "o" (over) or "u" (under) followed by the goal line; anything else is BTTS
    private String formatTip(String tip) {
        String tipFormatted;

        // Only the first character picks the branch, and characters 1 to 3 are copied as the line:
        // "o2.5" gives the over string, "2.5" and the goals string joined by spaces, and "u1.5"
        // gives the same with the under string. The check is case-sensitive, so an uppercase "O"
        // falls through to the BTTS text.
        if (tip.substring(0, 1).contains("o")) {
            tipFormatted = context.getString(R.string.tip_over) + " ";
            tipFormatted = tipFormatted + tip.substring(1, 4) + " ";
            tipFormatted = tipFormatted + context.getString(R.string.tip_goals);
        } else if (tip.substring(0, 1).contains("u")) {
            tipFormatted = context.getString(R.string.tip_under) + " ";
            tipFormatted = tipFormatted + tip.substring(1, 4) + " ";
            tipFormatted = tipFormatted + context.getString(R.string.tip_goals);
        } else {
            tipFormatted = context.getString(R.string.tip_btts);
        }

        return tipFormatted;
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        ProTip item = this.tips.get(position);
        holder.binding.txtLeague.setText(item.getLeague());
        holder.binding.txtName.setText(item.getName());
        holder.binding.txtTip.setText(formatTip(item.getTip()));
        holder.binding.txtOdd.setText(this.context.getString(R.string.only_double, item.getOdd()));
        holder.binding.txtResult.setText(item.getResult());

        // Status matching ignores case, and any value other than green or red, including an
        // unknown one, shows as pending. The result layout and the status label get the same
        // color.
        if (item.getStatus().equalsIgnoreCase("green")) {
            holder.binding.layoutResult.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_green));
            holder.binding.txtStatus.setText(this.context.getString(R.string.green));
            holder.binding.txtStatus.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_green));
        } else if (item.getStatus().equalsIgnoreCase("red")) {
            holder.binding.layoutResult.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_red));
            holder.binding.txtStatus.setText(this.context.getString(R.string.red));
            holder.binding.txtStatus.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_red));
        } else {
            holder.binding.layoutResult.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_pending));
            holder.binding.txtStatus.setText(this.context.getString(R.string.pending));
            holder.binding.txtStatus.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_pending));
        }

        // The time is formatted from the timestamp's toString text, while the date is formatted
        // from the timestamp object itself.
        holder.binding.txtTime.setText(AppUtils.formatTime(item.getTimestamp().toString()));
        holder.binding.txtDate.setText(AppUtils.formatTimestampDate(item.getTimestamp()));
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        final MatchItemBinding binding = MatchItemBinding.inflate(inflater, viewGroup, false);
        return new TipViewHolder(binding);
    }

    /**
     * Stored as given with no copy; while it is null, getItemCount reports 0 rows.
     */
    public void setTips(List<ProTip> tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.tips == null)
            return 0;
        return this.tips.size();
    }
}
