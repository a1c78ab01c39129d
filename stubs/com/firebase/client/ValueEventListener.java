package com.firebase.client;

/** Stand-in for the legacy Firebase client's ValueEventListener. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
