package com.google.firebase.auth;

/** Stand-in for Firebase's AuthResult, the result type of a sign-in task (the stand-in Task keeps no result). */
public interface AuthResult {
}
