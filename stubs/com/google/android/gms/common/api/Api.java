package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Api: names an API that a GoogleApiClient can use. */
public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }
}
