/* Replacement for Firebase's DatabaseError: why a read failed. */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        // Firebase returns a DatabaseException.
        return new RuntimeException(message);
    }
}
