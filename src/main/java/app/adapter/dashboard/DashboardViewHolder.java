/*
 * Keeps a dashboard row's binding so the adapter reaches its views directly; the binding's root
 * becomes the item view.
 */
package app.adapter.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

public class DashboardViewHolder extends RecyclerView.ViewHolder {

    public DashboardItemBinding binding;

    public DashboardViewHolder(DashboardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
