/*
 * Tests Google sign-in from the chat screen by feeding a picker result back to the activity. A
 * good token stores the user's name and id and opens chat. An empty token shows a failure toast
 * and keeps the sign-in state. Both the sign-out control and the disconnect control clear the
 * Firebase user and bring the sign-in button back.
 */
package com.my.pikup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.auth.api.Auth;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends AppTest {
    /** What the account picker hands back. */
    private static Intent account(String idToken) {
        // Only the idToken differs between tests, and the id extra is what ends up stored as
        // user_id.
        return new Intent().putExtra("id", "42").putExtra("displayName", "Ann")
                .putExtra("email", "ann@example.com").putExtra("idToken", idToken);
    }

    private void signInWith(Intent pickerResult) {
        start(null);
        selectMenu(R.id.action_chat);
        activity.findViewById(R.id.signInButton).performClick();
        // The click starts the picker for a result. Replying to that same intent delivers the
        // extras to the activity's result handling.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickerResult);
        idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void signingInSavesTheUserAndOpensChat() {
        signInWith(account("token-ann"));
        assertEquals("Chat", title());
        // The file name and keys must match what the app writes. Mode 0 is MODE_PRIVATE.
        SharedPreferences preferences = activity.getSharedPreferences("PikupPreference", 0);
        assertEquals("Ann", preferences.getString("user", ""));
        assertEquals("42", preferences.getString("user_id", ""));
    }

    @Test
    public void anEmptyTokenFailsAndKeepsTheSignInButton() {
        signInWith(account(""));
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertEquals("Sign in", title());
        assertEquals(View.VISIBLE, visibility(R.id.signInButton));
        assertEquals("", activity.getSharedPreferences("PikupPreference", 0).getString("user", ""));
    }

    @Test
    public void signOutAndDisconnectBringTheSignInButtonBack() {
        start(null);
        selectMenu(R.id.action_chat);
        // Each pass signs in again and sets the signed-in visibility by hand before clicking one
        // control. That way both controls are checked from the same starting state.
        for (int control : new int[] {R.id.signOutAndDisconnect, R.id.disconnectButton}) {
            Auth.GoogleSignInApi.getSignInResultFromIntent(account("token-ann"));
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-ann", null));
            activity.findViewById(R.id.signInButton).setVisibility(View.GONE);
            activity.findViewById(R.id.signOutAndDisconnect).setVisibility(View.VISIBLE);
            activity.findViewById(control).performClick();
            idle();
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            assertEquals(View.VISIBLE, visibility(R.id.signInButton));
            assertEquals(View.GONE, visibility(R.id.signOutAndDisconnect));
        }
    }
}
