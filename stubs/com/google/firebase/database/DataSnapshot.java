/* Replacement for Firebase's DataSnapshot: a location's JSON, its children in Firebase's key order. */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /** Keys that are 32-bit integers come first, by value; the others follow, as strings. */
    public Iterable<DataSnapshot> getChildren() {
        TreeMap<String, JsonElement> sorted = new TreeMap<String, JsonElement>((a, b) -> {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            return x != null ? -1 : y != null ? 1 : a.compareTo(b);
        });
        sorted.putAll(asObject(value).asMap());
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        for (Map.Entry<String, JsonElement> child : sorted.entrySet()) {
            children.add(new DataSnapshot(child.getKey(), child.getValue()));
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        // Gson fills private fields directly; Firebase maps only through setters and public
        // fields.
        return new Gson().fromJson(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }

    /** A node's children by key; an array, as Firebase exports one, keyed by index. */
    static JsonObject asObject(JsonElement node) {
        if (node instanceof JsonObject) {
            return (JsonObject) node;
        }
        JsonObject children = new JsonObject();
        if (node instanceof JsonArray) {
            JsonArray array = (JsonArray) node;
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) {
                    children.add(String.valueOf(i), array.get(i));
                }
            }
        }
        return children;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
