/*
 * Starts MainActivity, then AccountActivity, in one test. It checks that both show the same
 * session uuid and that a session with no stored pro flag reads as a free account.
 */
package com.dorrovel.supertips.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dorrovel.supertips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void accountShowsTheUuidOfTheDrawerHeaderAndTheFreeAccountText() {
        TextView header = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.txt_uuid);
        AccountActivity activity = Robolectric.setupActivity(AccountActivity.class);

        // getUuid stores the uuid it makes on its first call, so the value the drawer header shows
        // must match the one AccountActivity reads afterwards.
        assertEquals(header.getText().toString(), activity.binding.content.txtUuid.getText().toString());
        assertEquals("Free account", activity.binding.content.txtAccountType.getText().toString());
    }
}
