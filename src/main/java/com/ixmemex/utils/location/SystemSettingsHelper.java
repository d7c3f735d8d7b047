/*
 * Reads a named system setting by checking the secure table, then the system table and, from
 * Android 4.2 on, the global table, returning the first value that differs from the caller's
 * default. A setting missing from a table makes that lookup throw, and these exceptions are
 * swallowed. So both a failed lookup and a value equal to the default fall through to the next
 * table, and finally to the default itself.
 */
package com.ixmemex.utils.location;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class SystemSettingsHelper {

    public static long getLong(Context context, String name, long def) {
        long result = 0;
        try {
            result = Settings.Secure.getLong(context.getContentResolver(), name);

            // A stored value equal to def counts as a miss: with def 0, a secure value of 0 and a
            // system value of 5, the result is 5.
            if (result != def)
                return result;
        } catch (Throwable ignore) {
        }

        try {
            result = Settings.System.getLong(context.getContentResolver(), name);
            if (result != def)
                return result;
        } catch (Throwable ignore) {
        }


        // The global settings table is only available from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                result = Settings.Global.getLong(context.getContentResolver(), name);
                if (result != def)
                    return result;
            } catch (Throwable ignore) {
            }
        }

        return def;
    }

    public static int getInt(Context context, String name, int def) {
        int result = 0;
        try {
            // LocationImpl passes LOCATION_MODE_OFF as the default, so an off value in one table
            // does not hide a value other than off in a later table.
            result = Settings.Secure.getInt(context.getContentResolver(), name);
            if (result != def)
                return result;
        } catch (Throwable ignore) {
        }

        try {
            result = Settings.System.getInt(context.getContentResolver(), name);
            if (result != def)
                return result;
        } catch (Throwable t) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                result = Settings.Global.getInt(context.getContentResolver(), name);
                if (result != def)
                    return result;
            } catch (Throwable ignore) {
            }
        }

        return def;
    }

}
