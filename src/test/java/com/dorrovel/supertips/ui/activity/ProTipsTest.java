/*
 * Robolectric test that opens ProTips on the default sample data and checks the first three rows
 * of its list: the tip label, result status and matching background colour, then the other fields
 * of the first row.
 */
package com.dorrovel.supertips.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.adapter.tips.TipViewHolder;

import com.dorrovel.supertips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProTipsTest {

    private static void assertRow(ProTips activity, int position, String tip, String status, int colour) {
        // Only returns holders that are bound and laid out, which is why the activity is idled
        // before these checks.
        TipViewHolder row = (TipViewHolder) activity.binding.content.recyclerView.findViewHolderForAdapterPosition(position);
        assertEquals(tip, row.binding.txtTip.getText().toString());
        assertEquals(status, row.binding.txtStatus.getText().toString());
        // The result area's background must be a ColorDrawable, and its colour is compared with
        // the resource colour resolved for this activity.
        assertEquals(ContextCompat.getColor(activity, colour), ((ColorDrawable) row.binding.layoutResult.getBackground()).getColor());
    }

    @Test
    public void proTipsShowTheirLabelOddResultAndStatusColours() {
        ProTips activity = Robolectric.setupActivity(ProTips.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertRow(activity, 0, "Under 2.5 goals", "Green", R.color.color_result_green);
        assertRow(activity, 1, "Over 2.5 goals", "Red", R.color.color_result_red);
        assertRow(activity, 2, "Both teams to score", "Pending", R.color.color_result_pending);
        TipViewHolder first = (TipViewHolder) activity.binding.content.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Liga Sul", first.binding.txtLeague.getText().toString());
        assertEquals("Madrid Sur x Bilbao Port", first.binding.txtName.getText().toString());
        assertEquals("1.80", first.binding.txtOdd.getText().toString());
        assertEquals("1 - 0", first.binding.txtResult.getText().toString());
        assertEquals("20:00", first.binding.txtTime.getText().toString());
        assertEquals("12/11/26", first.binding.txtDate.getText().toString());
    }
}
