package app.adapter.betslip;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BetslipTipItemBinding;

/**
 * Keeps the bet row binding for reuse across binds.
 */
public class BetslipViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set once in the constructor and reused each time this row is rebound.
     */
    public BetslipTipItemBinding binding;

    public BetslipViewHolder(BetslipTipItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
