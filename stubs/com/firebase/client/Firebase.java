package com.firebase.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the legacy Firebase client's database reference: an in-process store shared by
 * every reference (keyed by URL), whose listeners are called on the main thread.
 */
public class Firebase {
    private static final Map<String, TreeMap<String, Object>> CHILDREN = new HashMap<>();
    private static final Map<String, List<ChildEventListener>> LISTENERS = new HashMap<>();
    private static long pushCount;

    private final String url;

    /** The store lives in memory, so it needs no context. */
    public static void setAndroidContext(Context context) {
    }

    public Firebase(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** A new child reference under a key that sorts after every earlier pushed key. */
    public Firebase push() {
        pushCount++;
        return new Firebase(url + "/" + String.format("%016d", pushCount));
    }

    /** Stores the value under this path and tells the child listeners of the parent path. */
    public void setValue(Object value) {
        int slash = url.lastIndexOf('/');
        String parent = url.substring(0, slash);
        final String key = url.substring(slash + 1);
        TreeMap<String, Object> siblings = children(parent);
        final boolean existed = siblings.containsKey(key);
        siblings.put(key, value);
        final String previous = siblings.lowerKey(key);
        final DataSnapshot snapshot = new DataSnapshot(value);
        for (final ChildEventListener listener : listeners(parent)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (existed) {
                        listener.onChildChanged(snapshot, previous);
                    } else {
                        listener.onChildAdded(snapshot, previous);
                    }
                }
            });
        }
    }

    /** Reports every existing child in key order, then each new one. */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        listeners(url).add(listener);
        String previous = null;
        for (Map.Entry<String, Object> child : children(url).entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(child.getValue());
            final String previousKey = previous;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onChildAdded(snapshot, previousKey);
                }
            });
            previous = child.getKey();
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners(url).remove(listener);
    }

    /** Reports the data at this path once: its children as a map, or the value stored here. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        TreeMap<String, Object> children = children(url);
        int slash = url.lastIndexOf('/');
        String key = url.substring(slash + 1);
        Object value = children.isEmpty()
                ? children(url.substring(0, slash)).get(key) : new TreeMap<>(children);
        final DataSnapshot snapshot = new DataSnapshot(value);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static TreeMap<String, Object> children(String path) {
        TreeMap<String, Object> map = CHILDREN.get(path);
        if (map == null) {
            map = new TreeMap<>();
            CHILDREN.put(path, map);
        }
        return map;
    }

    private static List<ChildEventListener> listeners(String path) {
        List<ChildEventListener> list = LISTENERS.get(path);
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(path, list);
        }
        return list;
    }
}
