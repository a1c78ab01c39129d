/*
 * Exposes the app-wide analytics logger and opens a per-activity component from an ActivityModule.
 */
package com.my.pikup.di.component;

import com.my.pikup.di.module.ActivityModule;
import com.my.pikup.manager.AnalyticsLogger;

public interface AppComponent {

    AnalyticsLogger getAnalyticsLogger();

    MainActivityComponent newActivityComponent(ActivityModule module);
}
