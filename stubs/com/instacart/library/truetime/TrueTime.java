package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.util.Date;

/**
 * Stand-in for TrueTime. There is no time server here: initialize takes the device clock as the
 * reference, and now() adds the time elapsed since.
 */
public final class TrueTime {
    private static final TrueTime instance = new TrueTime();

    private static long referenceMillis;
    private static long referenceElapsed;
    private static volatile boolean initialized;

    public static TrueTime build() {
        return instance;
    }

    /** No server is asked, so there is nothing to time out. */
    public TrueTime withConnectionTimeout(int ms) {
        return this;
    }

    public void initialize() throws IOException {
        referenceMillis = System.currentTimeMillis();
        referenceElapsed = SystemClock.elapsedRealtime();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime is not initialized");
        }
        return new Date(referenceMillis + SystemClock.elapsedRealtime() - referenceElapsed);
    }
}
