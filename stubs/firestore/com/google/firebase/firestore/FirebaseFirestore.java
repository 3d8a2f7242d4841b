/*
 * Stand-in for the Firestore client, which no registry here serves: only the members that the app
 * calls. A collection's documents are the objects of a JSON array in <collection>.json, in the
 * folder that the system property "firestore.data" names (default: the sample data in
 * stubs/firestore/data).
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
