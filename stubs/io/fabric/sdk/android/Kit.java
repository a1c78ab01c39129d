package io.fabric.sdk.android;

/** Stand-in for Fabric's Kit: one feature set handed to Fabric.with. */
public abstract class Kit {
}
