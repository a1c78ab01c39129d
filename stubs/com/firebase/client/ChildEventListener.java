/*
 * The in-memory Firebase store calls only onChildAdded and onChildChanged.
 */
package com.firebase.client;

/** Stand-in for the legacy Firebase client's ChildEventListener. */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(FirebaseError error);
}
