/* Stand-in for the chat UI kit's FriendConfig (outside code, not in this project): holds the items hidden on the (absent) contact page. */
package com.mivatix.sdk.tuichat.config;

public class FriendConfig {
    private static int[] hiddenContactItems = new int[0];

    public static void hideItemsInContactConfig(int[] items) {
        hiddenContactItems = items.clone();
    }
}
