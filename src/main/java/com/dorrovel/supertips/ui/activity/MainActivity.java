/*
 * Main drawer screen. It loads tips for three game days from Firestore into tabs and sends drawer
 * choices to other screens, some of them gated behind ads or a pro account. onCreate wires the
 * toolbar, drawer and navigation listener and creates the session and Firestore handle.
 * setupContent then picks the title, banner and store button by account type, loads ads for free
 * users and calls checkConnection, which fetches tips when online. Fetched documents become
 * GameDay objects and pass through onTipsLoaded to showTips. shouldShowAd, showRewardedAd and the
 * betslipPending flag together decide when the betslip screen opens.
 */
package com.dorrovel.supertips.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.tips.core.adapter.TipsPagerAdapter;
import app.binding.MainBinding;
import app.tips.core.model.GameDay;
import app.tips.core.ui.fragment.GamesFragment;
import app.tips.core.util.AppUtils;
import app.tips.core.util.SnackbarHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorrovel.supertips.R;
import com.dorrovel.supertips.service.SessionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private TipsPagerAdapter pagerAdapter;
    /**
     * Collection name that AppUtils builds from "tipsover" in setupContent; it must be set before
     * fetchTips runs.
     */
    private String tipsKey;
    private SessionManager session;
    /**
     * Created in loadAds, which setupContent calls only for non-pro accounts; the drawer's home
     * and dashboard items check session.isPro() before touching it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced through createRewardedAd each time an ad closes, so the next showRewardedAd call
     * finds a new instance that is loading or loaded.
     */
    private RewardedAd rewardedAd;
    private FirebaseFirestore firestore;
    /**
     * Links the reward callback to the close callback. onUserEarnedReward sets it, and
     * onRewardedAdClosed clears it and opens the betslip. onCreate starts it at false.
     */
    private boolean betslipPending;
    MainBinding binding;

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.appBar.content.adView.loadAd(adRequest);

        final AdView adView = new AdView(this.getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ads));
    }

    /**
     * Runs before any fetch. Offline, it shows a snackbar and the locale-chosen message and hides
     * the spinner without querying. Online, it starts fetchTips and leaves the spinner for
     * showTips to hide. If the snackbar throws, the catch still shows the message.
     */
    private void checkConnection(Context context) {
        if (AppUtils.isNetworkAvailable(context) == false) {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.no_internet));
                if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                    showMessage("Sem conexão com a internet");
                } else {
                    showMessage("No internet connection");
                }
            } catch (Exception ie) {
                if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                    showMessage("Sem conexão com a internet");
                } else {
                    showMessage("No internet connection");
                }
            }
            binding.appBar.content.progressBar.setVisibility(View.GONE);
        } else {
            fetchTips();
        }
    }

    /**
     * The adapter is created before showTips so the three addFragment calls go to a fresh adapter,
     * not one still holding pages from an earlier load.
     */
    private void onTipsLoaded(List<GameDay> tips) {
        pagerAdapter = new TipsPagerAdapter(getSupportFragmentManager());
        showTips(tips);
    }

    /**
     * Fallback that showTips uses only when the snackbar throws; it fills the visible error text
     * with a Portuguese message for BR locales and English otherwise.
     */
    private void showParseError() {
        if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            binding.appBar.content.errorText.setText("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
        } else {
            binding.appBar.content.errorText.setText("Failed to get tips from server. Please, try again after few minutes.");
        }
        binding.appBar.content.errorText.setVisibility(View.VISIBLE);
    }

    private void showMessage(String message) {
        binding.appBar.content.errorText.setText(message);
        binding.appBar.content.errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Initialises the Mobile Ads SDK, starts loading one rewarded ad and one interstitial, then
     * requests the banner. The rewarded load callbacks do nothing, so showRewardedAd learns
     * whether the ad is ready only through isLoaded.
     */
    private void loadAds() {
        MobileAds.initialize(this);
        rewardedAd = new RewardedAd(this, getString(R.string.rewarded_ads));

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {

            }

            @Override
            public void onRewardedAdLoaded() {
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Reloads after each close so a loaded interstitial can be ready for a later home or
        // dashboard tap.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        loadBannerAd();
    }

    /**
     * Called once from onCreate after session and firestore exist. Pro accounts get the pro title
     * with the banner and store button hidden; others see both and get the full ad setup. Both
     * paths then go through checkConnection.
     */
    private void setupContent() {
        tipsKey = AppUtils.getCollectionName("tipsover");
        if (AppUtils.isProAccount(session.isPro())) {
            setTitle(getString(R.string.pro_account_text));
            binding.appBar.content.adView.setVisibility(View.GONE);
            binding.appBar.content.storeButton.setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.free_account_text));
            binding.appBar.content.adView.setVisibility(View.VISIBLE);
            binding.appBar.content.storeButton.setVisibility(View.VISIBLE);
            loadAds();
        }
        checkConnection(this);
    }

    /**
     * Reads every document in the collection; the list is filled in onTipsFetched when the task
     * completes.
     */
    private void fetchTips() {
        final List<GameDay> tipsList = new ArrayList<>();
        firestore
                .collection(tipsKey)
                .get()
                .addOnCompleteListener(task -> onTipsFetched(tipsList, task));
    }
    /**
     * On success, Firestore's object mapping turns each document into a GameDay, and a null result
     * leaves the list empty. On failure the empty list still goes through onTipsLoaded, so
     * showTips hides the spinner and shows its empty-list snackbar before showFetchError sets the
     * lasting error text.
     */
    private void onTipsFetched(List<GameDay> tipsList, Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    GameDay tip = document.toObject(GameDay.class);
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
     * Positive-button handler of the betslip dialog; the dialog and button index are not used.
     */
    private void onWatchAdConfirmed(DialogInterface dialog, int which) {
        showRewardedAd();
    }

    private void openStore(View view) {
        Intent intent = new Intent(getApplicationContext(), StoreActivity.class);
        startActivity(intent);
    }
    /**
     * If no rewarded ad has finished loading, only the error snackbar appears and the betslip
     * stays closed; the user has to pick the drawer item again.
     */
    private void showRewardedAd() {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback =
                    new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdClosed() {
                            // A new ad is created first so that a later tap does not call show on
                            // the instance that just closed.
                            rewardedAd = createRewardedAd();
                            // On API 23 and above the betslip opens only if onUserEarnedReward set
                            // betslipPending during this showing. Below 23 it opens on every
                            // close, whether or not a reward was earned.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (betslipPending == true) {
                                    betslipPending = false;
                                    //  lança atividade do betslip
                                    Intent intent = new Intent(getApplicationContext(), BetslipActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                betslipPending = false;
                                Intent intent = new Intent(getApplicationContext(), BetslipActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onRewardedAdOpened() {

                        }

                        @Override
                        public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                            // Stores today's formatted date so shouldShowAd lets this user skip
                            // the ad for the rest of the day; the betslip itself opens in the
                            // close callback.
                            betslipPending = true;
                            session.setLastVideoDate(AppUtils.formatDate(new Date()));
                        }

                        @Override
                        public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
                            // Covers an ad that was loaded but could not be displayed;
                            // betslipPending stays unchanged.
                            SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_reproduzir_video));
                        }
                    };
            rewardedAd.show(MainActivity.this, adCallback);
        } else {
            SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_reproduzir_video));
        }
    }
    /**
     * Needs at least three GameDays; with fewer, the error snackbar shows, or the parse-error text
     * if the snackbar throws. Only indexes 0 to 2 are used, so with four days the fourth is
     * ignored.
     */
    private void showTips(List<GameDay> tips) {
        binding.appBar.content.progressBar.setVisibility(View.GONE);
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
        } else if (tips.size() < 3) {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_buscar_tips));
            } catch (Exception e) {
                showParseError();
            }
        } else {
            Bundle bundle1 = new Bundle();
            // getGames is cast to Serializable, so the list type it returns must implement
            // Serializable or this line throws ClassCastException.
            bundle1.putSerializable("item", (Serializable) tips.get(0).getGames());
            Fragment fragmentOver = new GamesFragment();
            fragmentOver.setArguments(bundle1);

            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("item", (Serializable) tips.get(1).getGames());
            Fragment fragmentUnder = new GamesFragment();
            fragmentUnder.setArguments(bundle2);

            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("item", (Serializable) tips.get(2).getGames());
            Fragment fragmentLive = new GamesFragment();
            fragmentLive.setArguments(bundle3);

            // Each tab title is that day's value formatted by AppUtils.formatDayTitle, in list
            // order.
            pagerAdapter.addFragment(fragmentOver, AppUtils.formatDayTitle(tips.get(0).getDay()));
            pagerAdapter.addFragment(fragmentUnder, AppUtils.formatDayTitle(tips.get(1).getDay()));
            pagerAdapter.addFragment(fragmentLive, AppUtils.formatDayTitle(tips.get(2).getDay()));

            binding.appBar.content.viewPager.setAdapter(pagerAdapter);
            // Opens on the middle of the three tabs, index 1, not the first.
            binding.appBar.content.viewPager.setCurrentItem(1);

            binding.appBar.content.tabLayout.setupWithViewPager(binding.appBar.content.viewPager);
        }
    }

    /**
     * The click handler is set for every account; for pro accounts setupContent hides the button,
     * so it cannot be tapped.
     */
    private void setupStoreClick() {
        binding.appBar.content.storeButton.setOnClickListener(view -> openStore(view));
    }

    /**
     * With no stored date the ad is required. Otherwise it is required only when
     * AppUtils.isDifferentDay reports the stored date and today's date as different days. Both
     * come from AppUtils.formatDate, so their formats match.
     */
    private boolean shouldShowAd() {
        if (session.getLastVideoDate() == null) {
            return true;
        } else {
            return AppUtils.isDifferentDay(session.getLastVideoDate(), AppUtils.formatDate(new Date()));
        }
    }

    /**
     * Builds a new rewarded ad for the same unit and starts loading it. The method returns before
     * loading finishes, so isLoaded can be false until the request completes.
     */
    public RewardedAd createRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(this, getString(R.string.rewarded_ads));
        RewardedAdLoadCallback adLoadCallback =
                new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    }

                    @Override
                    public void onRewardedAdLoaded() {
                    }

                };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every branch starts a new MainActivity on top of this one. For non-pro users with a
        // loaded interstitial, the ad is shown first.
        if (id == R.id.nav_home) {
            Intent intent;
            if (!session.isPro()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    intent = new Intent(this, MainActivity.class);
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                intent = new Intent(this, MainActivity.class);
            }
            startActivity(intent);
        } else if (id == R.id.nav_dashboard) {
            // Free users see the interstitial if one is loaded; the dashboard opens either way.
            if (!session.isPro()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
            binding.appBar.content.progressBar.setVisibility(View.GONE);
            startActivity(intent);
        } else if (id == R.id.nav_betslip) {
            // Pro users, and free users who already watched an ad today, go straight to the
            // betslip. Everyone else gets a non-cancellable dialog whose yes button plays the
            // rewarded ad and whose no button only dismisses it.
            binding.appBar.content.progressBar.setVisibility(View.GONE);
            if (session.isPro()) {
                Intent intent = new Intent(getApplicationContext(), BetslipActivity.class);
                startActivity(intent);
            } else if (!shouldShowAd()) {
                Intent intent = new Intent(getApplicationContext(), BetslipActivity.class);
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setMessage(R.string.mensagem_video);
                builder.setPositiveButton(R.string.sim, (dialog1, which) -> onWatchAdConfirmed(dialog1, which));
                builder.setNegativeButton(R.string.nao, (dialog12, which) -> dialog12.dismiss());
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.show();
            }
        } else if (id == R.id.nav_share) {
            // Shares a store-listing address built from this app's package name, through the
            // system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Super Tips");
            String sAux = "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            Intent intent = Intent.createChooser(sendIntent, "choose one");
            startActivity(intent);
        } else if (id == R.id.nav_rate) {
            // Opens this app's store page, built from its package name, for rating.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
            startActivity(rateIntent);
        } else if (id == R.id.nav_account) {
            Intent intent = new Intent(getApplicationContext(), AccountActivity.class);
            binding.appBar.content.progressBar.setVisibility(View.GONE);
            startActivity(intent);
        } else if (id == R.id.nav_more_tips_back) {
            // Both "more tips" items open the store page of a fixed package id.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tipsback"));
            startActivity(rateIntent);
        } else if (id == R.id.nav_more_tips_goals) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tipsgoals"));
            startActivity(rateIntent);
        } else if (id == R.id.tip_under_pro) {
            // This item checks the account with AppUtils.isProAccount, not session.isPro();
            // non-pro users get only a snackbar.
            if (!AppUtils.isProAccount(session.isPro())) {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.pro_required_under));
            } else {
                Intent intent = new Intent(getApplicationContext(), ProTips.class);
                binding.appBar.content.progressBar.setVisibility(View.GONE);
                startActivity(intent);
            }
        } else if (id == R.id.nav_vip) {
            Intent intent = new Intent(getApplicationContext(), StoreActivity.class);
            binding.appBar.content.progressBar.setVisibility(View.GONE);
            startActivity(intent);
        } else if (id == R.id.nav_tc) {
            // Terms and pro details each load a web page into a non-cancellable dialog that only
            // the OK button closes.
            WebView wv = new WebView(getApplicationContext());
            wv.loadUrl(getString(R.string.url_tc));
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.pro_terms);
            builder.setView(wv);
            builder.setPositiveButton("OK", null);
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.show();
        } else if (id == R.id.nav_pro_e) {
            WebView wv = new WebView(getApplicationContext());
            wv.loadUrl(getString(R.string.url_pro_details));
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.pro_details);
            builder.setView(wv);
            builder.setPositiveButton("OK", null);
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.show();
        }

        // Runs after every item, including those that started another activity; returning true
        // shows the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Public error path after a failed query. It shows a snackbar and the lasting error text (the
     * text alone if the snackbar throws), then hides the spinner.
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
        binding.appBar.content.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. With exactly one back-stack entry the activity finishes.
        // With more than one, a new MainActivity starts instead of popping. With none, default
        // back handling runs.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar becomes the action bar before the drawer toggle is attached to it. syncState
        // then matches the toggle icon to the drawer's current state.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // session and firestore must be ready before setupContent and before the header reads the
        // uuid. betslipPending starts false, so only a reward earned after this point opens the
        // betslip.
        session = new SessionManager(this);
        betslipPending = false;
        firestore = FirebaseFirestore.getInstance();
        // This activity handles drawer clicks, and the first header view shows the uuid that
        // SessionManager returns.
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ((TextView) navigationView
                .getHeaderView(0)
                .findViewById(R.id.txt_uuid))
                .setText(session.getUuid());

        setupStoreClick();
        // setupContent runs last because it needs the binding, session and firestore that the
        // lines above create.
        setupContent();
    }
}
