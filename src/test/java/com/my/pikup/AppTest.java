/*
 * Base class for Robolectric tests that launch MainActivity and drive it through its views. Before
 * each test, background Rx work is moved onto the calling thread. After each test, the activity is
 * torn down and global state is cleared, so tests stay independent: sticky events, the signed-in
 * Firebase user and the RxJava hooks. The helpers read text, click list rows, tap the progress
 * ring and pick drawer items. Each one drains the main looper before returning, so assertions see
 * the settled UI.
 */
package com.my.pikup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.my.pikup.view.activity.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity through MyApp as a user would, with the background scheduler run in place. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void runBackgroundWorkInPlace() {
        // This replaces every Schedulers.io() use with trampoline. Without it, Rx chains would
        // finish on another thread after the assertions had already run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopActivity() {
        // controller is still null when a test never called start(), and then the lifecycle
        // teardown is skipped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        FirebaseAuth.getInstance().signOut();
        RxJavaPlugins.reset();
    }

    protected MainActivity start(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // returning.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    protected RecyclerView.ViewHolder row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Robolectric does no real layout pass, so the list is measured and laid out at 1000x4000
        // px by hand. Without this, findViewHolderForAdapterPosition finds no holder and returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    protected void openCategory(int position) {
        row(R.id.fragmentCategoryRecyclerView, position).itemView.performClick();
        idle();
    }

    protected void tapRing(int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.feCircularProgressbar).performClick();
            idle();
        }
    }

    protected void selectMenu(int itemId) {
        android.support.design.widget.NavigationView menu = activity.findViewById(R.id.amNavigationView);
        menu.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Messages written to the log under the tag, such as the analytics events. */
    protected static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Whether the analytics event was logged with a bundle holding the detail. */
    protected static boolean loggedEvent(String event, String detail) {
        for (String message : logged("FirebaseAnalytics")) {
            // The space after the name stops an event from matching a longer name that starts with
            // it. An empty detail matches any message, because every string contains the empty
            // string.
            if (message.startsWith(event + " ") && message.contains(detail)) {
                return true;
            }
        }
        return false;
    }
}
