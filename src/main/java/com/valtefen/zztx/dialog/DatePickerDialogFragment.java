/*
 * Shows a platform DatePickerDialog inside a DialogFragment, taking its start date, optional
 * maximum date and cancel-button visibility from the argument Bundle. The static show overloads
 * all funnel into the seven-argument one, which builds the Bundle, shows the fragment and then
 * sets the listener. onCreateDialog builds the dialog once and reuses it after that. On API levels
 * from Jelly Bean through Lollipop the listener is kept out of the constructor, and a custom
 * positive button reads the picker and calls it instead.
 */
package com.valtefen.zztx.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期控件
 *
 */
public class DatePickerDialogFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private DatePickerDialog mPickerDialog;

    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_DAY = "day";
    public static final String KEY_IS_SHOW_CANCEL = "isShowCancel";
    public static final String KEY_MAX_DATE = "maxDate";


    /**
     * Month follows the Calendar convention and starts at 0, so January is passed as 0.
     */
    public static DatePickerDialogFragment show(FragmentManager fragmentManager,
                                                DatePickerDialog.OnDateSetListener dateSetListener, int year,
                                                int month, int day) {
        return show(fragmentManager, dateSetListener, year, month, day, true,null);
    }

    public static DatePickerDialogFragment show(FragmentManager fragmentManager,
                                                DatePickerDialog.OnDateSetListener dateSetListener, int year,
                                                int month, int day, Date maxDate) {
        return show(fragmentManager, dateSetListener, year, month, day, true,maxDate);
    }

    /**
     * A null maxDate leaves the key out of the Bundle, so the picker then has no upper limit.
     */
    public static DatePickerDialogFragment show(FragmentManager fragmentManager,
                                                DatePickerDialog.OnDateSetListener dateSetListener, int year,
                                                int month, int day,boolean isShowCancel,Date maxDate) {
        DatePickerDialogFragment dateDialogFragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_DAY, day);
        args.putBoolean(KEY_IS_SHOW_CANCEL,isShowCancel);
        if(maxDate!=null) {
            args.putSerializable(KEY_MAX_DATE, maxDate);
        }
        dateDialogFragment.setArguments(args);
        dateDialogFragment.show(fragmentManager, "Fragment:dateDialog");
        // show only commits a transaction, so the dialog is built later, and
        // getConstructorListener already sees this listener.
        dateDialogFragment.setOnDateSetListener(dateSetListener);
        return dateDialogFragment;
    }

    /**
     * Shows this instance again under the tag it was shown with before.
     */
    public void show(FragmentManager fragmentManager){
        show(fragmentManager, getTag());
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        mDateSetListener = dateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();//获取传递的参数
        // The dialog is cached, so the arguments are read only on the first creation, and later
        // creations return the same dialog with any date set through updateDate.
        if (mPickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            int year = args.getInt(KEY_YEAR, calendar.get(Calendar.YEAR));
            int month = args.getInt(KEY_MONTH, calendar.get(Calendar.MONTH));
            int day = args.getInt(KEY_DAY, calendar.get(Calendar.DAY_OF_MONTH));
            Date maxDate = (Date) args.getSerializable(KEY_MAX_DATE);
            mPickerDialog = new DatePickerDialog(getActivity(),
                    getConstructorListener(), year, month, day);
            if(maxDate!=null){
                // The maximum is given in epoch milliseconds, and the picker then blocks any later
                // day.
                mPickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
            }
            // Only on these levels are the buttons replaced; elsewhere the platform buttons and
            // the constructor listener report the date.
            if (hasJellyBeanAndAbove()) {
                mPickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 当选中的时候调用
                        DatePicker datePicker = mPickerDialog.getDatePicker();
                        // With no listener, OK just closes the dialog.
                        if (mDateSetListener != null) {
                            mDateSetListener.onDateSet(datePicker ,datePicker.getYear(),
                                    datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                    }
                });
                // An empty handler makes Cancel only close the dialog, without reporting a date.
                mPickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
            }
            // The buttons exist only once the dialog is shown, so hiding Cancel is done here. A
            // missing flag counts as true.
            mPickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    Bundle bundle = getArguments();
                    boolean isShowCancel = bundle.getBoolean(KEY_IS_SHOW_CANCEL,true);
                    if (!isShowCancel) {
                        Button cancelButton = mPickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
                        if (cancelButton != null) {
                            cancelButton.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        return mPickerDialog;
    }
    /**
     * Does nothing until onCreateDialog has built the dialog.
     */
    public void updateDate(int year,int month,int day){
        if(mPickerDialog!=null){
            mPickerDialog.updateDate(year,month,day);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * True only for SDK_INT 16 through 21 inclusive: API 19 gives true, API 23 gives false.
     */
    private static boolean hasJellyBeanAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns null on those levels, so that only the custom positive button reports the date
     * there.
     */
    private DatePickerDialog.OnDateSetListener getConstructorListener() {

        return hasJellyBeanAndAbove() ? null : mDateSetListener;
    }
}
