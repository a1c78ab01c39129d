package com.firebase.client;

/** Stand-in for the legacy Firebase client's DataSnapshot: the value stored at a path. */
public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The stored value when it is an instance of the class, else null. */
    public <T> T getValue(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
