/*
 * Plain data holder pairing an int type with a flag saying whether messages of that type exist; it
 * has only getters and setters.
 */
package com.mivatix.lib.base.message;

public class NewMessages {
    private int type;
    private boolean haveMessage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHaveMessage() {
        return haveMessage;
    }

    public void setHaveMessage(boolean haveMessage) {
        this.haveMessage = haveMessage;
    }
}
