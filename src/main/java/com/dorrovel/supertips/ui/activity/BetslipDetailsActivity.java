/*
 * Reads the Bet from the "item" extra and shows the games returned by its getMatch in a
 * GamesAdapter. The Up arrow finishes the screen. A missing extra makes bet null, so the getMatch
 * call throws.
 */
package com.dorrovel.supertips.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.games.GamesAdapter;
import app.binding.BetslipDetailsBinding;
import app.tips.core.model.Bet;

/**
 * The games of the bet in the "item" extra, in the rows of the home screen's day tabs.
 */
public class BetslipDetailsActivity extends AppCompatActivity {

    BetslipDetailsBinding binding;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BetslipDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bet bet = (Bet) getIntent().getSerializableExtra("item");
        GamesAdapter adapter = new GamesAdapter(this);
        adapter.setGames(bet.getMatch());
        binding.content.recyclerView.setAdapter(adapter);
    }
}
