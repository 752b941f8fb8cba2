/*
 * Registers a broadcast receiver, passing RECEIVER_EXPORTED only on API levels above 33 (TIRAMISU)
 * and using the two-argument overload on all others.
 */
package com.mivatix.lib.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class RegisterReceiverUtil {

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter, Context context) {
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

}
