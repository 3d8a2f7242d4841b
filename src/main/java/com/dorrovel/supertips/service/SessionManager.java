package com.dorrovel.supertips.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The account on this device, kept in SharedPreferences: its uuid, whether it is pro, and the day
 * of the last rewarded video.
 */
public class SessionManager {

    private static final String PREFERENCES = "session";
    private static final String KEY_PRO = "pro";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_LAST_VIDEO_DATE = "last_video_date";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean isPro() {
        return preferences.getBoolean(KEY_PRO, false);
    }

    /**
     * Recorded by the store when a pro purchase completes.
     */
    public void setPro(boolean pro) {
        preferences.edit().putBoolean(KEY_PRO, pro).apply();
    }

    /**
     * Made on first use, then kept.
     */
    public String getUuid() {
        // Null means no uuid has been made yet. The first call makes one and keeps it, so every
        // later call gives the same value.
        String uuid = preferences.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply() updates the in-memory preferences at once, so a read straight after this
            // sees the new uuid before it reaches disk.
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public String getLastVideoDate() {
        // Null until a day is set.
        return preferences.getString(KEY_LAST_VIDEO_DATE, null);
    }

    public void setLastVideoDate(String day) {
        preferences.edit().putString(KEY_LAST_VIDEO_DATE, day).apply();
    }
}
