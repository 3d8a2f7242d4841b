/*
 * Builds one dashboard page. The DayStats list passed as the serialized "item" argument goes into
 * a DashboardAdapter, and an inflated fragment_list layout, whose root is a RecyclerView, shows
 * it.
 */
package app.tips.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.dashboard.DashboardAdapter;
import app.tips.core.model.DayStats;

import com.dorrovel.supertips.R;

import java.util.List;

/**
 * A dashboard tab: lists the DayStats of its "item" argument.
 */
public class TipsFragment extends Fragment {

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DashboardAdapter adapter = new DashboardAdapter(inflater.getContext());
        // requireArguments throws when the fragment has no arguments. The cast is unchecked, so
        // the "item" value must already be a List of DayStats.
        adapter.setDays((List<DayStats>) requireArguments().getSerializable("item"));
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setAdapter(adapter);
        return list;
    }
}
