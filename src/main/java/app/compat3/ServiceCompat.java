/*
 * Groups static one-line wrappers around platform calls that take a Context, a View or a
 * BaseActivity. They start a foreground service, mark a view for autofill and register broadcast
 * receivers on an activity.
 */
package app.compat3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.gardelia.korek.base.BaseActivity;
import android.content.BroadcastReceiver;

public abstract class ServiceCompat {
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        // The platform expects a service started this way to call startForeground soon after it
        // starts.
        context.startForegroundService(intent);
    }

    public static void makeImportantForAutofill(View view) {
        view.setImportantForAutofill(1);
    }

    // RECEIVER_NOT_EXPORTED registers the receiver for this app's and system broadcasts only
    public static void registerEncryptionErrorReceiver(BaseActivity baseActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        baseActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Identical to the encryption-error and my-receiver variants, with the same
     * RECEIVER_NOT_EXPORTED flag; only the name differs.
     */
    public static void registerMainBroadcastReceiver(BaseActivity baseActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        baseActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerMyReceiver(BaseActivity baseActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        baseActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
