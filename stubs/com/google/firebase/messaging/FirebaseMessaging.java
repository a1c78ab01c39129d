package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase's FirebaseMessaging: keeps the subscribed topics. */
public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Only adds the topic to a local set; no server is told.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
