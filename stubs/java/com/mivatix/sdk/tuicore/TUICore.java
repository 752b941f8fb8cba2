/*
 * Stand-in for the chat UI kit's TUICore (outside code, not in this project): events are only
 * logged, and the one page the project opens, "TUIC2CChatActivity", is started as the plain
 * TUIC2CChatActivity stand-in with the caller's Bundle.
 */
package com.mivatix.sdk.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mivatix.lib.base.app.MivaTixUtil;

import java.util.Map;

public class TUICore {

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        Log.d("TUICore", key + "/" + subKey);
    }

    public static void startActivity(String activityName, Bundle param) {
        if (!"TUIC2CChatActivity".equals(activityName)) {
            Log.w("TUICore", "no page " + activityName);
            return;
        }
        Context context = MivaTixUtil.getContext();
        Intent intent = new Intent(context, TUIC2CChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) intent.putExtras(param);
        context.startActivity(intent);
    }
}
