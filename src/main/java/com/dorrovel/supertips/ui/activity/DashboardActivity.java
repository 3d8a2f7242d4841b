/*
 * Shows the tips screen with two tabs, "over" and "under". onCreate builds the view binding,
 * session and Firestore handle. setupContent then sets the title and the banner by account type
 * and calls checkConnection, which either shows an offline message or starts fetchTips. The
 * Firestore callback turns each document into a TipDay and passes the list through onTipsLoaded,
 * which makes a fresh pager adapter, to showTips. showTips either reports an error or fills the
 * pager from the first TipDay's stats. Error text goes to one shared TextView, in Portuguese when
 * the device locale's country is BR and in English otherwise.
 */
package com.dorrovel.supertips.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.tips.core.adapter.TipsPagerAdapter;
import app.binding.DashboardBinding;
import app.tips.core.model.DayStats;
import app.tips.core.model.TipDay;
import app.tips.core.ui.fragment.TipsFragment;
import app.tips.core.util.AppUtils;
import app.tips.core.util.SnackbarHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorrovel.supertips.R;
import com.dorrovel.supertips.service.SessionManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class DashboardActivity extends AppCompatActivity {

    /**
     * Collection name that AppUtils builds from "dashboard" in setupContent; fetchTips reads it,
     * so setupContent must set it before any query runs.
     */
    private String dashboardKey;
    /**
     * Rebuilt on every load by onTipsLoaded; showTips adds the over and under fragments to it.
     */
    private TipsPagerAdapter pagerAdapter;

    private SessionManager session;
    private FirebaseFirestore firestore;
    DashboardBinding binding;

    /**
     * Requests an ad for the banner view declared in the layout; setupContent calls this only for
     * non-pro accounts.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.content.adView.loadAd(adRequest);

        final AdView adView = new AdView(this.getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ads_dashboard));
    }

    /**
     * Runs before any fetch. With no network, as AppUtils.isNetworkAvailable reports it, this
     * shows a snackbar and the locale-chosen message and hides the spinner, so no query is sent.
     * Otherwise it starts fetchTips and leaves the spinner for showTips to hide.
     */
    private void checkConnection(Context context) {
        if (AppUtils.isNetworkAvailable(context) == false) {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.no_internet));
                if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                    showMessage("Sem conexão com a internet");
                }
                else {
                    showMessage("No internet connection");
                }
            } catch (Exception ie) {
                if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                    showMessage("Sem conexão com a internet");
                }
                else {
                    showMessage("No internet connection");
                }
            }
            binding.content.progressBar.setVisibility(View.GONE);
        } else {
            fetchTips();
        }
    }

    /**
     * The adapter is created before showTips so that its addFragment calls go to a fresh adapter,
     * not one still holding tabs from an earlier load.
     */
    private void onTipsLoaded(List<TipDay> tips) {
        pagerAdapter = new TipsPagerAdapter(getSupportFragmentManager());
        showTips(tips);
    }

    /**
     * Fallback that showTips uses only when the snackbar throws; it puts a fetch-failure message
     * into the visible error text.
     */
    private void showParseError() {
        if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            binding.content.errorText.setText("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
        }
        else {
            binding.content.errorText.setText("Failed to get tips from server. Please, try again after few minutes.");
        }
        binding.content.errorText.setVisibility(View.VISIBLE);
    }

    private void showMessage(String message) {
        binding.content.errorText.setText(message);
        binding.content.errorText.setVisibility(View.VISIBLE);
    }
    /**
     * Called once from onCreate, after session and firestore are set. Pro accounts get the pro
     * title and no banner; others get the free title, a visible banner and an ad request. Both
     * paths then go through checkConnection.
     */
    private void setupContent() {
        dashboardKey = AppUtils.getCollectionName("dashboard");
        if (AppUtils.isProAccount(session.isPro())) {
            binding.content.adView.setVisibility(View.GONE);
            setTitle(getString(R.string.pro_account_text));
        }        else {
            setTitle(getString(R.string.free_account_text));
            binding.content.adView.setVisibility(View.VISIBLE);
            loadBannerAd();
        }
        checkConnection(this);
    }
    /**
     * Runs an unfiltered get on the whole collection. The empty list is filled in onTipsFetched
     * when the task completes, on the main thread by default for Task listeners.
     */
    private void fetchTips() {
        final List<TipDay> tipsList = new ArrayList<>();
        firestore
                .collection(dashboardKey)
                .get()
                .addOnCompleteListener(task -> onTipsFetched(tipsList, task));
    }

    /**
     * On success, Firestore's object mapping turns each document into a TipDay; a null result
     * leaves the list empty. On failure the error is logged and the still-empty list is passed
     * through onTipsLoaded anyway, so showTips hides the spinner and takes its empty-list branch
     * before showFetchError adds the error text.
     */
    private void onTipsFetched(List<TipDay> tipsList, Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    TipDay tip = document.toObject(TipDay.class);
                    tipsList.add(tip);
                }
            }
            onTipsLoaded(tipsList);
        } else {
            Log.d("TAG", "Error getting documents: ", task.getException());
            onTipsLoaded(tipsList);
            showFetchError();
        }
    }

    /**
     * Three cases show the fetch-error snackbar: a null list, an empty list, or a first TipDay
     * with five or fewer stats. Only the first TipDay is read; later entries are ignored.
     */
    private void showTips(List<TipDay> tips) {
        binding.content.progressBar.setVisibility(View.GONE);
        if (tips == null) {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_buscar_tips));
            } catch (Exception e) {
                showParseError();
            }
        } else if (tips.isEmpty()) {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_buscar_tips));
            } catch (Exception e) {
                showParseError();
            }
        } else if (tips.get(0).getData().size() <= 5) {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_buscar_tips));
            } catch (Exception e) {
                showParseError();
            }
        } else {
            // getOver puts each stat into exactly one list. For example, 8 stats with 3 marked
            // over give 3 to the first tab and 5 to the second. Each list goes under the key
            // "item" to its own TipsFragment.
            LinkedList<DayStats> overStats = new LinkedList<>();
            LinkedList<DayStats> underStats = new LinkedList<>();
            for (DayStats stats : tips.get(0).getData()) {
                if (stats.getOver()) {
                    overStats.add(stats);
                } else {
                    underStats.add(stats);
                }
            }
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("item", overStats);
            Fragment fragmentOver = new TipsFragment();
            fragmentOver.setArguments(bundle1);

            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("item", underStats);
            Fragment fragmentUnder = new TipsFragment();
            fragmentUnder.setArguments(bundle2);

            // Tab order is fixed, with over first and under second, and setCurrentItem(0) opens on
            // over.
            pagerAdapter.addFragment(fragmentOver, getString(R.string.dashboard_over_tips));
            pagerAdapter.addFragment(fragmentUnder, getString(R.string.dashboard_under_tip));
            binding.content.viewPager.setAdapter(pagerAdapter);
            binding.content.viewPager.setCurrentItem(0);

            // The tab layout is linked after setAdapter so it can take its tab titles from the
            // adapter's pages.
            binding.content.tabLayout.setupWithViewPager(binding.content.viewPager);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate closes this screen and returns to whichever activity
        // started it.
        finish();
        return true;
    }

    /**
     * Public error path used after a failed query. It shows a snackbar plus a lasting error
     * message (the message alone if the snackbar throws), then hides the spinner.
     */
    public void showFetchError() {
        try {
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.erro_ao_buscar_tips));
            if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                showMessage("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
            } else {
                showMessage("Failed to get tips from server. Please, try again after few minutes.");
            }
        } catch (Exception ie) {
            if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                showMessage("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
            } else {
                showMessage("Failed to get tips from server. Please, try again after few minutes.");
            }
        }
        binding.content.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getSupportActionBar is used without a null check, so this activity's theme must provide
        // an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // session and firestore must exist before setupContent, which reads the pro flag and may
        // start the query at once.
        session = new SessionManager(this);
        firestore = FirebaseFirestore.getInstance();
        setupContent();
    }
}
