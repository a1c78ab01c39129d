/*
 * Extension functions on AppCompatActivity that log an analytics event through the app component,
 * then launch an external intent for a feedback email, app sharing or the store rating page.
 * Launches go through startActivitySafely, so a missing handler app only prints a stack trace
 * instead of crashing the activity. JvmName exposes these functions to Java as static methods of
 * IntentHelper.
 */
@file:JvmName("IntentHelper")

package com.my.pikup.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import com.my.pikup.MyApp
import com.my.pikup.R

fun AppCompatActivity.sendFeedbackEmail() {
    (applicationContext as MyApp).component.getAnalyticsLogger().logSupportEmail()
    // The mailto URI carries the recipient, so ACTION_SENDTO offers only apps that handle email.
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
            "mailto", getString(R.string.feedback_email), null))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT,
            getString(R.string.feedback_email_subject))
    val chooserIntent = Intent.createChooser(emailIntent,
            getString(R.string.feedback_email_chooser))
    startActivitySafely(chooserIntent)
}

// Starts the activity, ignoring the case where no app can handle the intent
fun AppCompatActivity.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }

}

fun AppCompatActivity.shareApp() {
    // Build the sharing intent
    val intent = Intent(Intent.ACTION_SEND)
    // A plain-text type lets any text-sharing app appear in the chooser.
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT,
            getString(R.string.invite_email_subject))

    (applicationContext as MyApp).component.getAnalyticsLogger().logInviteFriends()

    // Append the app download link.
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
            packageName)
    val chooserIntent = Intent.createChooser(intent,
            getString(R.string.invite_email_chooser))
    startActivitySafely(chooserIntent)
}

fun AppCompatActivity.openStorePage() {
    (applicationContext as MyApp).component.getAnalyticsLogger().logAppRate()

    // Tries the store app's market scheme first; if nothing handles it, falls back to the web page
    // through startActivitySafely.
    try {
        startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)))
    } catch (e: ActivityNotFoundException) {
        startActivitySafely(
                Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" +
                                packageName)))
    }

}
