/*
 * Wraps the shared FirebaseRemoteConfig instance. The constructor turns developer mode off and
 * installs defaults from an XML resource. fetchConfig then downloads values and activates them on
 * success, so callers read defaults until a fetch completes.
 */
package com.my.pikup.manager;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.my.pikup.R;

public final class RemoteConfigManager {

  private final FirebaseRemoteConfig firebaseConfig;

  public RemoteConfigManager() {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    this.firebaseConfig = remoteConfig;

    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
    this.firebaseConfig.setConfigSettings(settingsBuilder.setDeveloperModeEnabled(false).build());
    // Defaults are set before any fetch, so reads return the XML values until fetched values are
    // activated.
    this.firebaseConfig.setDefaults(R.xml.remote_config_defaults);
  }

  public final void fetchConfig(AppCompatActivity activity) {
    // Cache expiration is in seconds. With the settings applied by the constructor the value stays
    // at 3600, so values fetched within the last hour are reused instead of being downloaded
    // again.
    long cacheExpiration = 3600L;
    // In developer mode the cached values are never reused
    if(firebaseConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
      cacheExpiration = 0L;
    }

      firebaseConfig
      .fetch(cacheExpiration)
      .addOnCompleteListener((Activity)activity, new OnCompleteListener<Void>() {
          @Override
          public final void onComplete(Task<Void> task) {
              // On failure nothing is activated, and the previously active or default values stay
              // in effect.
              if(task.isSuccessful()) {
                  firebaseConfig.activateFetched();
              }
          }
      });
    }

}
