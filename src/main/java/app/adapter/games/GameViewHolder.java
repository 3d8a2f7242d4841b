package app.adapter.games;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TipItemBinding;

/**
 * Keeps the game row binding for reuse across binds.
 */
public class GameViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set once in the constructor; GamesAdapter rewrites all of its views on every bind.
     */
    public TipItemBinding binding;

    public GameViewHolder(TipItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
