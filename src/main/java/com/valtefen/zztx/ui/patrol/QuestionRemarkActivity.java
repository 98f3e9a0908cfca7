/*
 * Lets the user edit one remark string and hands it back to the launching screen. On first
 * creation the text comes from the intent's remark extra; after recreation it comes from the saved
 * state. The same key is used for the saved state and for the result intent. The field's live text
 * is saved, so unsaved edits survive a configuration change.
 */
package com.valtefen.zztx.ui.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;

public class QuestionRemarkActivity extends AppBaseActivity {
    public static final String EXTRA_REMARK = "remark";
    private EditText etMessage;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_question_remark);
        // initData must run before initViews, because initViews copies remark into the field.
        initData(savedInstanceState);
        initViews();
    }

    private void initViews() {
        etMessage = (EditText) findViewById(R.id.et_message);
        etMessage.setText(remark);
    }

    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            remark = getIntent().getStringExtra(EXTRA_REMARK);
        } else {
            remark = savedInstanceState.getString(EXTRA_REMARK);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current field text is stored rather than remark, so edits made since creation are
        // what initData restores.
        outState.putString(EXTRA_REMARK, etMessage.getText().toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_question_remark, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home/up arrow goes back; any other selected item returns the current text with RESULT_OK
     * and closes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        Intent data = new Intent();
        // The reply uses the same extra key the caller used to pass the starting text, so the
        // caller reads it back with EXTRA_REMARK.
        data.putExtra(EXTRA_REMARK, etMessage.getText().toString());
        setResult(RESULT_OK, data);
        finish();
        return true;
    }
}
