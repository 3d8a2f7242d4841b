/*
 * Keeps a match row's binding so the adapter sets its views directly; the binding's root is the
 * item view.
 */
package app.adapter.tips;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MatchItemBinding;

public class TipViewHolder extends RecyclerView.ViewHolder {

    public MatchItemBinding binding;

    public TipViewHolder(MatchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
