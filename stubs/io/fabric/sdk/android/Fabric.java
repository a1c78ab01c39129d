package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Fabric: with() keeps the kits. */
public final class Fabric {
    private static final List<Kit> kits = new ArrayList<>();

    public static void with(Context context, Kit... newKits) {
        // Appends on every call and starts no kit, unlike Fabric, which initializes the kits it is
        // given.
        kits.addAll(Arrays.asList(newKits));
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
