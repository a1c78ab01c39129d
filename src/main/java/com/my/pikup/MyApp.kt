/*
 * Application subclass that builds the app-wide dependency graph once at startup and keeps it for
 * other components to inject from.
 */
package com.my.pikup

import android.app.Application
import com.my.pikup.di.component.AppComponent
import com.my.pikup.di.component.DaggerAppComponent
import com.my.pikup.di.module.AppModule

class MyApp : Application() {
    /**
     * This is lateinit, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.builder().setAppModule(AppModule(this)).build()
    }
}
