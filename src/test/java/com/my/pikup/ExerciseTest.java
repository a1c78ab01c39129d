/*
 * Tests the exercise flow from the category list. Opening a category shows its first exercise not
 * yet passed. Each tap on the progress ring counts down repetitions, and a passed exercise is
 * saved before the next one is shown. A finished category offers the next one through a snackbar,
 * and the rate dialog follows its shown and version rules. The tap counts match the shipped data:
 * three exercises per category, each needing three taps to pass and a fourth to move on, so twelve
 * taps finish a category. The class also covers leaving before the exercises load and the
 * reloading of the interstitial ad.
 */
package com.my.pikup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.my.pikup.view.fragment.ExerciseFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ExerciseTest extends AppTest {
    /**
     * The first exercise title of each of the four categories, in list order. Index 0 is the
     * category opened at the start.
     */
    private static final String[] FIRST_TITLES = {"Smile", "Ask the way", "Handshake", "Invite"};

    private String snackbar(int id) {
        TextView view = activity.findViewById(id);
        return view.getText().toString();
    }

    /**
     * Twelve taps finish the open category, and clicking the snackbar action opens the next one.
     */
    private void finishCategoryAndGoOn() {
        tapRing(12);
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
    }

    @Test
    public void openingACategoryShowsItsFirstExercise() {
        start(null);
        openCategory(0);
        assertEquals("Smile", text(R.id.feTitleText));
        assertEquals("Smile at a stranger you pass.", text(R.id.feDescriptionText));
        // The count starts at the exercise's repetitions, here 3, and the ring's max uses the same
        // number.
        assertEquals("3", text(R.id.feTextProgress));
        assertEquals("Exercise 1/3", title());
        ProgressBar ring = activity.findViewById(R.id.feCircularProgressbar);
        assertEquals(3, ring.getMax());
        assertEquals(0, ring.getProgress());
        assertTrue(loggedEvent("select_category", "category=0"));
    }

    @Test
    public void leavingBeforeTheExercisesLoadDropsThem() {
        start(null);
        Throwable[] crash = new Throwable[1];
        // This catches any exception raised when the pending load completes after its fragment is
        // gone. No exception may occur.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // Only the fragment transaction is run, not the looper, so the exercise load is still
        // pending when back is pressed.
        row(R.id.fragmentCategoryRecyclerView, 0).itemView.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(crash[0]);
        assertEquals("Categories", title());
    }

    @Test
    public void theExerciseScreenLoadsAnInterstitialAndAnotherAfterOneCloses() throws Exception {
        start(null);
        row(R.id.fragmentCategoryRecyclerView, 0).itemView.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The ad is held in a private field, so it is read through reflection from the fragment
        // found by its tag.
        Field field = ExerciseFragment.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(
                activity.getSupportFragmentManager().findFragmentByTag("ExerciseFragment"));
        assertTrue(ad.isLoading());
        idle();
        // In the test environment no ad finishes loading, so once the looper is drained the load
        // is no longer in progress.
        assertFalse("no ad loads", ad.isLoading());
        // Closing an ad must start a new load right away, so there is always one ready for the
        // next time.
        ad.getAdListener().onAdClosed();
        assertTrue(ad.isLoading());
    }

    @Test
    public void tapsCountDownAndPassedExercisesAreSaved() {
        start(null);
        openCategory(0);
        // Traced: after 1 tap the text shows 2, after 3 it shows next, and the fourth tap moves on
        // to exercise 2.
        tapRing(1);
        assertEquals("2", text(R.id.feTextProgress));
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.feCircularProgressbar)).getProgress());
        tapRing(2);
        assertEquals("next", text(R.id.feTextProgress));
        tapRing(1);
        assertEquals("Greet", text(R.id.feTitleText));
        assertEquals("Exercise 2/3", title());
        assertTrue(loggedEvent("exercise_complete", "label=Greet"));
        // These four taps pass exercise 2 and move to exercise 3, which is why the category
        // reopens at 3/3.
        tapRing(4);

        // The first two are saved as passed: the category opens again at the last one.
        activity.onBackPressed();
        idle();
        openCategory(0);
        assertEquals("Ask the time", text(R.id.feTitleText));
        assertEquals("Ask someone for the time.", text(R.id.feDescriptionText));
        assertEquals("Exercise 3/3", title());
        tapRing(1);
        // After reopening, the tap must count down the exercise now shown, not the first one in
        // the category.
        assertEquals("the tap counts down the exercise shown", "2", text(R.id.feTextProgress));
        assertEquals("Ask the time", text(R.id.feTitleText));

        tapRing(2);
        activity.onBackPressed();
        idle();
        openCategory(0);
        // All three exercises are saved as passed, so reopening goes straight to the finished
        // state.
        assertEquals("every exercise passed: the category is done", "finish", text(R.id.feTextProgress));
    }

    @Test
    public void finishingACategoryUnlocksTheNextUntilTheLast() {
        start(null);
        openCategory(0);
        // Each round finishes one category, checks the snackbar and the logged category index,
        // then takes the action to the next category. Three rounds reach the fourth and last
        // category.
        for (int category = 0; category < 3; category++) {
            tapRing(12);
            assertEquals("finish", text(R.id.feTextProgress));
            assertEquals("Category done. Go to the next one?", snackbar(android.support.design.R.id.snackbar_text));
            assertTrue(loggedEvent("all_exercise_complete", "category=" + category));
            activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
            idle();
            assertEquals(FIRST_TITLES[category + 1], text(R.id.feTitleText));
        }
        tapRing(12);
        assertEquals("finish", text(R.id.feTextProgress));
        // The last category has no next one, so the snackbar text changes instead of offering a
        // move.
        assertEquals("All categories are done.", snackbar(android.support.design.R.id.snackbar_text));

        activity.onBackPressed();
        idle();
        // After all four categories are finished, every row in the list is enabled.
        for (int i = 0; i < 4; i++) {
            assertTrue(row(R.id.fragmentCategoryRecyclerView, i).itemView.isEnabled());
        }
        assertNull("the snackbar leaves with its screen", activity.findViewById(android.support.design.R.id.snackbar_text));
    }

    @Test
    public void rateDialogShowsOnceFromTheThirdPassedExercise() {
        start(null);
        openCategory(0);
        // Seven taps are 4 + 3: exercise 1 is passed and left, and exercise 2 reaches zero. That
        // makes two passed exercises, with no dialog yet.
        tapRing(7);
        assertNull("two passed", ShadowDialog.getLatestDialog());
        // The fourth of these taps passes the third exercise, and that is when the dialog first
        // shows.
        tapRing(4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("If you like the app, please rate it.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.my.pikup",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(loggedEvent("app_rate", ""));

        // One more tap reaches the snackbar. The three taps that follow pass an exercise in the
        // next category, and the same dialog object must still be the latest one.
        tapRing(1);
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
        tapRing(3);
        assertSame("answered: not shown again", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogWaitsForANewVersionOnceAnswered() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("PikupPreference", 0);
        // Storing 0 marks the running version as already answered, as the first assertion relies
        // on.
        preferences.edit().putBoolean("KEY_IS_SHOWED_APP_RATE", true).putInt("KEY_RATED_APP_VERSION", 0).commit();
        start(null);
        openCategory(0);
        finishCategoryAndGoOn();
        assertNull("answered for this version", ShadowDialog.getLatestDialog());

        // With -1 the stored version differs from the running one, so the next passed exercise
        // brings the dialog back.
        preferences.edit().putInt("KEY_RATED_APP_VERSION", -1).commit();
        tapRing(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", email.getData().getSchemeSpecificPart());
        assertTrue(loggedEvent("support_email", ""));
        // Answering with the negative button sets the shown flag again and stores the running
        // version, which is read back as 0.
        assertTrue(preferences.getBoolean("KEY_IS_SHOWED_APP_RATE", false));
        assertEquals(0, preferences.getInt("KEY_RATED_APP_VERSION", -1));
    }
}
