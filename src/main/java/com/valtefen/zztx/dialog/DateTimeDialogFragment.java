/*
 * Lets the user pick a date and a time of day in one AlertDialog built from the
 * dialog_date_time_picker layout, then reports the result as a Calendar. show stores the start
 * Calendar in the arguments, shows the fragment and sets the listener. onCreateDialog inflates the
 * layout once and builds the dialog, then initData loads that Calendar, or the current time when
 * it is absent, into both pickers. Pressing OK copies the stored Calendar, overwrites its date,
 * hour and minute from the pickers with seconds set to zero, and passes the copy on.
 */
package com.valtefen.zztx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.zztx.R;

import java.util.Calendar;

public class DateTimeDialogFragment extends DialogFragment {
    private static final String TAG = "DateTimeDialogFragment";
    private static final String ARGS_CALENDER = "calender";

    private View contentView;

    private DatePicker datePicker;
    private TimePicker timePicker;

    private OnDateTimeSetListener mListener;
    /**
     * The base Calendar loaded by initData; OK clones it, so its time zone and other fields carry
     * into the result.
     */
    private Calendar mCalender;

    public static DateTimeDialogFragment show(FragmentManager fragmentManager,
                                              OnDateTimeSetListener dateTimeSetListener, Calendar calendar) {
        DateTimeDialogFragment dateDialogFragment = new DateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_CALENDER, calendar);
        dateDialogFragment.setArguments(args);
        dateDialogFragment.show(fragmentManager, "tag_date_time");
        dateDialogFragment.setOnDateTimeSetListener(dateTimeSetListener);
        return dateDialogFragment;
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener dateTimeSetListener) {
        mListener = dateTimeSetListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateDialog");
        // Returns the dialog already attached to this fragment instead of building a second one.
        if (getDialog() != null) {
            return getDialog();
        }
        // The layout is inflated only once, and later dialogs reuse the same picker views.
        if (contentView == null) {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_time_picker, null);
            initViews();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(contentView).setTitle("设置提醒时间")
                .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The clone leaves mCalender unchanged, and set does not touch
                        // milliseconds, so they carry over: a base of 10:15:42.500 with 08:30
                        // picked gives 08:30:00.500.
                        Calendar calendar = (Calendar) mCalender.clone();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        if (mListener != null) {
                            mListener.onDateTime(calendar);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), null);
        AlertDialog alertDialog = builder.create();
        // Must come after initViews, because updateCalender writes into both pickers.
        initData();
        return alertDialog;
    }

    private void initViews() {
        datePicker = contentView.findViewById(R.id.datePicker);
        timePicker = contentView.findViewById(R.id.timePicker);
    }

    private void initData() {
        mCalender = (Calendar) getArguments().getSerializable(ARGS_CALENDER);
        // Null when show was given a null Calendar; the pickers then start at the current time.
        if (mCalender == null) {
            mCalender = Calendar.getInstance();
        }
        updateCalender(mCalender);
    }

    /**
     * Needs the pickers, so it works only after onCreateDialog has inflated the layout.
     */
    public void updateCalender(Calendar calender) {
        // Calendar.DATE is the day of the month, and the 0-based month is passed straight through
        // to the picker.
        datePicker.updateDate(calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DATE));
        timePicker.setIs24HourView(true);//设置时间采用24小时制
        // The hour of the day runs from 0 to 23, which matches the 24-hour view set above.
        timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));
    }

    public interface OnDateTimeSetListener {
        void onDateTime(Calendar calendar);
    }
}
