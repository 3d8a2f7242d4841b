/*
 * Builds one day tab's list: a GamesAdapter over the game list passed in the "item" argument,
 * shown in a RecyclerView inflated from fragment_list.
 */
package app.tips.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.games.GamesAdapter;
import app.tips.core.model.Game;

import com.dorrovel.supertips.R;

import java.util.List;

/**
 * A day tab of the home screen: lists the games of its "item" argument.
 */
public class GamesFragment extends Fragment {

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GamesAdapter adapter = new GamesAdapter(inflater.getContext());
        // requireArguments throws if the fragment has no arguments, and a missing "item" key gives
        // null, which the adapter shows as zero rows; the value must be a List of Game or a later
        // bind fails.
        adapter.setGames((List<Game>) requireArguments().getSerializable("item"));
        // fragment_list's root must itself be a RecyclerView, since it is cast and returned as the
        // whole view.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setAdapter(adapter);
        return list;
    }
}
