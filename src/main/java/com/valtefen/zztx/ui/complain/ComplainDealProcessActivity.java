/*
 * Shows a read-only list of complaint handling log entries supplied by the caller. newIntent puts
 * the list into the intent under one key. onCreate reads it back from that key and hands it to
 * ComplainDealAdapter inside a vertical linear list.
 */
package com.valtefen.zztx.ui.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ComPlainChatlogs;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

public class ComplainDealProcessActivity extends AppBaseActivity {

    /**
     * The same key is used to write the extra in newIntent and to read it in onCreate.
     */
    private final static String KEY_CHAT_LOGS = "chart_logs";

    private RecyclerView recyclerView;

    private ArrayList<ComPlainChatlogs> chatlogsArrayList;

    private ComplainDealAdapter mAdapter;

    /**
     * Callers should build the intent here so that the extra key matches the one onCreate reads.
     */
    public static Intent newIntent(Context context, ArrayList<ComPlainChatlogs> logs) {
        Intent intent = new Intent(context, ComplainDealProcessActivity.class);
        intent.putExtra(KEY_CHAT_LOGS, logs);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_complain_deal_process);
        recyclerView = findViewById(R.id.recycler_view);

        chatlogsArrayList = getIntent().getParcelableArrayListExtra(KEY_CHAT_LOGS);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // If the extra is missing, no adapter is set and the list stays empty.
        if(chatlogsArrayList != null) {
            mAdapter = new ComplainDealAdapter(this, chatlogsArrayList);
            recyclerView.setAdapter(mAdapter);
        }
    }
}
