/*
 * Full-screen picker where the user ticks several people from a list loaded by customer id. A
 * caller starts it through newIntent or newIntentWithCusID, passing users who should start out
 * checked. initData reads the extras and asks CommonMultiplyChoicePresenter for the list. The
 * presenter calls back into onHandlerGetResultSuccess or onHandlerGetResultFailed and toggles the
 * progress bar. Loaded users whose ids match the preselected ones are marked checked before the
 * adapter is built. Row taps flip the checked flag on the data items. On back, getResultData
 * returns the checked users with RESULT_OK.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.listener.RecyclerItemClickListener;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommonMultiplyChoiceActivity extends AppBaseActivity implements ICommonMultiplyChoiceView {

    /**
     * The only type initData handles; any other type shows the empty-list message without loading.
     */
    public static final int TYPE_CHOICE_USER = 0;
    private static final String EXTRA_PARCELABLE = "parcelable";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_INTENT_CUSTOMER_ID = "intent_customer_id";

    /**
     * Carries no customer id, so initData reads 0 and shows the empty-list message instead of
     * loading.
     */
    public static Intent newIntent(Context context, ArrayList<Parcelable> lstSelectedData, int type) {
        Intent intent = new Intent(context, CommonMultiplyChoiceActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, lstSelectedData);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    /**
     * Only a nonzero customerId makes initData request the user list.
     */
    public static Intent newIntentWithCusID(Context context, ArrayList<Parcelable> lstSelectedData, int type, int customerId) {
        Intent intent = new Intent(context, CommonMultiplyChoiceActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, lstSelectedData);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_INTENT_CUSTOMER_ID, customerId);
        return intent;
    }

    private RecyclerView recyclerView;
    /**
     * Users the caller passed in as already selected; each is matched by user id against the
     * loaded list.
     */
    private ArrayList<Parcelable> mParcelableList;
    /**
     * Stays null until the first successful load; onBackPressed checks this before reading the
     * selection.
     */
    private CommonMultiplyChoiceAdapter mAdapter;
    private int mType;

    private ICommonMultiplyChoicePresenter mPresenter;
    private TextView tvMsg;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(false);
        getToolbar().setVisibility(View.GONE);
        setContentView(R.layout.activity_common_multiply_choice);
        initView();
        initData();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvMsg = (TextView) findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A 1-pixel grey divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(1F, Color.parseColor("#e0e0e0")));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rv, View view, int position) {
                // The checked state lives on the data item, so flipping it and rebinding the
                // single row makes onBindViewHolder redraw the checkbox and its colour.
                Parcelable data = mAdapter.getItem(position);
                if (data instanceof ChoiceUser) {
                    ChoiceUser choiceUser = (ChoiceUser) data;
                    choiceUser.setChecked(!choiceUser.isChecked());
                    mAdapter.notifyItemChanged(position);
                }
            }
        }));
    }

    /**
     * Walks the adapter data in order and keeps the ChoiceUser items that are checked; for
     * example, rows A, B and C with only B ticked give a list of one. It sets that list as the OK
     * result and also returns the intent. mAdapter must be non-null first.
     */
    public Intent getResultData() {
        Intent intent = new Intent();
        List<ChoiceUser> selectedlist = new ArrayList<>();
        for (Parcelable parcelable : mAdapter.getData()) {
            if (parcelable instanceof ChoiceUser && ((ChoiceUser) parcelable).isChecked()) {
                selectedlist.add((ChoiceUser) parcelable);
            }
        }
        // List is not Serializable, so the cast to ArrayList lets putExtra accept it; the caller
        // reads it back under "choiceUserList".
        intent.putExtra("choiceUserList",(ArrayList)selectedlist);
        setResult(Activity.RESULT_OK, intent);
        return intent;
    }

    private void initData() {
        Intent intent = getIntent();
        // May be null when the caller passed no selection; the success handler checks for that.
        mParcelableList = intent.getParcelableArrayListExtra(EXTRA_PARCELABLE);
        mType = intent.getIntExtra(EXTRA_TYPE, TYPE_CHOICE_USER);
        mPresenter = new CommonMultiplyChoicePresenter(this);
        switch (mType) {
            case TYPE_CHOICE_USER:
                // 0 is the default and means no customer was given, so nothing is requested.
                int intentCustomerId = intent.getIntExtra(EXTRA_INTENT_CUSTOMER_ID, 0);
                if (intentCustomerId != 0) {
                    mPresenter.getUsersByCustomerId(intentCustomerId);
                } else {
                    onHandlerGetResultFailed("空空如也");
                }
                break;
            default:
                onHandlerGetResultFailed("空空如也");
                break;
        }
    }

    /**
     * The toolbar is hidden, so back is the way out: once the list has loaded it hands the checked
     * users to the caller.
     */
    @Override
    public void onBackPressed() {
        if (mAdapter != null) {
            // Before a load there is no adapter, no result is set, and the caller gets the default
            // cancelled result.
            getResultData();
        }
        // The result has to be set before super finishes the activity, or it would not reach the
        // caller.
        super.onBackPressed();
    }

    @Override
    public void onHandlerGetResultSuccess(ArrayList<Parcelable> lstData) {
        // A null list shows the empty-list message; an empty non-null list hides the message and
        // builds an adapter with no rows.
        if (lstData != null) {
            tvMsg.setVisibility(View.GONE);
            if (mParcelableList != null) {
                // Each pair of preselected and loaded users is compared; for example, preselected
                // ids 5 and 9 against loaded ids 3, 5 and 7 check only 5, and 9 is ignored.
                for (Parcelable parcelable : mParcelableList) {
                    for (Parcelable data : lstData) {
                        if (parcelable instanceof ChoiceUser && data instanceof ChoiceUser) {
                            if (((ChoiceUser) parcelable).getUserId()==((ChoiceUser) data).getUserId()) {
                                ((ChoiceUser) data).setChecked(true);
                            }
                        }
                    }
                }
            }
            // Each success builds a new adapter over the loaded list, which replaces any earlier
            // one and its checked states.
            mAdapter = new CommonMultiplyChoiceAdapter(this, lstData);
            recyclerView.setAdapter(mAdapter);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("空空如也");
        }
    }

    @Override
    public void onHandlerGetResultFailed(String msg) {
        // Used both for request failures, with the server or network message, and for the
        // missing-customer case.
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText(msg);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
