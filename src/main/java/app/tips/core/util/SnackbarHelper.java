package app.tips.core.util;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a message at the bottom of a screen.
 */
public final class SnackbarHelper {

    private SnackbarHelper() {
    }

    public static void show(View view, Context context, String message) {
        // Any view on the screen will do; Snackbar finds its parent from it.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
