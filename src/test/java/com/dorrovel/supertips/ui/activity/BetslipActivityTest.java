/*
 * Runs BetslipActivity under Robolectric and checks the rows it renders, the lock on pro bets, the
 * refusal of a pro bet to a free account, the opening of a free bet's games, and the error shown
 * when the fetch fails.
 */
package com.dorrovel.supertips.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.adapter.betslip.BetslipAdapter;
import app.adapter.betslip.BetslipViewHolder;

import com.dorrovel.supertips.R;
import com.dorrovel.supertips.Screens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BetslipActivityTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @After
    public void useSampleData() {
        // The "firestore.data" property points the data at a test's own folder. Clearing it after
        // each test keeps one test's folder from reaching the next.
        System.clearProperty("firestore.data");
    }

    private static BetslipActivity start() {
        BetslipActivity activity = Robolectric.setupActivity(BetslipActivity.class);
        // Idling the main looper lets the fetch callback run and the rows bind before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static BetslipViewHolder row(BetslipActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only rows on screen can be read this way.
        return (BetslipViewHolder) activity.binding.content.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static void assertStatus(String text, int colour, BetslipViewHolder row) {
        assertEquals(text, row.binding.txtStatus.getText().toString());
        // The status background must be a ColorDrawable. Its colour is compared with the resource
        // colour resolved through the row's context.
        assertEquals(ContextCompat.getColor(row.itemView.getContext(), colour),
                ((ColorDrawable) row.binding.txtStatus.getBackground()).getColor());
    }

    @Test
    public void betsShowOddMatchesStatusDateAndTheLockOnProBets() {
        BetslipActivity activity = start();

        // Row 0 is a free bet: odd 2.61, two matches, a green status and no lock. Row 1 is pro and
        // pending, with the lock. Row 2 has one match and is red.
        BetslipViewHolder green = row(activity, 0);
        assertEquals("2.61", green.binding.txtOdd.getText().toString());
        assertEquals("2 matches", green.binding.txtMatches.getText().toString());
        assertEquals("12/11/26", green.binding.txtDate.getText().toString());
        assertStatus("Green", R.color.color_result_green, green);
        assertEquals(View.INVISIBLE, green.binding.imgLock.getVisibility());
        assertStatus("Pending", R.color.color_result_pending, row(activity, 1));
        assertEquals(View.VISIBLE, row(activity, 1).binding.imgLock.getVisibility());
        assertEquals("1 match", row(activity, 2).binding.txtMatches.getText().toString());
        assertStatus("Red", R.color.color_result_red, row(activity, 2));

        // A row recycled from a free bet for a pro bet shows the lock again.
        BetslipAdapter adapter = (BetslipAdapter) activity.binding.content.recyclerView.getAdapter();
        // Binding one directly created holder first to free row 0 and then to pro row 1 checks
        // that binding a pro bet sets the lock visible again.
        BetslipViewHolder recycled = adapter.onCreateViewHolder(activity.binding.content.recyclerView, 0);
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.binding.imgLock.getVisibility());
    }

    @Test
    public void aFreeBetOpensItsGamesAndAProBetIsRefusedToAFreeAccount() {
        BetslipActivity activity = start();

        // The session is free, so tapping pro row 1 starts nothing and the refusal text appears in
        // a snackbar.
        row(activity, 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Screens.shows(activity, activity.getString(R.string.pro_required_betslip)));

        row(activity, 0).itemView.performClick();
        // The intent BetslipActivity started, with its "item" extra, builds the details screen,
        // which lists the two games of bet 0.
        BetslipDetailsActivity details = Robolectric.buildActivity(BetslipDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, details.binding.content.recyclerView.getAdapter().getItemCount());
        assertTrue(Screens.shows(details, "Madrid Sur"));
        assertTrue(Screens.shows(details, "Lisbon City"));
    }

    @Test
    public void aFailedFetchShowsTheError() throws Exception {
        // "[{" is not valid JSON, so the fetch fails: the error text shows, the spinner is gone
        // and the adapter stays empty.
        Files.writeString(new File(data.getRoot(), "betslip.json").toPath(), "[{");
        System.setProperty("firestore.data", data.getRoot().getPath());
        BetslipActivity activity = start();

        assertEquals(View.VISIBLE, activity.binding.content.errorText.getVisibility());
        assertEquals(View.GONE, activity.binding.content.progressBar.getVisibility());
        assertEquals(0, activity.binding.content.recyclerView.getAdapter().getItemCount());
    }
}
