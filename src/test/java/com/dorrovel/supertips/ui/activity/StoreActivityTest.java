/*
 * Robolectric test of StoreActivity where no store purchase can be made: the overlay is hidden, a
 * not-purchased message is shown, the buy button is disabled and the account stays free.
 */
package com.dorrovel.supertips.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorrovel.supertips.R;
import com.dorrovel.supertips.Screens;
import com.dorrovel.supertips.service.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @Test
    public void withoutThePlayStoreTheStoreSaysSoAndTheAccountStaysFree() {
        StoreActivity activity = Robolectric.setupActivity(StoreActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // The progress overlay must be hidden once loading has ended, even though no purchase was
        // possible.
        assertEquals(View.GONE, activity.binding.progressOverlay.getRoot().getVisibility());
        assertTrue(Screens.shows(activity, activity.getString(R.string.store_not_purchased)));
        assertFalse(activity.binding.content.buyButton.isEnabled());
        // Reads the stored session again, so a wrong pro flag written during start would fail
        // here.
        assertFalse(new SessionManager(activity).isPro());
    }
}
