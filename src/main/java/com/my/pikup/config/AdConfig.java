/*
 * Holds one static app ID string and exposes it through the shared companion object's getAppId,
 * which reads the private field directly.
 */
package com.my.pikup.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdConfig {
    public static final AdConfig.AdConfigCompanion companion = new AdConfig.AdConfigCompanion(null);
    private static String appId = "ca-app-pub-0000000000000000~0000000000";

    public static final class AdConfigCompanion {
        public final String getAppId() {
            return AdConfig.appId;
        }

        private AdConfigCompanion() {
        }

        /**
         * Ignores marker and delegates to the private constructor.
         */
        public AdConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
