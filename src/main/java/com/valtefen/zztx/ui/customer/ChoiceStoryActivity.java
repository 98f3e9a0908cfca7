/*
 * Lets the user pick a store from a server-loaded list and returns the pick to the calling
 * activity. startActivity passes the current selection and a flag; onCreate restores them from the
 * saved state or the intent, then asks ChoiceStoryPresenter for the list. handlerLoadSuccess marks
 * the entry whose org code matches the incoming selection and fills the adapter. A tap, an empty
 * reply with no list, or the dialog shown for an empty list when the flag is set each finish the
 * activity with RESULT_OK and the chosen Stores under EXTRA_STORY.
 */
package com.valtefen.zztx.ui.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.ChoiceStoryAdapter;
import com.valtefen.zztx.entity.Store;
import com.valtefen.zztx.entity.Stores;
import com.valtefen.zztx.presenter.i.IChoiceStoryPresenter;
import com.valtefen.zztx.presenter.impl.ChoiceStoryPresenter;
import com.valtefen.zztx.ui.view.IChoiceStoryView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 选择所属门店
 */
public class ChoiceStoryActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, IChoiceStoryView {
    /**
     * Result key under which the chosen Stores is returned to the caller.
     */
    public static final String EXTRA_STORY = "choiceStory";
    public static final String EXTRA_IS_TURN = "isTurn";
    public static final String RESULT_KEY_DATA = "data";

    private ListView mListView;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;
    private ChoiceStoryAdapter mAdapter;
    private IChoiceStoryPresenter mPresenter;
    /**
     * Current selection: the one passed in or restored, then swapped for the matching list entry
     * on load, and the one returned on finish.
     */
    private Stores checked;
    private MenuItem menuOK;
    private Bundle mSavedInstanceState;
    /**
     * When true, an empty store list prompts the user to skip the store step instead of only
     * showing the empty message.
     */
    private boolean isTurnIntention;
    /**
     * Built once by showAlertDialog and reused on later empty results; dismissed in onDestroy.
     */
    private AlertDialog mAlertDialog;

    /**
     * The current selection goes in under RESULT_KEY_DATA, but the chosen store comes back under
     * EXTRA_STORY, so the caller must read the result extra by that key in onActivityResult.
     */
    public static void startActivity(Activity activity, Stores choiceStory, boolean isTurnIntention, int requestCode) {
        Intent intent = new Intent(activity, ChoiceStoryActivity.class);
        intent.putExtra(RESULT_KEY_DATA, choiceStory);
        intent.putExtra(EXTRA_IS_TURN, isTurnIntention);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that after recreation initData restores the selection from here rather than
        // from the launching intent.
        outState.putParcelable(RESULT_KEY_DATA, checked);
        outState.putBoolean(EXTRA_IS_TURN, isTurnIntention);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_story);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setTitle("门店");
        initViews();
        initData();
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        if (mSavedInstanceState == null) {
            checked = getIntent().getParcelableExtra(RESULT_KEY_DATA);
            isTurnIntention = getIntent().getBooleanExtra(EXTRA_IS_TURN, false);
        } else {
            checked = mSavedInstanceState.getParcelable(RESULT_KEY_DATA);
            isTurnIntention = mSavedInstanceState.getBoolean(EXTRA_IS_TURN);
        }
        // An empty Stores stands in when nothing was passed, so onItemClick can call setChecked on
        // it without a null check.
        if (checked == null) {
            checked = new Stores();
        }

        mPresenter = new ChoiceStoryPresenter(this);
        // The presenter is given this activity as its view; the load outcome is handled by
        // handlerLoadSuccess or handlerLoadFailed.
        mPresenter.getStory();  //请求服务器
    }

    private void setAdapter(ArrayList<Stores> data) {
        // The adapter is created on the first load and reused afterwards, so a reload replaces its
        // items instead of building a new one.
        if (mAdapter == null) {//适配器为空,直接添加数据源
            mAdapter = new ChoiceStoryAdapter(this, data);
            mListView.setAdapter(mAdapter);
        } else {//刷新数据源
            mAdapter.clear();
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        //判断适配器数量是否为空
        showResMsg(getString(R.string.toast_empty_data));
    }

    /**
     * The message is shown only while the list has no items; an empty list with isTurnIntention
     * also opens the skip dialog.
     */
    private void showResMsg(String message) {
        if (mAdapter == null || mAdapter.isEmpty()) {//提示数据为空
            tvResMsg.setText(message);
            tvResMsg.setVisibility(View.VISIBLE);
            if (isTurnIntention) {//跳过门店选择,用于选择意向的情况
                showAlertDialog();
            }
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    private void showAlertDialog() {
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            mAlertDialog = builder.setTitle("提示")
                    .setMessage("没有门店信息，请直接选择营销经理")
                    .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Builds the same "no store" result as the null-data branch of
                            // handlerLoadSuccess: fixed name and an empty org code.
                            if (checked == null) {
                                checked = new Stores();
                            }
                            checked.setOrgName("没有门店");
                            checked.setOrgCode("");
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_STORY, checked);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }).create();
        }
        // Touching outside does not close the dialog, so the user must confirm the skip.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears the old flag first so only the tapped entry is marked; if the old selection came
        // from the intent and is not in the list, this touches only that copy.
        checked.setChecked(false);
        mAdapter.getItem(position).setChecked(true);
        mAdapter.notifyDataSetChanged();
        checked = mAdapter.getItem(position);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_STORY, checked);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void handlerLoadSuccess(Store data) {
        // Callbacks that arrive after finish() was called are ignored.
        if (isFinishing()) return;
        if (data.getData() != null) {
            if (checked != null) {
                for (Stores stores : data.getData()) {
                    // A selection without an org code cannot match any entry, so every entry is
                    // skipped and none is marked.
                    if (checked.getOrgCode() == null) continue;
                    // Matching is by org code: with an incoming code "A01", the list entry with
                    // "A01" is marked checked and replaces the incoming object as the selection.
                    if (checked.getOrgCode().equals(stores.getOrgCode())) {
                        stores.setChecked(true);
                        checked = stores;
                    }
                }
            }
            setAdapter(data.getData());
        } else {
            //返回空数据，直接返回“没有门店”
            if (checked == null) {
                checked = new Stores();
            }
            // A null list is treated as "no stores": the activity returns at once with the fixed
            // name and an empty org code, without showing a list.
            checked.setOrgName("没有门店");
            checked.setOrgCode("");
            Intent intent = new Intent();
            intent.putExtra(EXTRA_STORY, checked);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void handlerLoadFailed(String error) {
        if (isFinishing()) return;
        // The error text is shown in the message view only if no list is displayed, while the
        // toast is shown every time.
        showResMsg(error);
        showShortToast(error);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
            tvResMsg.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        // A dialog still showing when the activity is destroyed is dismissed here so its window
        // does not outlive the activity.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
