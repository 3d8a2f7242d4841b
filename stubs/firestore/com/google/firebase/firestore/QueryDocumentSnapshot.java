/*
 * Stand-in for the Firestore client, which no registry here serves; see FirebaseFirestore.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class QueryDocumentSnapshot {

    /** Dates are written as "2026-12-10T18:30:00", in the device's time zone. */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    private final JsonObject data;

    QueryDocumentSnapshot(JsonObject data) {
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType) {
        // Gson ignores @PropertyName, unlike the real mapper.
        return GSON.fromJson(data, valueType);
    }
}
