/*
 * Static helpers over a Context: reading the app's version code and reading a text asset into a
 * string. Both wrap their whole body in a catch of Throwable and pass it to sneakyThrow, so a
 * missing package or asset surfaces as the original exception without a throws clause.
 */
package com.my.pikup.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidUtils {
    public static final int getVersionCode(Context $receiver) {
        try {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            // Flags 0 requests no extra package data; only versionCode is read.
            return $receiver.getPackageManager().getPackageInfo($receiver.getPackageName(), 0).versionCode;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String readAsset(Context context, String fileName) {
        try {
            Intrinsics.checkParameterIsNotNull(context, "$receiver");
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            StringBuilder buf = new StringBuilder();
            InputStream stream = context.getAssets().open(fileName);
            BufferedReader inputStr = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String str;
            // readLine drops each line break and none is added back, so a file with the lines "{"
            // and "}" reads as "{}".
            while ((str = inputStr.readLine()) != null) {
                if (str == null) {
                    str = "";
                }
                buf.append(str);
            }
            // Closing the reader also closes the wrapped asset stream.
            inputStr.close();
            String result = buf.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, "buf.toString()");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
