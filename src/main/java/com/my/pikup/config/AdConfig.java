package com.my.pikup.config;

import c.b.b.b_2;

public final class AdConfig {
    /**
     * The public constructor only forwards to the private one; its argument is always passed as
     * null.
     */
    public static final AdConfig.AdConfigCompanion companion = new AdConfig.AdConfigCompanion((b_2)null);
    private static String appId = "ca-app-pub-0000000000000000~0000000000";

    public static final class AdConfigCompanion {
        public final String getAppId() {
            return AdConfig.appId;
        }

        private AdConfigCompanion() {
        }

        public AdConfigCompanion(b_2 marker) {
            this();
        }
    }
}
