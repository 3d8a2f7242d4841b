package com.dorrovel.supertips.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.tips.core.util.AppUtils;

import com.dorrovel.supertips.R;
import com.dorrovel.supertips.Screens;
import com.dorrovel.supertips.service.SessionManager;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Prefix of a store listing link; the tests append a package name to it to build the expected
     * share text and rate links.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=";

    /**
     * JUnit gives each test a new empty folder and deletes it afterwards, so tip files never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @After
    public void useSampleData() {
        System.clearProperty("firestore.data");
    }

    private static MainActivity start() {
        // setupActivity takes the activity through create, start and resume before returning it.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs everything the activity posted to the main looper during setup, such as fetch
        // callbacks, so tests see the loaded screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void useTips(String json) throws Exception {
        Files.writeString(new File(data.getRoot(), "tipsover.json").toPath(), json);
        System.setProperty("firestore.data", data.getRoot().getPath());
    }

    /** Chooses a drawer item as a tap does, and returns the screen that it started, if any. */
    private static Intent choose(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Flag 0 runs the item's action the way a tap does, which reaches the NavigationView's
        // selection listener.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric removes the intent from its queue when it returns it, and returns null when
        // nothing was started, so repeated calls never see an older screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void freeHomeShowsThreeDaysOfGamesWithTheMiddleOneSelected() {
        MainActivity activity = start();

        // Three days give three tabs, and index 1 is the middle one.
        assertEquals(3, activity.binding.appBar.content.tabLayout.getTabCount());
        assertEquals(1, activity.binding.appBar.content.viewPager.getCurrentItem());
        assertTrue(Screens.shows(activity, "Madrid Sur"));
        assertEquals("Free account", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.binding.appBar.content.adView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.appBar.content.storeButton.getVisibility());
        TextView uuid = activity.findViewById(R.id.txt_uuid);
        // A new SessionManager on the same context must report the id that the drawer header
        // shows.
        assertEquals(new SessionManager(activity).getUuid(), uuid.getText().toString());
    }

    @Test
    public void fewerThanThreeDaysOrAFailedFetchShowTheError() throws Exception {
        // Only two days are given, so the activity shows its error text and builds no tabs.
        useTips("[{\"day\": \"2026-12-10T00:00:00\", \"games\": []}, {\"day\": \"2026-12-11T00:00:00\", \"games\": []}]");
        MainActivity twoDays = start();
        assertTrue(Screens.shows(twoDays, twoDays.getString(R.string.erro_ao_buscar_tips)));
        assertEquals(0, twoDays.binding.appBar.content.tabLayout.getTabCount());

        useTips("not json");
        MainActivity failed = start();
        assertTrue(Screens.shows(failed, "Failed to get tips from server. Please, try again after few minutes."));
        assertEquals(View.GONE, failed.binding.appBar.content.progressBar.getVisibility());
    }

    @Test
    public void noNetworkShowsTheMessageInsteadOfTips() {
        // Setting no active network before start makes the activity take the offline path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = start();

        assertTrue(Screens.shows(activity, "No internet connection"));
        assertEquals(0, activity.binding.appBar.content.tabLayout.getTabCount());
    }

    @Test
    public void drawerSharesAndLinksToThePlayStore() {
        MainActivity activity = start();

        // Sharing goes through a chooser, whose wrapped intent carries text that contains this
        // app's own store link.
        Intent chooser = choose(activity, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PLAY + activity.getPackageName()));

        Intent rate = choose(activity, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(PLAY + activity.getPackageName(), rate.getDataString());
        assertEquals(PLAY + "com.example.tipsback", choose(activity, R.id.nav_more_tips_back).getDataString());
        assertEquals(PLAY + "com.example.tipsgoals", choose(activity, R.id.nav_more_tips_goals).getDataString());
    }

    @Test
    public void termsAndProDetailsShowTheirPagesInADialog() {
        MainActivity activity = start();

        choose(activity, R.id.nav_tc);
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // An AlertDialog puts a custom view inside the container with id custom, and here the
        // WebView is its first child.
        WebView termsPage = (WebView) ((ViewGroup) terms.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("https://example.com/terms", shadowOf(termsPage).getLastLoadedUrl());

        choose(activity, R.id.nav_pro_e);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView detailsPage = (WebView) ((ViewGroup) details.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("https://example.com/pro", shadowOf(detailsPage).getLastLoadedUrl());
    }

    @Test
    public void drawerOpensTheScreensAndBackClosesIt() {
        MainActivity activity = start();

        assertEquals(MainActivity.class.getName(), screen(choose(activity, R.id.nav_home)));
        assertEquals(DashboardActivity.class.getName(), screen(choose(activity, R.id.nav_dashboard)));
        assertEquals(StoreActivity.class.getName(), screen(choose(activity, R.id.nav_vip)));
        assertEquals(AccountActivity.class.getName(), screen(choose(activity, R.id.nav_account)));
        // Earlier choose calls took their intents off the queue, so the next started activity
        // comes from this click.
        activity.binding.appBar.content.storeButton.performClick();
        assertEquals(StoreActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back must close it rather than finish the activity, which the last
        // assertion checks.
        activity.onBackPressed();
        // Moves the looper clock forward a second so the closing slide can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The frame that ends the closing slide, which Robolectric does not draw by itself.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRewardedVideoOpensTheBetslipForTheRestOfTheDay() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // A video date from a day earlier sets up a free user without today's reward, so the
        // betslip first asks for a video.
        session.setLastVideoDate(AppUtils.formatDate(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)));
        MainActivity activity = start();

        // Nothing starts yet; a dialog asks instead.
        assertNull(choose(activity, R.id.nav_betslip));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.mensagem_video), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BetslipActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));

        // With the reward recorded, the same item now opens the betslip directly, and the latest
        // dialog is still the earlier one.
        assertEquals(BetslipActivity.class.getName(), screen(choose(activity, R.id.nav_betslip)));
        assertEquals(ask, ShadowDialog.getLatestDialog());
    }

    @Test
    public void proAccountsOpenTheBetslipAndProTipsThatFreeAccountsAreRefused() {
        MainActivity free = start();
        // A free account starts nothing here and is shown the pro-required message.
        assertNull(choose(free, R.id.tip_under_pro));
        assertTrue(Screens.shows(free, free.getString(R.string.pro_required_under)));

        // Pro status is stored for the application, so the activity started next reads it.
        new SessionManager(RuntimeEnvironment.getApplication()).setPro(true);
        MainActivity pro = start();
        assertEquals("Pro account", pro.getTitle().toString());
        assertEquals(View.GONE, pro.binding.appBar.content.adView.getVisibility());
        assertEquals(BetslipActivity.class.getName(), screen(choose(pro, R.id.nav_betslip)));
        assertEquals(ProTips.class.getName(), screen(choose(pro, R.id.tip_under_pro)));
        assertEquals(DashboardActivity.class.getName(), screen(choose(pro, R.id.nav_dashboard)));
    }
}
