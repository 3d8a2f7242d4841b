/*
 * Checks DashboardActivity under Robolectric with native graphics, so the performance ring can be
 * drawn into a bitmap and its pixel read. It covers the Over and Under tabs and the values of the
 * first row, the error shown for data holding five stats, and the ring's colour thresholds on a
 * DashboardAdapter bound directly.
 */
package com.dorrovel.supertips.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.dashboard.DashboardAdapter;
import app.adapter.dashboard.DashboardViewHolder;
import app.tips.core.adapter.TipsPagerAdapter;
import app.tips.core.model.DayStats;

import com.dorrovel.supertips.R;
import com.dorrovel.supertips.Screens;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardActivityTest {

    /**
     * The ring colour expected above 70%, given as RGB rather than as a Color constant.
     */
    private static final int DARK_GREEN = Color.rgb(27, 94, 32);

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @After
    public void useSampleData() {
        // Without this, a later test would still point at this test's TemporaryFolder, which is
        // deleted after the test.
        System.clearProperty("firestore.data");
    }

    private static DashboardActivity start() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        // Idling lets the fetch callback run, so the tabs and their pages exist before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The colour at the top of the ring, where the arc of any progress starts. */
    private static int ringColour(CircleProgressbar ring) {
        // Measuring and laying out at exactly 100 by 100 gives the ring a size, even in a holder
        // that was never attached, so pixel (50, 1) sits at the top centre of the drawing.
        ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 1);
    }

    @Test
    public void dashboardShowsOverAndUnderTabsOfDailyStats() {
        DashboardActivity activity = start();

        assertEquals(2, activity.binding.content.tabLayout.getTabCount());
        assertEquals("Over", activity.binding.content.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Under", activity.binding.content.tabLayout.getTabAt(1).getText().toString());
        // Each page's view is the RecyclerView that TipsFragment returns, so the first fragment's
        // view can be cast and read; it holds three days.
        RecyclerView over = (RecyclerView) ((TipsPagerAdapter) activity.binding.content.viewPager.getAdapter()).getItem(0).getView();
        assertEquals(3, over.getAdapter().getItemCount());
        DashboardViewHolder first = (DashboardViewHolder) over.findViewHolderForAdapterPosition(0);
        assertEquals("2026-12-11", first.binding.txtDay.getText().toString());
        // The first day reads 2 red, 5 green and 3 pending out of 10. Its 71% is above 70, so the
        // ring is dark green.
        assertEquals("2 tips", first.binding.txtRed.getText().toString());
        assertEquals("5 tips", first.binding.txtGreen.getText().toString());
        assertEquals("3 tips", first.binding.txtPending.getText().toString());
        assertEquals("10 tips in all", first.binding.txtTotal.getText().toString());
        assertEquals("71%", first.binding.txtPerformance.getText().toString());
        assertEquals(DARK_GREEN, ringColour(first.binding.progressPerformance));
        // The activity's title carries the account type, which is free here.
        assertEquals("Free account", activity.getTitle().toString());
    }

    @Test
    public void fiveStatsOrFewerShowTheErrorAndUpClosesTheScreen() throws Exception {
        // Five copies of one stat go into a single document's "data" array. With this count the
        // screen shows the error and builds no tabs.
        String stat = "{\"day\": \"2026-12-11T00:00:00\", \"performance\": \"50%\", \"over\": true}";
        Files.writeString(new File(data.getRoot(), "dashboard.json").toPath(),
                "[{\"data\": [" + String.join(", ", stat, stat, stat, stat, stat) + "]}]");
        System.setProperty("firestore.data", data.getRoot().getPath());
        DashboardActivity activity = start();

        assertTrue(Screens.shows(activity, activity.getString(R.string.erro_ao_buscar_tips)));
        assertEquals(0, activity.binding.content.tabLayout.getTabCount());
        // Clicking the home item, the Up arrow, must still finish the activity after the error.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void performanceRingIsRedUpTo60YellowUpTo70AndGreenAbove() {
        // Gson with a "yyyy-MM-dd" date format builds the DayStats directly, with no activity or
        // data folder involved.
        List<DayStats> days = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(
                "[{\"day\": \"2026-12-11\", \"performance\": \"60%\"}, {\"day\": \"2026-12-11\", \"performance\": \"61%\"},"
                        + " {\"day\": \"2026-12-11\", \"performance\": \"70%\"}, {\"day\": \"2026-12-11\", \"performance\": \"71%\"}]",
                new TypeToken<List<DayStats>>() { }.getType());
        DashboardAdapter adapter = new DashboardAdapter(RuntimeEnvironment.getApplication());
        adapter.setDays(days);
        // The boundaries traced: 60% is red, 61% and 70% are yellow, and 71% is dark green. So red
        // covers up to 60 and yellow up to 70, both inclusive.
        int[] expected = {Color.RED, Color.YELLOW, Color.YELLOW, DARK_GREEN};
        for (int i = 0; i < expected.length; i++) {
            // A new holder for each position keeps one bind's ring from carrying into the next.
            // The performance string serves as the assertion message.
            DashboardViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(days.get(i).getPerformance(), expected[i], ringColour(holder.binding.progressPerformance));
        }
    }
}
