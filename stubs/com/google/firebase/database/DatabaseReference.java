/* Replacement for Firebase's DatabaseReference: a path in the JSON tree of FirebaseDatabase. */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null, null);
    }

    public DatabaseReference child(String name) {
        // Names are not validated, unlike Firebase.
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }
}
