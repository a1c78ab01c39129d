/*
 * Supplies application-wide objects derived from MyApp: the application context, a
 * SharedPreferences file, and a Storage built on a given context. The factories call these
 * methods, feeding provideContext's result to the other two.
 */
package com.my.pikup.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.my.pikup.MyApp;
import com.my.pikup.model.local.Storage;

/**
 * Provides application-level dependencies
 *
 */
public final class AppModule {

    private final MyApp application;

    public AppModule(MyApp application) {
        this.application = application;
    }


    public final Context provideContext() {
        // Returns the application context rather than the application itself.
        Context applicationContext = this.application.getApplicationContext();
        return applicationContext;
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Every reader of this provider gets the same named file,
        // so changing the name would orphan values saved earlier.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PikupPreference", 0);
        return sharedPreferences;
    }

    public final Storage provideStorage(Context context) {
        return new Storage(context);
    }
}
