package com.valtefen.zztx.ui.constructRecord.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.constructRecord.UserWorkPostEntity;
import com.valtefen.zztx.ui.constructRecord.presenter.IWorkPostWritePeopleSelectPresenter;
import com.valtefen.zztx.ui.constructRecord.presenter.WorkPostWritePeopleSelectPresenter;
import com.valtefen.zztx.ui.constructRecord.view.IWorkPostWritePeopleSelectView;
import com.android.common.activity.AppBaseActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 施工日志筛选：起止日期、记录员岗位、记录人。确定后返回 RESULT_OK 与 "startDate"、"endDate"、"workPost"、"createUserId"。
 */
public class ConstructRecordScreenActivity extends AppBaseActivity implements IWorkPostWritePeopleSelectView, View.OnClickListener {

    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvWorkPost;
    private TextView tvWritePeople;
    private String mWorkPost = "";
    private int mPostId;
    private int mCreateUserId;
    private IWorkPostWritePeopleSelectPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_construct_record_screen);
        setTitle("筛选");
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvWorkPost = (TextView) findViewById(R.id.tv_work_post);
        tvWritePeople = (TextView) findViewById(R.id.tv_write_people);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvWorkPost.setOnClickListener(this);
        tvWritePeople.setOnClickListener(this);
        mPresenter = new WorkPostWritePeopleSelectPresenter(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_date || id == R.id.tv_end_date) {
            final TextView tvDate = (TextView) v;
            Calendar c = Calendar.getInstance();
            DatePickerDialogFragment.show(getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    tvDate.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        } else if (id == R.id.tv_work_post) {
            mPresenter.getWorkPostName();
        } else if (id == R.id.tv_write_people) {
            mPresenter.getUsers("", mPostId);
        }
    }

    /**
     * 以列表对话框选择一项
     */
    private void choice(String title, final List<UserWorkPostEntity> data, final boolean isPost) {
        if (data == null || data.isEmpty()) {
            showShortToast(getString(R.string.toast_empty_data));
            return;
        }
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserWorkPostEntity item = data.get(which);
                if (isPost) {
                    mWorkPost = item.getName();
                    mPostId = item.getId();
                    tvWorkPost.setText(mWorkPost);
                    // 岗位变化后清除已选记录人
                    mCreateUserId = 0;
                    tvWritePeople.setText(null);
                } else {
                    mCreateUserId = item.getId();
                    tvWritePeople.setText(item.getName());
                }
            }
        }).show();
    }

    @Override
    public void handlerGetWorkPostSuccess(List<UserWorkPostEntity> data) {
        if (!isFinishing()) choice("记录员岗位", data, true);
    }

    @Override
    public void handlerGetWorkPostFaield(String message) {
        showShortToast(message);
    }

    @Override
    public void handlerGetUsersSuccess(List<UserWorkPostEntity> list) {
        if (!isFinishing()) choice("记录人", list, false);
    }

    @Override
    public void handlerGetUsersFaield(String message) {
        showShortToast(message);
    }

    @Override
    public void handlerGetNextSuccess(List<UserWorkPostEntity> list) {
    }

    @Override
    public void handlerGetNextFailed(String message) {
    }

    @Override
    public void showProgress(boolean isShow) {
        findViewById(R.id.progress_view).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok) {
            Intent intent = new Intent();
            intent.putExtra("startDate", tvStartDate.getText().toString());
            intent.putExtra("endDate", tvEndDate.getText().toString());
            intent.putExtra("workPost", mWorkPost);
            intent.putExtra("createUserId", mCreateUserId);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
