/*
 * Shows a list of Bet objects in a RecyclerView, one row per bet, with its odd, a lock for pro
 * bets, the match count, the result status and the date. The list arrives through setTips, which
 * redraws every row. onCreateViewHolder inflates a row binding and onBindViewHolder fills it from
 * the bet at that position. A tap on a row goes back to the hosting screen, but only when the
 * adapter was built with a BetslipActivity as its Context.
 */
package app.adapter.betslip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BetslipTipItemBinding;
import app.tips.core.model.Bet;
import app.tips.core.util.AppUtils;

import com.dorrovel.supertips.R;
import com.dorrovel.supertips.service.SessionManager;
import com.dorrovel.supertips.ui.activity.BetslipActivity;

import java.util.List;

public class BetslipAdapter extends RecyclerView.Adapter<BetslipViewHolder> {

    /**
     * Used to inflate rows and read strings, colors and drawables, and in onBetClick as the
     * hosting activity.
     */
    private final Context context;
    /**
     * Null until setTips is first called; getItemCount treats that as an empty list.
     */
    private List<Bet> tips;
    /**
     * Asked through isPro on every bind, so the lock decision follows whatever the session reports
     * at that moment.
     */
    private SessionManager service;

    public BetslipAdapter(Context context) {
        this.context = context;
        service = new SessionManager(context);
    }

    /**
     * Passes the tapped bet to BetslipActivity.onBetSelected; with any other Context the tap does
     * nothing, and the view argument is not read.
     */
    private void onBetClick(Bet bet, View view) {
        if (this.context instanceof BetslipActivity) {
            BetslipActivity activity = (BetslipActivity) this.context;
            activity.onBetSelected(bet);
        }
    }

    @Override
    public void onBindViewHolder(BetslipViewHolder holder, int position) {
        Bet item = this.tips.get(position);
        holder.binding.txtOdd.setText(this.context.getString(R.string.only_double, item.getOdd()));

        // Pro bets stay locked for users without a pro session. Both branches set the visibility,
        // since a recycled holder keeps whichever one it was given last.
        if (item.getPro() && !service.isPro()) {
            holder.binding.imgLock.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_baseline_lock_24));
            holder.binding.imgLock.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imgLock.setVisibility(View.INVISIBLE);
        }

        // Picks the label by count: a bet with 3 matches gets the matches string, while one with 1
        // (or 0) gets the match string, both put through the same only_adapter format with the
        // count.
        if (item.getMatch().size() > 1) {
            holder.binding.txtMatches.setText(this.context.getString(R.string.only_adapter, item.getMatch().size(), this.context.getString(R.string.matches)));
        } else {
            holder.binding.txtMatches.setText(this.context.getString(R.string.only_adapter, item.getMatch().size(), this.context.getString(R.string.match)));
        }

        // Status is compared ignoring case, so "RED" and "red" both give the red icon, label and
        // color; any value other than red or green, including an unexpected one, shows as pending.
        if (item.getStatus().equalsIgnoreCase("red")) {
            holder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_red_24dp));
            holder.binding.txtStatus.setText(this.context.getString(R.string.red));
            holder.binding.txtStatus.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_red));
        } else if (item.getStatus().equalsIgnoreCase("green")) {
            holder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_green_24dp));
            holder.binding.txtStatus.setText(this.context.getString(R.string.green));
            holder.binding.txtStatus.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_green));
        } else {
            holder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_pending_24dp));
            holder.binding.txtStatus.setText(this.context.getString(R.string.pending));
            holder.binding.txtStatus.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_result_pending));
        }

        holder.binding.txtDate.setText(AppUtils.formatLocalDate(AppUtils.formatDate(item.getData())));

        // A new listener is set on each bind, so a recycled row always reports the bet it shows
        // now and not the one it was first bound to.
        holder.itemView.setOnClickListener(view -> onBetClick(item, view));
    }

    @Override
    public BetslipViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        final BetslipTipItemBinding binding = BetslipTipItemBinding.inflate(inflater, viewGroup, false);
        return new BetslipViewHolder(binding);
    }

    /**
     * Keeps the given list itself rather than a copy; notifyDataSetChanged then rebinds all rows.
     */
    public void setTips(List<Bet> tips) {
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
