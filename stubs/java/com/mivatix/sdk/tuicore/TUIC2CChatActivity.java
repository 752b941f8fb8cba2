/*
 * Stand-in for the chat UI kit's one-to-one chat page (outside code, not in this project): shows
 * the chatName and chatId it was started with, nothing more.
 */
package com.mivatix.sdk.tuicore;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TUIC2CChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        String name = getIntent().getStringExtra("chatName");
        text.setText((name != null ? name + "\n" : "") + getIntent().getStringExtra("chatId"));
        setContentView(text);
    }
}
