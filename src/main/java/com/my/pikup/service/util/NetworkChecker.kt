/*
 * Reports whether the device has an active network that is connected, using the system
 * ConnectivityManager.
 */
package com.my.pikup.service.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this is null, and the == true check turns that into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
