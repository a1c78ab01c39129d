/*
 * Checks the app's first screen and its startup work. The list should show four named categories
 * with only the first enabled. Categories are seeded only when Storage holds fewer than four.
 * Remote config, Crashlytics, the banner ad and TrueTime should all be set up by start. Lock state
 * is read as the enabled flag of each row's item view.
 */
package com.my.pikup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.instacart.library.truetime.TrueTime;
import com.my.pikup.model.local.Storage;
import com.my.pikup.model.pojo.Category;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
    /**
     * Expected titles in list order; each index is both the Category id and the list position.
     */
    private static final String[] NAMES = {"Confidence", "Convergence", "Touch", "Hot"};

    private boolean unlocked(int position) {
        return row(R.id.fragmentCategoryRecyclerView, position).itemView.isEnabled();
    }

    @Test
    public void startShowsFourCategoriesFirstUnlocked() {
        start(null);
        System.out.println("Toolbar: " + title());
        assertEquals("Categories", title());
        for (int i = 0; i < 4; i++) {
            View row = row(R.id.fragmentCategoryRecyclerView, i).itemView;
            String name = ((TextView) row.findViewById(R.id.icTitleTextView)).getText().toString();
            System.out.println("Category: " + name + (unlocked(i) ? " (unlocked)" : " (locked)"));
            assertEquals(NAMES[i], name);
            // Only position 0 may be enabled; every later row must be locked.
            assertEquals(i == 0, unlocked(i));
            assertNotNull(((android.widget.ImageView) row.findViewById(R.id.icIconImageView)).getDrawable());
        }
    }

    @Test
    public void startSeedsOnlyWhenFewerThanFourCategoriesAreStored() {
        Storage storage = new Storage(RuntimeEnvironment.getApplication());
        // Three rows, the first two unlocked; blockingFirst waits for the save to finish before
        // the app starts.
        storage.saveArrayListInDb(Arrays.asList(new Category(0, NAMES[0], true, 0),
                new Category(1, NAMES[1], true, 0), new Category(2, NAMES[2], false, 0))).blockingFirst();
        start(null);
        // Position 1 is locked after start, which shows the stored unlocked state was overwritten
        // by the seed.
        assertFalse("three stored: the asset is seeded again", unlocked(1));

        // Tears down the first activity, so the next start builds a fresh one over the same
        // storage.
        controller.pause().stop().destroy();
        // With four rows now stored, unlocking id 2 and finding position 2 unlocked shows the
        // stored rows are kept.
        storage.saveItemInDb(new Category(2, NAMES[2], true, 0)).blockingFirst();
        start(null);
        assertTrue("four stored: kept as they are", unlocked(2));
    }

    @Test
    public void startSetsUpRemoteConfigAdsTimeAndCrashReporting() throws InterruptedException {
        long before = System.currentTimeMillis();
        start(null);
        // A fetch time no earlier than the test start shows that start triggered a fetch.
        assertTrue(FirebaseRemoteConfig.getInstance().getInfo().getFetchTimeMillis() >= before);
        assertFalse(FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled());
        assertNotNull(Fabric.getKit(Crashlytics.class));

        AdView banner = activity.findViewById(R.id.adView);
        assertEquals("no ad loads", View.GONE, banner.getVisibility());
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Polls up to 100 times at 50 ms (about 5 s), because TrueTime finishes initialising
        // asynchronously.
        for (int i = 0; i < 100 && !TrueTime.isInitialized(); i++) {
            Thread.sleep(50);
        }
        assertTrue(TrueTime.isInitialized());
    }
}
