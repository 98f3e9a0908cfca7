package com.valtefen.zztx.ui.plan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ActivityPlanSetStartDateBinding;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.PlanTemplate;
import com.valtefen.zztx.presenter.i.IPlanTemplatePresenter;
import com.valtefen.zztx.presenter.impl.PlanTemplatePresenter;
import com.valtefen.zztx.ui.view.IPlanTemplateView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseAdapterHelper;
import com.android.common.adapter.QuickAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * Lists plan templates. Tapping one opens a dialog to choose a start date and then opens
 * PlanEditActivity. When editing succeeds, RESULT_OK is passed back to this screen's caller.
 */
public class PlanTemplateActivity extends AppBaseActivity implements IPlanTemplateView, AdapterView.OnItemClickListener {

    private static final int REQUEST_CODE_EDIT = 1;
    private ListView mListView;
    private IPlanTemplatePresenter mPlanTemplatePresenter;
    private ProgressBar mProgressView;
    private TextView tvResMsg;
    private QuickAdapter<PlanTemplate> mAdapter;
    public static final String EXTRA_PLAN_RESETTER = "plan_resetter_time";
    private Calendar mCalendar;
    private SwipeRefreshLayout refreshLayout;


    public static void startActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, PlanTemplateActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_plan_template);
        initViews();
        mCalendar = Calendar.getInstance();
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressView = (ProgressBar) findViewById(R.id.progress_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mProgressView.setVisibility(View.VISIBLE);
        mListView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    private void showResMsg(String msg) {
        // The text is always updated but is only visible while the list is empty.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK leave this screen open.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK){
            boolean isReset = false;
            // A reset request with a template reopens the editor and keeps this screen. Any other
            // OK result finishes with RESULT_OK.
            if (data != null && data.getBooleanExtra(EXTRA_PLAN_RESETTER, false)){
                PlanTemplate planTemplate = data.getParcelableExtra("plan_template");
                if (planTemplate != null){
                    PlanEditActivity.startActivity(this, planTemplate, REQUEST_CODE_EDIT, mCalendar);
                    isReset = true;
                }
            }
            if (!isReset) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showMyDialog(position);
    }

    private void showMyDialog(final int position) {
        final ActivityPlanSetStartDateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_plan_set_start_date, null, false);
        // The dialog is shown before its content view is replaced. AlertDialog builds its own
        // layout when first shown, which would override content set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(this, 3).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanTemplate planTemplate = mAdapter.getItem(position);
                PlanEditActivity.startActivity(PlanTemplateActivity.this, planTemplate, REQUEST_CODE_EDIT, mCalendar);
                dialog.dismiss();
            }
        });
        binding.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(binding);
            }
        });
        // Fills the date field from mCalendar when the dialog opens.
        setStartDate(binding);

    }

    private void showDateDialog(final ActivityPlanSetStartDateBinding binding) {
        DatePickerDialogFragment.show(getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day change and the time of day is kept. mCalendar is shared
                // by every dialog, so a picked date carries over to the next template.
                mCalendar.set(year, month, dayOfMonth);
                setStartDate(binding);
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private void setStartDate(ActivityPlanSetStartDateBinding binding) {
        binding.tvStartDate.setText(DateFormat.format("yyyy-MM-dd", mCalendar));
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPlanTemplatePresenter.getPlanTemplate();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Templates load on the first resume only. Later loads come from swipe-to-refresh.
        if (mPlanTemplatePresenter == null){
            mPlanTemplatePresenter = new PlanTemplatePresenter(this);
            mPlanTemplatePresenter.getPlanTemplate();
        }
    }

    @Override
    public void setAdapter(List<PlanTemplate> templates) {
        if (mAdapter == null) {
            mAdapter = new QuickAdapter<PlanTemplate>(this, R.layout.list_plan_template_item, templates) {
                @Override
                protected void convert(BaseAdapterHelper helper, PlanTemplate planTemplate) {
                    helper.setText(R.id.tv_name, planTemplate.getTemplateName());
                }
            };
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(templates);
            mAdapter.notifyDataSetChanged();
        }
        // Called after every load, so the empty message tracks the current adapter content.
        showResMsg(getString(R.string.response_empty_message));
    }

    @Override
    public void setError(String msg) {
        if (isFinishing()) return;
        showResMsg(getString(R.string.response_empty_message));
        showShortToast(msg);
    }

    @Override
    public void showProgress(boolean show) {
        // show(true) does nothing. The progress bar is visible from initViews until the first load
        // ends.
        if (!show){
            mProgressView.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlanTemplatePresenter != null) {
            mPlanTemplatePresenter.onDestroy();
        }
    }
}
