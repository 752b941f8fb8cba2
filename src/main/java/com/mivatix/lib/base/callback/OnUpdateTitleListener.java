/*
 * Single-method callback through which one component hands another a new title string.
 */
package com.mivatix.lib.base.callback;

public interface OnUpdateTitleListener {

    void updateTitle(String title);
}
