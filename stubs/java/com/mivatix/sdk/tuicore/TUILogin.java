/* Stand-in for the chat UI kit's TUILogin (outside code, not in this project): no kit pages listen here, so a profile change is only logged. */
package com.mivatix.sdk.tuicore;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TUILogin {
    public static void notifyUserInfoChanged(V2TIMUserFullInfo info) {
        Log.d("TUILogin", "user info changed: " + info.getNickname());
    }
}
