/*
 * Shows a progress dialog with a logging-in message and passes its cancellation on to an optional
 * listener.
 */
package com.valtefen.zztx.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class LoginDialogFragment extends DialogFragment {
    private DialogInterface.OnCancelListener mOnCancelListener;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在登录...");
        // The dialog can be cancelled with the back key, but not by a touch outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(mOnCancelListener!=null){
            mOnCancelListener.onCancel(dialog);
        }
    }
}
