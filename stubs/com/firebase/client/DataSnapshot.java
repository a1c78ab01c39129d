package com.firebase.client;

/** Stand-in for the legacy Firebase client's DataSnapshot: a key and the value stored under it. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The stored value when it is an instance of the class, else null. */
    public <T> T getValue(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
