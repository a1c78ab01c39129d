/*
 * Tests the drawer menu of MainActivity. Rate opens the store app, or falls back to the web page
 * when no store handles the link. Share and feedback open choosers. History resets saved progress
 * and still shows the category list when a database save fails. Chat asks the user to sign in
 * until a user is stored. Back first closes the drawer, then pops the back stack, then finishes
 * the activity.
 */
package com.my.pikup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.my.pikup.model.local.CupboardDbHelper;
import com.my.pikup.model.local.Storage;
import com.my.pikup.model.pojo.Category;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

public class MenuTest extends AppTest {
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide to its end, as frames would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames move the clock forward 960 ms, enough for the drawer to settle.
        // Robolectric draws nothing, so computeScroll applies each frame's position by hand.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPageWithoutAStore() {
        start(null);
        DrawerLayout drawer = activity.findViewById(R.id.amDrawerLayout);
        // Opening without animation makes the drawer fully open at once, so the later close can
        // only come from the menu selection.
        drawer.openDrawer(GravityCompat.START, false);
        selectMenu(R.id.action_app_rate);
        assertEquals("market://details?id=com.my.pikup", started().getDataString());
        assertTrue(loggedEvent("app_rate", ""));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With checkActivities on, starting an intent that no activity resolves fails. Registering
        // only an https viewer makes the store link fail, so the app falls back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        selectMenu(R.id.action_app_rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.my.pikup", started().getDataString());
    }

    @Test
    public void shareAndFeedbackOfferChoosers() {
        start(null);
        selectMenu(R.id.action_sharing);
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.my.pikup", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(loggedEvent("invite_friends", ""));

        selectMenu(R.id.action_feedback);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Pikup feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(loggedEvent("support_email", ""));
    }

    @Test
    public void historyResetsFromTheAssetAndCategoryShowsTheList() {
        start(null);
        // blockingFirst waits until the category row is written before history runs. Afterwards
        // row 1 is disabled and category 0 opens on its first exercise again.
        new Storage(RuntimeEnvironment.getApplication())
                .saveItemInDb(new Category(1, "Convergence", true, 0)).blockingFirst();
        openCategory(0);
        tapRing(3);
        selectMenu(R.id.action_history);
        assertEquals("Categories", title());
        assertFalse(row(R.id.fragmentCategoryRecyclerView, 1).itemView.isEnabled());
        openCategory(0);
        assertEquals("Smile", text(R.id.feTitleText));

        selectMenu(R.id.action_category);
        assertEquals("Categories", title());
        // Choosing category from the menu leaves a single back-stack entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void historyShowsTheListWhenASaveFails() {
        start(null);
        // Opens the app's own database so that triggers can be added to its tables.
        SQLiteDatabase db = new CupboardDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        openCategory(0);
        // The trigger aborts every insert into Category, so history's category save fails, and the
        // list must still be shown.
        db.execSQL("CREATE TRIGGER full BEFORE INSERT ON Category BEGIN SELECT RAISE(ABORT, 'full'); END");
        selectMenu(R.id.action_history);
        assertEquals("the category save failed", "Categories", title());

        // Going to chat first changes the title, so a title of Categories afterwards must come
        // from the second history selection.
        selectMenu(R.id.action_chat);
        db.execSQL("DROP TRIGGER full");
        // This time the inserts into Exercise fail, which covers the exercise save.
        db.execSQL("CREATE TRIGGER full BEFORE INSERT ON Exercise BEGIN SELECT RAISE(ABORT, 'full'); END");
        selectMenu(R.id.action_history);
        assertEquals("the exercise save failed", "Categories", title());
    }

    @Test
    public void chatAsksToSignInUntilAUserIsStored() {
        start(null);
        selectMenu(R.id.action_chat);
        assertEquals("Sign in", title());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signInButton).getVisibility());

        // Once a name and id are stored, the next chat selection opens the message list instead of
        // the sign-in screen.
        activity.getSharedPreferences("PikupPreference", 0).edit()
                .putString("user", "Ann").putString("user_id", "7").commit();
        selectMenu(R.id.action_chat);
        assertEquals("Chat", title());
        assertNotNull(activity.findViewById(R.id.fcMessagesList));
    }

    @Test
    public void backClosesTheDrawerThenPopsThenFinishes() {
        start(null);
        DrawerLayout drawer = activity.findViewById(R.id.amDrawerLayout);
        openCategory(0);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Exercise 1/3", title());

        // android.R.id.home is the toolbar's up button, and here it pops the exercise screen back
        // to the list.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertEquals("Categories", title());
        assertFalse(activity.isFinishing());
        // With the drawer closed and nothing left on the back stack, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
