/*
 * Base for activities that build their own dependency component from the application's component.
 * The subclass injects itself before super.onCreate runs, so injected fields are set before the
 * platform restores state. Back pops a fragment while more than one entry is on the back stack and
 * finishes the activity on the last one. The toolbar home button behaves the same way.
 */
package com.my.pikup.view.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.my.pikup.MyApp
import com.my.pikup.di.component.MainActivityComponent
import com.my.pikup.di.module.ActivityModule

abstract class BaseActivity : AppCompatActivity() {
    lateinit var activityComponent: MainActivityComponent

    abstract fun injectComponent(activityComponent: MainActivityComponent)

    override fun onBackPressed() {
        val fm = supportFragmentManager

        if (fm.backStackEntryCount > 1) {
            fm.popBackStack()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent = (applicationContext as MyApp).component.newActivityComponent(ActivityModule(this))
        injectComponent(activityComponent)
        super.onCreate(savedInstanceState)
    }
}
