/* Stand-in for the chat UI kit's TUIConfig (outside code, not in this project): holds the user's own profile. */
package com.mivatix.sdk.tuicore;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TUIConfig {
    private static V2TIMUserFullInfo selfInfo;

    public static void setSelfInfo(V2TIMUserFullInfo info) {
        selfInfo = info;
    }
}
