/*
 * Hosts the fragment container behind a navigation drawer and a banner ad, and shows pushed
 * messages as dialogs. onCreate wires up the drawer, crash reporting, ads and push topic, and
 * shows the category screen once categories are saved. While started, the activity is registered
 * on the EventBus, so sticky MessageEvent and AuthUser events arrive on the main thread. Each
 * handler removes its event so it is handled only once. Drawer items either launch outside actions
 * or navigate through FragmentNavigator.
 */
package com.my.pikup.view.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import io.fabric.sdk.android.Fabric
import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.my.pikup.AppIds
import com.my.pikup.R
import com.my.pikup.config.AdConfig
import com.my.pikup.di.component.MainActivityComponent
import com.my.pikup.manager.ExerciseRepository
import com.my.pikup.manager.GoogleAuthManager
import com.my.pikup.manager.RemoteConfigManager
import com.my.pikup.manager.TaskExecutor
import com.my.pikup.manager.UserPreferences
import com.my.pikup.model.event.AuthUser
import com.my.pikup.model.event.MessageEvent
import com.my.pikup.util.openStorePage
import com.my.pikup.util.sendFeedbackEmail
import com.my.pikup.util.shareApp
import com.my.pikup.view.FragmentNavigator
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(),
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set by injectComponent, which BaseActivity.onCreate calls before super.onCreate, so these
     * fields are ready by the time onCreate reads them.
     */
    @Inject
    internal lateinit var navigator: FragmentNavigator
    @Inject
    internal lateinit var exerciseManager: ExerciseRepository
    @Inject
    internal lateinit var fbRemoteConfigManager: RemoteConfigManager
    @Inject
    internal lateinit var asyncManager: TaskExecutor

    @Inject
    internal lateinit var userManager: UserPreferences

    @Inject
    internal lateinit var authManager: GoogleAuthManager

    private fun showMessageDialog(title: String, description: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels id 0, the id every push notification uses, because the dialog now shows that
        // message.
        notificationManager.cancel(0)

        val alertDialogBuilder = AlertDialog.Builder(this@MainActivity)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(description)
        // The dialog is not cancelable, so it closes only through its buttons.
        alertDialogBuilder.setCancelable(false)

        // A description that is a valid URL gets Cancel and Open buttons, and Open views it with
        // ACTION_VIEW. Any other text gets a single dismiss button.
        if (URLUtil.isValidUrl(description)) {
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, CancelClickListener)

            alertDialogBuilder.setPositiveButton(R.string.open) { dialog, _ ->
                dialog.dismiss()

                val openLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(description))
                startActivity(openLinkIntent)
            }
        } else {
            alertDialogBuilder.setPositiveButton(android.R.string.yes, OkClickListener)
        }

        alertDialogBuilder.show()
    }

    private fun setupAds() {
        val adRequest = AdRequest.Builder().build()

        findViewById<AdView>(AppIds.ViewIds.adView).loadAd(adRequest)

        // The banner becomes visible on each successful load and is hidden on failure.
        findViewById<AdView>(AppIds.ViewIds.adView).adListener = object : AdListener() {
            override fun onAdLoaded() {
                findViewById<AdView>(AppIds.ViewIds.adView).visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(i: Int) {
                findViewById<AdView>(AppIds.ViewIds.adView).visibility = View.GONE
            }
        }
    }

    override fun injectComponent(activityComponent: MainActivityComponent) {
        activityComponent.injectMainActivity(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_app_rate -> openStorePage()
            R.id.action_sharing -> shareApp()
            R.id.action_feedback -> sendFeedbackEmail()
            // History waits for exercises to be saved, then shows the category screen; the
            // callback's argument is ignored.
            R.id.action_history -> exerciseManager.ensureExercisesSaved { _ ->
                navigator.showCategoryFragment()
            }
            R.id.action_category -> navigator.showCategoryFragment()
            R.id.action_chat -> {
                // The auth screen is shown when neither a user nor an id is stored; onAuthEvent
                // fills both in later.
                if (userManager.userId == "" && userManager.user == "") {
                    navigator.showAuthFragment()
                } else {
                    navigator.showChatFragment(userManager.user, userManager.userId)
                }
            }
        }

        // Every item, including unknown ids, closes the drawer and is reported as handled.
        findViewById<DrawerLayout>(AppIds.ViewIds.amDrawerLayout).closeDrawer(GravityCompat.START)

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to authManager, whatever its request code.
        authManager.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAuthEvent(event: AuthUser) {
        // Removing the sticky event keeps it from being delivered again when onStart registers
        // again.
        EventBus.getDefault().removeStickyEvent(event)

        navigator.showChatFragment(event.userName, event.userUid)

        // Once stored, these values make later chat selections open the chat directly.
        userManager.user = event.userName
        userManager.userId = event.userUid
    }

    override fun onBackPressed() {
        // An open drawer consumes the back press; otherwise BaseActivity pops a fragment or
        // finishes.
        if (findViewById<DrawerLayout>(AppIds.ViewIds.amDrawerLayout) != null
                && findViewById<DrawerLayout>(AppIds.ViewIds.amDrawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(AppIds.ViewIds.amDrawerLayout).closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any findViewById below.
        setContentView(R.layout.activity_main)

        Fabric.with(this, Crashlytics())

        FirebaseMessaging.getInstance().subscribeToTopic("all")

        val toggle = object : ActionBarDrawerToggle(this, findViewById<DrawerLayout>(AppIds.ViewIds.amDrawerLayout), findViewById<Toolbar>(AppIds.ViewIds.toolbar), R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {}

        findViewById<DrawerLayout>(AppIds.ViewIds.amDrawerLayout).addDrawerListener(toggle)

        findViewById<NavigationView>(AppIds.ViewIds.amNavigationView).setNavigationItemSelectedListener(this)

        toggle.syncState()

        MobileAds.initialize(this, AdConfig.companion.getAppId())

        setTitle(R.string.app_name)

        // The category screen is shown only when saving categories succeeds, meaning the throwable
        // is null.
        exerciseManager.ensureCategoriesSaved { throwable ->
            if (throwable == null) {
                navigator.showCategoryFragment()
            }
        }

        fbRemoteConfigManager.fetchConfig(this)

        setupAds()

        // These extras come from a notification tapped while offline; both must be present for the
        // dialog to show.
        if (intent != null) {
            val description = intent.getStringExtra("description")
            val title = intent.getStringExtra("title")

            if (title != null && description != null) {
                showMessageDialog(title, description)
            }
        }

        // Handed to the executor instead of run here, because it waits on the network for up to
        // its timeout.
        asyncManager.execute(SyncTimeRunnable)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.side_menu, menu)
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        // Handled once like onAuthEvent; the dialog also clears the notification.
        EventBus.getDefault().removeStickyEvent(event)
        showMessageDialog(event.title, event.description)
    }

    override fun onPause() {
        super.onPause()
        findViewById<AdView>(AppIds.ViewIds.adView).pause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<AdView>(AppIds.ViewIds.adView).resume()
    }

    override fun onDestroy() {
        // The ad view is destroyed before super.onDestroy tears down the activity.
        findViewById<AdView>(AppIds.ViewIds.adView).destroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The same isRegistered(this) test guards onStart and onStop; keep the pair matched.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
