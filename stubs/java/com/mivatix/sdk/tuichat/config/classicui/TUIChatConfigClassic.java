/* Stand-in for the chat UI kit's TUIChatConfigClassic (outside code, not in this project): holds the settings of the (absent) chat page. */
package com.mivatix.sdk.tuichat.config.classicui;

public class TUIChatConfigClassic {
    private static boolean enableTypingIndicator = true;
    private static boolean messageReadReceiptNeeded = true;
    private static int[] hiddenLongPressItems = new int[0];
    private static int[] hiddenMoreMenuItems = new int[0];

    public static void setEnableTypingIndicator(boolean enable) {
        enableTypingIndicator = enable;
    }

    public static void setMessageReadReceiptNeeded(boolean needed) {
        messageReadReceiptNeeded = needed;
    }

    public static void hideItemsWhenLongPressMessage(int[] items) {
        hiddenLongPressItems = items.clone();
    }

    public static void hideItemsInMoreMenu(int[] items) {
        hiddenMoreMenuItems = items.clone();
    }
}
