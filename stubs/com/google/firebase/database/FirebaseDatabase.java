/*
 * Replacement for the Firebase Realtime Database (the Android SDK is not served here): the database is
 * a JSON tree, as Firebase exports it, read from the file that the system property "database.file"
 * names, by default stubs/database.json.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        // Needs no FirebaseApp, unlike Firebase.
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
