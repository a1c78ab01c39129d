/*
 * Initializes TrueTime network time with a 15-second connection timeout, printing any IOException
 * instead of throwing it.
 */
package com.my.pikup.view.activity

import com.instacart.library.truetime.TrueTime
import java.io.IOException

internal object SyncTimeRunnable : Runnable {
    override fun run() {
        try {
            TrueTime.build().withConnectionTimeout(15000).initialize()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
}
