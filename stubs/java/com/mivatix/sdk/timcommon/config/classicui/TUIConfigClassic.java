/* Stand-in for the chat UI kit's TUIConfigClassic (outside code, not in this project): holds the avatar settings of the (absent) message list. */
package com.mivatix.sdk.timcommon.config.classicui;

public class TUIConfigClassic {
    private static int messageListAvatarSize;
    private static int messageListAvatarRadius;

    public static void setMessageListAvatarSize(int size) {
        messageListAvatarSize = size;
    }

    public static void setMessageListAvatarRadius(int radius) {
        messageListAvatarRadius = radius;
    }
}
