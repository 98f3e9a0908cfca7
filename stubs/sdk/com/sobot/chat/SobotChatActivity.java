// Stand-in for the Sobot customer-service SDK (no registry serves it, and its chat needs the maker's key and
// service, which can't be had here): start opens a plain screen saying for whom the chat was started.
package com.sobot.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class SobotChatActivity extends Activity {
    private static final String EXTRA_USER = "user";

    public static void start(Context context, String user) {
        context.startActivity(new Intent(context, SobotChatActivity.class).putExtra(EXTRA_USER, user));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("在线客服：" + getIntent().getStringExtra(EXTRA_USER));
        setContentView(text);
    }
}
