package com.valtefen.zztx.ui.common;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Returns a chosen status as its list position. When type is true it also offers a report with a
 * date and a reason, returned as status 5.
 */
public class SingleChioceListLocalDataActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listView;
    private SingleChioceListLocalDataAdapter mAdapter;
    private static final String TYPE = "type";
    private EditText etReason;
    private List<String> mlst;
    private TextView tvReport;
    private TextView tvDate;
    private Calendar mCalendar;
    private boolean type;
    private MenuItem menuItem;
    private LinearLayout llDateAndReason;
    private LinearLayout llReport;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Even counts mean the report fields are hidden, so each tap on tv_report flips them.
     */
    private int clickCount = 0;

    public static Intent newIntent(Context context, boolean type) {
        Intent i = new Intent(context, SingleChioceListLocalDataActivity.class);
        i.putExtra(TYPE, type);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chioce_list_local);
        setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        tvReport = (TextView) findViewById(R.id.tv_report);
        tvDate = (TextView) findViewById(R.id.tv_date);
        etReason = (EditText) findViewById(R.id.et_reason);
        llDateAndReason = (LinearLayout) findViewById(R.id.ll_date_and_reason);
        llReport = (LinearLayout) findViewById(R.id.ll_report);
        tvReport.setOnClickListener(this);
        findViewById(R.id.ll_date).setOnClickListener(this);
        findViewById(R.id.ll_reason).setOnClickListener(this);
        getDataFromServer();
        mlst = new ArrayList<>();
        type = getIntent().getBooleanExtra(TYPE, false);
        // mCalendar exists only when type is true. The date picker and the save action both read
        // it.
        if (type) {
            mCalendar = Calendar.getInstance();
            tvDate.setText(sdf.format(mCalendar.getTime()));
        }
        // The report row stays hidden until the status list loads with type set.
        llReport.setVisibility(View.GONE);
    }

    private void getDataFromServer() {
        VolleyRequest<NormalResult<List<String>>> request = new VolleyRequest<NormalResult<List<String>>>(
                "/api/CustomerInfoInput/GetCustomerSatusSettings") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(), "加载失败");
            }

            @Override
            public void onResponse(NormalResult<List<String>> response) {
                if (response.getStatus() == 0) {
                    if (response.getData() != null) {
                        if (type) {
                            // subList's end index is exclusive, so every status except the last
                            // one is listed. For example, 6 entries show the first 5.
                            mlst.addAll(response.getData().subList(0, response.getData().size() - 1));
                            llReport.setVisibility(View.VISIBLE);
                        } else {
                            // Picks server entries 0, 1 and 4, so the list needs at least five
                            // entries.
                            mlst.add(response.getData().get(0));
                            mlst.add(response.getData().get(1));
                            mlst.add(response.getData().get(4));
                            llReport.setVisibility(View.GONE);
                        }
                        mAdapter = new SingleChioceListLocalDataAdapter(SingleChioceListLocalDataActivity.this, mlst);
                        listView.setAdapter(mAdapter);
                    } else {
                        ToastUtil.showLongToast(getApplicationContext(), "加载失败");
                    }
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), "加载失败");
                }

            }
        };
        request.executeGet();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menuItem = menu.findItem(R.id.menu_save);
        // Save stays hidden until tv_report is toggled on.
        menuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_save) {
            return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent();
        // Save returns status 5 along with the chosen date and the trimmed reason.
        intent.putExtra("status", 5);
        intent.putExtra("reportDate", mCalendar.getTime());
        intent.putExtra("reprotReason", etReason.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The status is the row position in the shown list, not the server index. In the three-row
        // list the third row returns 2, although it shows server entry 4.
        intent.putExtra("status", position);
        setResult(RESULT_OK, intent);
        llDateAndReason.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_report) {
            if (clickCount % 2 == 0) {
                // menuItem is set in onCreateOptionsMenu, so this relies on the menu having been
                // created before the tap.
                menuItem.setVisible(true);
                llDateAndReason.setVisibility(View.VISIBLE);
            } else {
                menuItem.setVisible(false);
                llDateAndReason.setVisibility(View.GONE);
            }
            clickCount++;
        } else if (id == R.id.ll_date) {
            DatePickerDialogFragment.show(getSupportFragmentManager()
                    , new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is 0-based, the same as Calendar.MONTH, so it is stored
                            // without adjustment.
                            mCalendar.set(year, monthOfYear, dayOfMonth);
                            tvDate.setText(sdf.format(mCalendar.getTime()));
                        }
                    }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        }
    }
}
