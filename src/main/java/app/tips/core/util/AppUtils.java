package app.tips.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: the network state, collection names, the account type and the
 * dates that the lists and the session show and keep.
 */
public final class AppUtils {

    /** The day form that formatDate gives, the session keeps and isDifferentDay compares. */
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private AppUtils() {
    }

    /**
     * False both when no network is active and when the active one is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The Firestore collection that holds the data for a key.
     */
    public static String getCollectionName(String key) {
        // The key is returned unchanged, so "betslip" reads the "betslip" collection.
        return key;
    }

    public static boolean isProAccount(boolean pro) {
        return pro;
    }

    public static String formatDate(Date date) {
        // Locale.US keeps the digits ASCII in every user locale, so a kept day still compares
        // equal after the locale changes.
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(date);
    }

    public static boolean isDifferentDay(String day, String otherDay) {
        // A plain text comparison, so both days must be in the formatDate form. A null first day
        // throws.
        return !day.equals(otherDay);
    }

    /**
     * A day from formatDate in the user's short date form; text in another form is shown as it is.
     */
    public static String formatLocalDate(String day) {
        try {
            // Uses the same pattern and locale as formatDate, so its output always parses back.
            return formatTimestampDate(new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(day));
        } catch (ParseException e) {
            return day;
        }
    }

    /**
     * A tab title such as "Thu 10/12".
     */
    public static String formatDayTitle(Date day) {
        return new SimpleDateFormat("EEE dd/MM", Locale.getDefault()).format(day);
    }

    /**
     * The "HH:mm" of a Date's toString(), which reads "EEE MMM dd HH:mm:ss zzz yyyy".
     */
    public static String formatTime(String date) {
        // Indices 11 to 15 hold the HH:mm after "EEE MMM dd ", for example "14:05". A string
        // shorter than 16 characters throws.
        return date.substring(11, 16);
    }

    public static String formatTimestampDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }
}
