/*
 * Stores the user name and user id as strings under the keys "user" and "user_id" through the
 * Preferences base class. Each getter passes an empty string as the default.
 */
package com.my.pikup.manager;

import android.content.SharedPreferences;

public final class UserPreferences extends Preferences {

    public UserPreferences(SharedPreferences preference) {
        super(preference);
    }


    public final String getUser() {
        return this.getString("user", "");
    }

   public final void setUser(String value) {
       this.putString("user", value);
    }

    public final String getUserId() {
       return this.getString("user_id", "");
    }

    public final void setUserId(String value) {
       this.putString("user_id", value);
    }
}
