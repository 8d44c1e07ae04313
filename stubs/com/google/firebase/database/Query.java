/*
 * Replacement for Firebase's Query: reads the database file when a listener is added and delivers the
 * location's snapshot on the main thread, its children filtered by orderByChild and equalTo, unless the
 * listener has been removed by then.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final String path;
    private final String orderBy;
    private final Double equalTo;
    private final List<ValueEventListener> listeners = new ArrayList<ValueEventListener>();

    Query(String path, String orderBy, Double equalTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, equalTo);
    }

    /** Only numbers match: a child holding the string "1" does not equal 1. */
    public Query equalTo(double value) {
        return new Query(path, orderBy, value);
    }

    /**
     * Unlike Firebase, whose value listeners fire again on every later change and whose
     * addValueEventListener returns the listener, this delivers one snapshot per call and returns
     * nothing.
     */
    public void addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                String file = System.getProperty("database.file", "stubs/database.json");
                JsonElement node;
                try (Reader in = new FileReader(file)) {
                    node = new Gson().fromJson(in, JsonObject.class);
                } catch (IOException | JsonParseException e) {
                    listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e.getMessage()));
                    return;
                }
                String key = null;
                for (String name : path.split("/")) {
                    if (!name.isEmpty()) {
                        node = DataSnapshot.asObject(node).get(key = name);
                    }
                }
                listener.onDataChange(new DataSnapshot(key, equalTo == null ? node : filter(node)));
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private JsonObject filter(JsonElement node) {
        JsonObject matches = new JsonObject();
        for (Map.Entry<String, JsonElement> child : DataSnapshot.asObject(node).entrySet()) {
            JsonElement value = DataSnapshot.asObject(child.getValue()).get(orderBy);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                    && value.getAsDouble() == equalTo) {
                matches.add(child.getKey(), child.getValue());
            }
        }
        return matches;
    }
}
