/*
 * Shows a platform TimePickerDialog in a DialogFragment, taking the hour, minute and 24-hour mode
 * from the argument Bundle. show builds the Bundle, shows the fragment and then sets the listener.
 * onCreateDialog builds the dialog once, passes the listener to its constructor, and caches it.
 * From Jelly Bean upward the positive button is reassigned to the dialog itself, and the negative
 * button gets an empty handler.
 */
package com.valtefen.zztx.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

public class TimePickerDialogFragment  extends DialogFragment {
    private TimePickerDialog.OnTimeSetListener mDateSetListener;
    private TimePickerDialog mPickerDialog;

    public static final String KEY_HOUR = "hour";
    public static final String KEY_MINUTE = "minute";
    public static final String KEY_IS_24_HOUR_VIEW = "is24HourView";

    public static TimePickerDialogFragment show(FragmentManager fragmentManager,
                                                TimePickerDialog.OnTimeSetListener dateSetListener, int hour,
                                                int minute, boolean is24HourView) {
        TimePickerDialogFragment dateDialogFragment = new TimePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_HOUR, hour);
        args.putInt(KEY_MINUTE, minute);
        args.putBoolean(KEY_IS_24_HOUR_VIEW,is24HourView);
        dateDialogFragment.setArguments(args);
        dateDialogFragment.show(fragmentManager, "frag_date_picker");
        // This runs before the commit is carried out, so the listener is set in time for
        // onCreateDialog.
        dateDialogFragment.setOnTimeSetListener(dateSetListener);
        return dateDialogFragment;
    }

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener dateSetListener) {
        mDateSetListener = dateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (mPickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            int hour = args.getInt(KEY_HOUR, calendar.get(Calendar.YEAR));
            int minute = args.getInt(KEY_MINUTE, calendar.get(Calendar.MONTH));
            // A missing flag means a 24-hour display.
            boolean is24HourView = args.getBoolean(KEY_IS_24_HOUR_VIEW, true);
            // The listener is captured here, so setting it after the dialog exists does not reach
            // the dialog.
            mPickerDialog = new TimePickerDialog(getActivity(),
                    mDateSetListener, hour, minute, is24HourView);
            if (hasJellyBeanAndAbove()) {
                // The dialog itself handles the click, as TimePickerDialog does for its own OK
                // button, so the chosen time still reaches the listener.
                mPickerDialog.setButton(TimePickerDialog.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok),
                        mPickerDialog);
                // An empty handler makes Cancel only close the dialog.
                mPickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        }
        return mPickerDialog;
    }

    /**
     * Sets the time, not a date, and does nothing before onCreateDialog.
     */
    public void updateDate(int hourOfDay,int minute) {
        if (mPickerDialog != null) {
            mPickerDialog.updateTime(hourOfDay, minute);
        }
    }

    private static boolean hasJellyBeanAndAbove() {
        // Unlike the date picker check there is no upper bound, so every level from 16 up gets the
        // replaced buttons.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Shows this instance again under the tag it was shown with before.
     */
    public void show(FragmentManager fragmentManager){
        show(fragmentManager, getTag());
    }
}
