package com.firebase.client;

/** Stand-in for the legacy Firebase client's FirebaseError: the in-memory store never fails, so none is made. */
public class FirebaseError {
}
