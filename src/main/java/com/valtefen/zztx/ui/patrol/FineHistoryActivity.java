/*
 * Shows a customer's fine history in a list that can be refreshed by swiping. The customer id
 * comes from the launching intent or from saved state. onResume creates the presenter once and
 * requests the history; the view callbacks handlerLoadData, handlerLoadFailed and showProgress
 * then update the screen. The adapter is built on the first successful load and refilled on later
 * ones. Each row formats the amount, turns the server timestamp into a date label, and opens the
 * attached pictures in a gallery when the picture count is tapped.
 */
package com.valtefen.zztx.ui.patrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.fine.FileAttachmentList;
import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.presenter.i.IFineHistoryPresenter;
import com.valtefen.zztx.presenter.impl.FineHistoryPresenter;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.view.IFineHistoryView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseAdapterHelper;
import com.android.common.adapter.QuickAdapter;
import com.android.common.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class FineHistoryActivity extends AppBaseActivity implements IFineHistoryView {
    private static final String EXTRA_CUSTOMER_ID = "customerId";
    private ListView mListView;
    private QuickAdapter<FineDetail> mAdapter;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mRefreshLayout;
    private TextView tvResponseMessage;
    /**
     * Keeps up to four decimals and drops trailing zeros, so 12.5 shows as "12.5" and 3.0 as "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.####");
    /**
     * The offset is a quoted literal, so it must appear exactly in the text and is not applied as
     * a zone; parsing uses the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'", Locale.getDefault());
    /**
     * Same layout with a three-digit millisecond field, used for date strings that do not match
     * datePattern.
     */
    private SimpleDateFormat dateMillFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+08:00'", Locale.getDefault());
    /**
     * Compiled in initData from a string resource; it picks which of the two formats parses a
     * date.
     */
    private Pattern datePattern;

    private IFineHistoryPresenter mFineHistoryPresenter;

    private int customerId;
    /**
     * Kept only so initData can read the saved customer id after onCreate returns.
     */
    private Bundle mSavedInstanceState;

    /**
     * The id is read back under EXTRA_CUSTOMER_ID in initData.
     */
    public static void startActivity(Activity activity, int customerId) {
        Intent intent = new Intent(activity, FineHistoryActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_fine_history);
        this.mSavedInstanceState = savedInstanceState;
        initData();
        initViews();
    }
    /**
     * Returns null for empty or unparsable input. A string that matches datePattern is parsed with
     * dateFormat, and anything else with dateMillFormat; both results are rendered as a
     * year-month-day label.
     */
    private CharSequence getDateString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        try {

            return datePattern.matcher(dateString).matches()
                    ? DateFormat.format("yyyy年MM月dd日", dateFormat.parse(dateString))
                    : DateFormat.format("yyyy年MM月dd日", dateMillFormat.parse(dateString));
        } catch (ParseException e) {
            return null;
        }
    }
    private void initViews() {
        mListView = (ListView) findViewById(R.id.list);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        tvResponseMessage = (TextView) findViewById(R.id.tv_response_message);
        mRefreshLayout.setOnRefreshListener(refreshListener);
        // The centre progress bar starts visible, and showProgress(false) hides it when loading
        // ends.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void initData() {
        datePattern = Pattern .compile(getString(R.string.pattern_server_date));
        if (mSavedInstanceState == null) {
            // -1 when the intent carries no id.
            customerId = getIntent().getIntExtra(EXTRA_CUSTOMER_ID, -1);
        } else {
            // Falls back to the intent value when the bundle lacks the key.
            customerId = mSavedInstanceState.getInt(EXTRA_CUSTOMER_ID, getIntent().getIntExtra(EXTRA_CUSTOMER_ID, -1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check makes the first load happen once per activity instance, not on every
        // return from another screen such as the picture gallery.
        if (mFineHistoryPresenter == null) {
            mFineHistoryPresenter = new FineHistoryPresenter(this);
            mFineHistoryPresenter.getFineHistory(customerId);
        }
    }


    private void showEmptyView(boolean isShow) {
        if (isShow) {
            tvResponseMessage.setVisibility(View.VISIBLE);
            tvResponseMessage.setText("沒有数据");
        } else {
            tvResponseMessage.setText("");
            tvResponseMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadData(List<FineDetail> fineDetailList) {
        // Results that arrive after the activity has started finishing are ignored.
        if(isFinishing())
            return;

        // A null list and an empty list both count as empty.
        showEmptyView(fineDetailList == null || fineDetailList.size() == 0);

        // The first load creates and attaches the adapter; later loads, such as refreshes, reuse
        // it and replace its contents.
        if (mAdapter == null) {
            mAdapter = new QuickAdapter<FineDetail>(this, R.layout.list_fine_history_item, fineDetailList) {
                @Override
                protected void convert(BaseAdapterHelper helper, FineDetail item) {
                    helper.setText(R.id.tv_penalty_amount, decimalFormat.format(item.getPenaltyAmount()));
                    helper.setText(R.id.tv_penalty_date, getDateString(item.getBusinessDate()));
                    helper.setText(R.id.tv_sponsor, item.getFromUserName());
                    helper.setText(R.id.tv_responsible, item.getTagetUserName());
                    helper.setText(R.id.tv_type, item.getBillClassName());
                    // Shows the picture count as "*N", with "*0" when the list is null.
                    helper.setText(R.id.tv_fine_picture,item.getPicturList() == null ? "*0":"*" + item.getPicturList().size());
                    TextView tvReason = helper.getView(R.id.tv_fine_reason);
                    tvReason.setText(item.getReason());
                    // The reason view is hidden when there is no reason, so the row leaves no
                    // blank line.
                    tvReason.setVisibility(TextUtils.isEmpty(item.getReason()) ? View.GONE : View.VISIBLE);
                    // The listener is set again on every bind because rows are recycled and must
                    // point at the current item.
                    helper.getView(R.id.tv_fine_picture).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a row that has no pictures does nothing.
                            if(item.getPicturList() == null || item.getPicturList().size() == 0){
                                return;
                            }
                            ShowPictures(item.getPicturList());
                        }
                    });
                }
            };
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(fineDetailList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /***
     * 显示图片详情
     *
     * @param picturList
     */
    public void ShowPictures(List<FileAttachmentList> picturList) {
        // Each attachment path is wrapped in the picture type that the gallery screen accepts.
        ArrayList<DailyPatrolPicture> imageList = new ArrayList<>();
        for (FileAttachmentList picturePath : picturList) {
            DailyPatrolPicture dailyPatrolPicture = new DailyPatrolPicture();
            dailyPatrolPicture.setPath(picturePath.getPath());
            imageList.add(dailyPatrolPicture);
        }
        PictureListActivity.startActivity(this, imageList, 1);
    }

    @Override
    public void handlerLoadFailed(String errorMsg) {
        if (isFinishing())
            return;
        // After a failure the empty text appears only if nothing was loaded earlier, so a failed
        // refresh keeps the previous rows on screen.
        showEmptyView(mAdapter == null || mAdapter.isEmpty());
        ToastUtil.showToast(getApplicationContext(), errorMsg);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing())
            return;
        if (isShow) {
            // While the swipe indicator is already spinning, the centre bar stays hidden so only
            // one indicator shows.
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Ending progress stops both indicators, whichever of them started the load.
            mRefreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only once onResume has run.
        if(mFineHistoryPresenter != null) {
            mFineHistoryPresenter.onDestroy();
        }
    }


    /**
     * A swipe reloads the history using the id from the launching intent.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mFineHistoryPresenter.getFineHistory(getIntent().getIntExtra(EXTRA_CUSTOMER_ID,-1));
        }
    };
}
