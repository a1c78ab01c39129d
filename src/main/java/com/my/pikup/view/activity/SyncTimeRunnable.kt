package com.my.pikup.view.activity

import com.instacart.library.truetime.e
import java.io.IOException

internal object SyncTimeRunnable : Runnable {
    override fun run() {
        try {
            e.c().a(15000).d()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
}
