/*
 * Stand-in for the Firestore client, which no registry here serves; see FirebaseFirestore.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * A collection with no file is empty; unreadable data fails the task.
     */
    public Task<QuerySnapshot> get() {
        // Reads a local JSON file named after the collection, where the real client queries the
        // Firestore backend.
        File file = new File(System.getProperty("firestore.data", "stubs/firestore/data"), path + ".json");
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        if (!file.exists()) {
            return Tasks.forResult(new QuerySnapshot(documents));
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            for (JsonElement document : JsonParser.parseReader(reader).getAsJsonArray()) {
                documents.add(new QueryDocumentSnapshot(document.getAsJsonObject()));
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
