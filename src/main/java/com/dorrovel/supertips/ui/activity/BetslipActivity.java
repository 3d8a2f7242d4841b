/*
 * Fetches every document of the "betslip" collection once in onCreate, maps each one to a Bet and
 * hands the list to a BetslipAdapter. A failed fetch leaves the list empty and shows an error
 * snackbar and text. onBetSelected opens BetslipDetailsActivity with the bet, unless the bet is
 * pro and the stored session is not.
 */
package com.dorrovel.supertips.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.betslip.BetslipAdapter;
import app.binding.BetslipBinding;
import app.tips.core.model.Bet;
import app.tips.core.util.AppUtils;
import app.tips.core.util.SnackbarHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorrovel.supertips.R;
import com.dorrovel.supertips.service.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bets of the "betslip" collection. A tapped bet opens its details, but a pro bet is
 * refused to a free account, as MainActivity refuses pro tips.
 */
public class BetslipActivity extends AppCompatActivity {

    private BetslipAdapter adapter;
    private SessionManager session;
    BetslipBinding binding;

    /**
     * getCollectionName returns the name unchanged. The completion listener runs whether the query
     * succeeds or fails.
     */
    private void fetchBets() {
        FirebaseFirestore.getInstance()
                .collection(AppUtils.getCollectionName("betslip"))
                .get()
                .addOnCompleteListener(this::onBetsFetched);
    }

    private void onBetsFetched(Task<QuerySnapshot> task) {
        // The spinner is hidden before branching, so it goes away on success and on failure alike.
        binding.content.progressBar.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            List<Bet> bets = new ArrayList<>();
            for (QueryDocumentSnapshot document : task.getResult()) {
                // Each document is mapped onto a Bet by property name, in the order the query
                // returned them.
                bets.add(document.toObject(Bet.class));
            }
            adapter.setTips(bets);
        } else {
            Log.d("TAG", "Error getting documents: ", task.getException());
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.erro_ao_buscar_tips));
            binding.content.errorText.setVisibility(View.VISIBLE);
        }
    }

    public void onBetSelected(Bet bet) {
        // Worked cases: a pro bet with a free session shows the refusal and starts nothing; a pro
        // bet with a pro session, or any non-pro bet, opens the details.
        if (bet.getPro() && !AppUtils.isProAccount(session.isPro())) {
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.pro_required_betslip));
        } else {
            Intent intent = new Intent(getApplicationContext(), BetslipDetailsActivity.class);
            // The bet travels as a Serializable extra under "item", the key BetslipDetailsActivity
            // reads back.
            intent.putExtra("item", bet);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BetslipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The session and adapter are set before fetchBets, because the fetch callback fills the
        // adapter and taps read the session.
        session = new SessionManager(this);
        adapter = new BetslipAdapter(this);
        binding.content.recyclerView.setAdapter(adapter);
        fetchBets();
    }
}
