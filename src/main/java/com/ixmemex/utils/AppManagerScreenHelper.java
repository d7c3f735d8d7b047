/*
 * Opens a system screen where the user can manage the given app, trying three intents in a fixed
 * order and stopping at the first one that some activity can handle. Each attempt has its own try
 * block, so a failure is reported to Crashlytics and the next attempt still runs. The method
 * returns true once a screen has been launched and false if none could be.
 */
package com.ixmemex.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class AppManagerScreenHelper {

    /**
     * Queries the package manager for matching activities, so startActivity is only called when a
     * handler exists. A null intent counts as unresolvable.
     */
    private static boolean intentCanBeResolved(Activity activityContext, Intent intent) {
        if (intent != null) {
            List<ResolveInfo> list = activityContext.getPackageManager().queryIntentActivities(intent, 0);
            return list != null && list.size() > 0;
        }
        return false;
    }

    // Tries the app details screen, then the Meizu security screen, then the generic app list.
    public static boolean openSettings(Activity activityContext, String packageName) {
        try {
            Intent i = new Intent();
            // Launches the settings screen as a new task and keeps it out of the recent apps list.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI such as package:com.example.app points the details screen at this
            // particular app.
            i.setData(Uri.fromParts("package", packageName, null));
            if (intentCanBeResolved(activityContext, i)) {
                activityContext.startActivity(i);
                return true;
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        try {
            Intent secureIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            secureIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            secureIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // This vendor-specific security screen takes the target package as an extra rather
            // than as intent data.
            secureIntent.putExtra("packageName", packageName);
            if (intentCanBeResolved(activityContext, secureIntent)) {
                activityContext.startActivity(secureIntent);
                return true;
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        try {
            // Last resort: this screen lists all apps rather than this one, so the user has to
            // find the app there.
            Intent settings = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            settings.addCategory(Intent.CATEGORY_DEFAULT);
            if (intentCanBeResolved(activityContext, settings)) {
                activityContext.startActivity(settings);
                return true;
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }
}
