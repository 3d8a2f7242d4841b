/*
 * Fetches all documents of the "tipsunder" collection once when created, maps each one to a ProTip
 * and shows them through a TipListAdapter. On failure it logs the exception, shows an error
 * snackbar and the error text, and leaves the list empty.
 */
package com.dorrovel.supertips.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.tips.TipListAdapter;
import app.binding.ProTipsBinding;
import app.tips.core.model.ProTip;
import app.tips.core.util.AppUtils;
import app.tips.core.util.SnackbarHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorrovel.supertips.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pro tips of the "tipsunder" collection. MainActivity opens it for pro accounts only.
 */
public class ProTips extends AppCompatActivity {

    private TipListAdapter adapter;
    ProTipsBinding binding;

    /**
     * getCollectionName hands "tipsunder" back as it is. The completion listener fires on success
     * and on failure alike.
     */
    private void fetchTips() {
        FirebaseFirestore.getInstance()
                .collection(AppUtils.getCollectionName("tipsunder"))
                .get()
                .addOnCompleteListener(this::onTipsFetched);
    }

    private void onTipsFetched(Task<QuerySnapshot> task) {
        // Hidden before branching, so the spinner goes away however the query ends.
        binding.content.progressBar.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            List<ProTip> tips = new ArrayList<>();
            for (QueryDocumentSnapshot document : task.getResult()) {
                tips.add(document.toObject(ProTip.class));
            }
            // fetchTips runs only from onCreate, so each activity instance loads the list once and
            // never refreshes it.
            adapter.setTips(tips);
        } else {
            Log.d("TAG", "Error getting documents: ", task.getException());
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.erro_ao_buscar_tips));
            binding.content.errorText.setVisibility(View.VISIBLE);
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
        binding = ProTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter must exist before fetchTips, because the completion callback writes into it.
        adapter = new TipListAdapter(this);
        binding.content.recyclerView.setAdapter(adapter);
        fetchTips();
    }
}
