/*
 * Checks push handling under Robolectric. receive turns key/value pairs into a RemoteMessage and
 * passes it to a newly set-up MyFirebaseMessagingService. The tests then read the notification
 * held by the shadow NotificationManager and the dialog the app shows once started. Online, the
 * notification's intent carries no title, and the dialog's open button sends a view intent for the
 * description. Offline, the notification's intent carries the latest message, and the app shows it
 * when started with that intent. A message without a description posts nothing, and a token
 * refresh writes one log line.
 */
package com.my.pikup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.my.pikup.service.MyFirebaseInstanceIDService;
import com.my.pikup.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PushTest extends AppTest {
    /**
     * Reads the arguments as key, value pairs: ("title", "News", "description", "x") stores two
     * strings. An odd count throws ArrayIndexOutOfBoundsException when the last key looks for its
     * value.
     */
    private static void receive(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Calls onMessageReceived directly, with no Firebase delivery, so any notification posted
        // lands in the shadow NotificationManager.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Fails the test unless the latest dialog is showing; a dialog that is not a support
     * AlertDialog throws ClassCastException here.
     */
    private static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void onlineAMessageIsNotifiedAndShownInTheApp() {
        receive("title", "News", "description", "https://example.com/news");
        // The tests expect the service to post under notification id 0 with no tag.
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals("News", shadowOf(notification).getContentTitle().toString());
        // Online, the tap intent carries no title extra, unlike the offline case below.
        assertNull(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("title"));

        // The app gets no intent here, yet the message must still appear, so it reaches the app by
        // some route other than the notification's intent.
        start(null);
        AlertDialog dialog = shownDialog();
        assertEquals("https://example.com/news", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull("shown: the notification is taken away", shadowOf(notifications()).getNotification(0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The description doubles as the link to open.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
    }

    @Test
    public void offlineTheNotificationOpensTheAppWithTheMessage() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the device count as offline here.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        receive("title", "Hello", "description", "A new exercise is out.");
        Notification notification = shadowOf(notifications()).getNotification(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("Hello", opened.getStringExtra("title"));
        // The second message replaces notification 0, so the intent is read again and must hold
        // the newer text.
        receive("title", "Later", "description", "Another exercise is out.");
        opened = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();

        start(opened);
        AlertDialog dialog = shownDialog();
        assertEquals("the tap carries the latest message", "Another exercise is out.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Offline, the positive button only dismisses the dialog, as the isShowing check below
        // confirms.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMessageWithoutBothKeysIsDropped() {
        // Without the description key, no notification is posted and the count stays 0.
        receive("title", "Only a title");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void aTokenRefreshIsLogged() {
        // The expected line is built from whatever token FirebaseInstanceId reports, so the test
        // does not rely on its value.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
                logged("MyFirebaseInstanceIDService").get(0));
    }
}
