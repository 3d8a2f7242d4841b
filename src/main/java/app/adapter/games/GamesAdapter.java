/*
 * Fills game rows of the tip_item layout from a list of Game objects that the owner passes in
 * through setGames. onCreateViewHolder inflates one binding per row and keeps it in a
 * GameViewHolder. onBindViewHolder copies one game's fields into that binding each time
 * RecyclerView reuses the row. The list is held by reference, so the item count and every bind
 * read whatever list was set last, and until setGames is called the adapter reports no rows.
 */
package app.adapter.games;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TipItemBinding;
import app.tips.core.model.Game;
import app.tips.core.util.AppUtils;

import com.dorrovel.supertips.R;

import java.util.List;

/**
 * Lists games in tip_item rows: teams, score, tip, odd, home probability, start time and an icon
 * for the result.
 */
public class GamesAdapter extends RecyclerView.Adapter<GameViewHolder> {

    private final Context context;
    /**
     * Null until setGames runs; getItemCount treats null as zero rows, so no bind reads it in that
     * state.
     */
    private List<Game> games;

    public GamesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        Game item = this.games.get(position);
        holder.binding.txtHomeTeam.setText(item.getHomeTeam());
        holder.binding.txtAwayTeam.setText(item.getAwayTeam());
        holder.binding.txtHomeScore.setText(item.getHomeScore());
        holder.binding.txtAwayScore.setText(item.getAwayScore());
        holder.binding.txtTip.setText(item.getTip());
        // The odd is a double and is formatted through the only_double string resource rather than
        // shown raw.
        holder.binding.txtOddItem.setText(this.context.getString(R.string.only_double, item.getOdd()));
        holder.binding.txtHomeProb.setText(item.getHomeProb());
        holder.binding.txtFullTime.setText(item.getFullTime());
        // The start time is a Date, and its toString text is what AppUtils.formatTime receives, so
        // a game with no start time throws here.
        holder.binding.txtStartTimeFt.setText(AppUtils.formatTime(item.getStartTime().toString()));

        // Any status other than red or green is pending, as on the betslip.
        int icon = R.drawable.ic_pending_24dp;
        // Case is ignored, so "Red" or "GREEN" pick the same icons as the lower-case forms; a null
        // status throws before any icon is set.
        if (item.getStatus().equalsIgnoreCase("red")) {
            icon = R.drawable.ic_red_24dp;
        } else if (item.getStatus().equalsIgnoreCase("green")) {
            icon = R.drawable.ic_green_24dp;
        }
        holder.binding.txtResult.setImageDrawable(ContextCompat.getDrawable(this.context, icon));
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        final TipItemBinding binding = TipItemBinding.inflate(inflater, viewGroup, false);
        return new GameViewHolder(binding);
    }

    public void setGames(List<Game> games) {
        this.games = games;
        // Tells RecyclerView that every row may have changed, so each visible row is bound again
        // from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.games == null)
            return 0;
        return this.games.size();
    }
}
