/*
 * Shows one construction log record from the launching Intent in the older layout and lets the
 * user edit or delete it through an overflow popup. This screen has no today-state or today
 * stop-reason rows; instead it colors the construction stage text by its wording. onCreate loads
 * the record and the presenter in initData, fills the views in initView, then loads the permission
 * strings that onClick checks. Edit passes the record to ConstructRecordNewForOldStyleActivity and
 * finishes. Delete asks for confirmation, calls the presenter and waits for one of its two
 * callbacks to close the progress dialog. Edit and a successful delete both finish with result
 * code 3000.
 */
package com.valtefen.zztx.ui.constructRecord.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.constructRecord.ConstructLog;
import com.valtefen.zztx.entity.constructRecord.LogPic;
import com.valtefen.zztx.ui.constructRecord.presenter.ConstructRecordDetailPresenter;
import com.valtefen.zztx.ui.constructRecord.presenter.IConstructRecordDeatilPresenter;
import com.valtefen.zztx.ui.constructRecord.view.IConstructRecordDetailView;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ConstructRecordDetailActivityForOldStyle extends AppBaseActivity implements View.OnClickListener,IConstructRecordDetailView{
    private TextView tvWritePeople,tvRecordDate,tvRelevanceCustomer,tvConstructState,tvPhoto,tvDiscription;
    private TextView tvNextDayState,tvNextDescript,tvNextStopREason;
    private LinearLayout llNextStopReason;
    private View lineNextStopReason;
    /**
     * Record taken from the "log" extra; when it is absent, initView skips all display steps and
     * leaves the views empty.
     */
    private ConstructLog construct;
    /**
     * Formats the record date with a date-only, hyphen-separated year-month-day pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private PopupWindow popupWindow;
    private IConstructRecordDeatilPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Loaded only after the views are built, but onClick reads it solely from popup buttons, which
     * cannot be pressed before onCreate ends.
     */
    private List<String> permissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_construct_record_detail_for_old_style);
        // The record must be loaded before initView runs, since initView reads it.
        initData();
        initView();
        permissions = AppPreference.getAppPreference().getUserPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation is left to the base class; every other item builds and shows a fresh
        // popup.
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // A new popup is built on every other menu selection.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_more, null, false);
        // Focusable, so the popup receives taps on its buttons and closes on an outside tap.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        view.findViewById(R.id.tv_popup_edit).setOnClickListener(this);
        view.findViewById(R.id.tv_popup_delete).setOnClickListener(this);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_construct_record_detail_for_old_style, null);
        // Anchored at the top-right corner, 40 pixels in and 180 pixels down.
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 40,180);
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        tvWritePeople = (TextView)findViewById(R.id.tv_write_people);
        tvRecordDate = (TextView)findViewById(R.id.tv_record_date);
        tvRelevanceCustomer = (TextView)findViewById(R.id.tv_relevance_customer);
        tvConstructState = (TextView)findViewById(R.id.tv_construct_state);
        tvPhoto = (TextView)findViewById(R.id.tv_photo);
        tvDiscription = (TextView)findViewById(R.id.tv_description);
        llNextStopReason = (LinearLayout)findViewById(R.id.ll_next_stop_reason);
        tvNextStopREason = (TextView)findViewById(R.id.tv_next_stop_reason);
        lineNextStopReason = findViewById(R.id.line_next_stop_reason);
        tvNextDayState = (TextView)findViewById(R.id.tv_next_day_state);
        tvNextDescript = (TextView)findViewById(R.id.tv_next_description);

        // Every display step depends on a record having been passed; with none, the views keep
        // their layout defaults.
        if(construct != null){
            // String concatenation turns a missing name or post into "null", and the replace
            // removes it, leaving for example only the name and two spaces.
            String writePeopleString = construct.getRecordName() + "  " + construct.getRecordWorkPost();
            writePeopleString = writePeopleString.replace("null","");
            tvWritePeople.setText(writePeopleString);
            tvRecordDate.setText(sdf.format(construct.getRecordDate()));
            tvRelevanceCustomer.setText(construct.getCustomerName());
            tvConstructState.setText(construct.getConstructStage());
            tvDiscription.setText(construct.getDiscript());
            // The photo count is shown as "*" followed by the number of pictures, and a null list
            // counts as "*0".
            if(construct.getPicList() != null){
                tvPhoto.setText("*"+construct.getPicList().size());
            }else {
                tvPhoto.setText("*0");
            }
            // A null or empty stage clears the text; otherwise the stage is shown again here so
            // that the color can be chosen from its wording.
            if(construct.getConstructStage() != null && !construct.getConstructStage().equals("")){
                tvConstructState.setText(construct.getConstructStage());
                // A stage containing "已开工" turns orange and one containing "已完工" turns green; any
                // other stage keeps the layout's default color.
                if(construct.getConstructStage().contains("已开工")){
                    tvConstructState.setTextColor(Color.parseColor("#ff933b"));
                }else if(construct.getConstructStage().contains("已完工")){
                    tvConstructState.setTextColor(Color.parseColor("#24b37e"));
                }
            }else{
                tvConstructState.setText("");
            }
            // The next-day stop-reason row and its divider appear only when the next-day state is
            // 1, and are set to GONE otherwise.
            if(construct.getNextDayConstructState() == 1){
                llNextStopReason.setVisibility(View.VISIBLE);
                lineNextStopReason.setVisibility(View.VISIBLE);
                tvNextStopREason.setText(construct.getNextDayStopReason());
            }else {
                llNextStopReason.setVisibility(View.GONE);
                lineNextStopReason.setVisibility(View.GONE);
            }

            // The next-day state number is turned into a label by getConstructState.
            tvNextDayState.setText(getConstructState(construct.getNextDayConstructState()));
            tvNextDescript.setText(construct.getNextDayDiscript());
        }

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo label does nothing unless there is at least one picture.
                if(construct != null && construct.getPicList() != null && construct.getPicList().size() > 0){
                    ShowPictures(construct.getPicList());
                }
            }
        });
    }

    private void initData() {
        construct = getIntent().getParcelableExtra("log");
        mPresenter = new ConstructRecordDetailPresenter(ConstructRecordDetailActivityForOldStyle.this);
    }

    /**
     * Builds the gallery list by copying only each picture's path, in order, into the
     * DailyPatrolPicture type that PictureListActivity accepts.
     */
    public void ShowPictures(List<LogPic> picture){
        ArrayList<DailyPatrolPicture> data = new ArrayList<DailyPatrolPicture>();
        for (LogPic item : picture){
            DailyPatrolPicture item1 = new DailyPatrolPicture();
            item1.setPath(item.getPath());
            data.add(item1);
        }
        PictureListActivity.startActivity(this, data, 1);
    }

    @Override
    public void onClick(View v) {
        // Reached only from the popup's edit and delete buttons, so popupWindow is set whenever
        // either case runs.
        switch (v.getId()){
            case R.id.tv_popup_edit:
                popupWindow.dismiss();
                // Without the edit permission the user sees a long toast and stays on this screen.
                if(permissions.contains("WeiXinApp_ConstruncLogEdit")){
                    Intent intent = new Intent(ConstructRecordDetailActivityForOldStyle.this,ConstructRecordNewForOldStyleActivity.class);
                    intent.putExtra("construct",construct);
                    startActivity(intent);
                    // After the edit screen is launched, this screen finishes with result 3000
                    // rather than staying beneath it.
                    setResult(3000);
                    finish();
                }else {
                    ToastUtil.showLongToast(getApplicationContext(),"您没有编辑的权限！");
                }

                break;
            case R.id.tv_popup_delete:
                popupWindow.dismiss();
                // The delete button checks a separate permission string before showing the
                // confirmation dialog.
                if(permissions.contains("WeiXinApp_ConstruncLogDel")){

                    //添加确认对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("警告!");
                    builder.setMessage("确认删除？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The presenter deletes by record id and later calls one of the two
                            // handler methods below, both of which dismiss the progress dialog
                            // created next.
                            mPresenter.deleteRecord(construct.getId());
                            mProgressDialog = ProgressDialog.show(ConstructRecordDetailActivityForOldStyle.this, null, "正在删除...");
                        }
                    });
                    // Choosing cancel just closes the dialog and leaves the record untouched.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create();
                    builder.show();
                }else {
                    ToastUtil.showLongToast(getApplicationContext(),"您没有删除的权限！");
                }

                break;
        }
    }

    /**
     * Has no body; the progress dialog created in the delete confirmation stands in for it.
     */
    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void handlerDeleteConstructRecordSuccess(Object o) {
        // After a successful delete the dialog closes, a short toast confirms it, and the screen
        // finishes with result 3000.
        mProgressDialog.dismiss();
        ToastUtil.showShortToast(getApplicationContext(),"删除成功");
        setResult(3000);
        finish();
    }

    @Override
    public void handlerDeleteConstructRecordFailed(String msg) {
        // A failed delete shows the presenter's message and keeps the screen open.
        ToastUtil.showShortToast(getApplicationContext(), msg);
        mProgressDialog.dismiss();
    }

    /**
     * Only state 1 gives the stopped label; any other value gives the working label.
     */
    private String getConstructState(int state){
        String s = "";
        switch (state){
            case 1:
                s = "停工中";
                break;
            default:
                s = "开工中";
        }
        return s;
    }
}
