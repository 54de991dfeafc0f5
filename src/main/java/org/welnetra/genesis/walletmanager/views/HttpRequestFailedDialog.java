/*
 * Alert dialog for a failed request whose buttons report the user's choice to an OnAction
 * callback. An error code of 0 gives a non-cancelable network-error dialog with Exit (onAbort) and
 * Retry (onRestart). Any other code gives a generic error with a single Ok that calls onAbort.
 */
package org.welnetra.genesis.walletmanager.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.welnetra.genesis.R;

public class HttpRequestFailedDialog extends AlertDialog {

    private OnAction onAction;
    protected HttpRequestFailedDialog(Context context) {
        super(context);
    }

    public HttpRequestFailedDialog(Context context, Integer errorCode, OnAction onAction) {
        this(context);
        this.onAction = onAction;
        // The code is unboxed, so a null errorCode throws here.
        if(errorCode.intValue()==0) {//Error request failed
            setTitle(R.string.internet_error);
            // Forces a button choice. The generic branch stays cancelable, so back can close that
            // dialog without calling onAbort.
            setCancelable(false);
            setMessage(context.getResources().getString(R.string.internet_error_message));

            setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.exit),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // The callback field is read at click time, so a null onAction fails only
                        // when a button is pressed.
                        this.onAction.onAbort();
                    });
            setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.retry),
                    (dialog, which) -> {
                        dialog.dismiss();
                        this.onAction.onRestart();
                    });
        }else{//Error request result
            setTitle(R.string.error);
            setMessage(context.getResources().getString(R.string.error_occurred));
            setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                    (dialog, which) -> {
                        dialog.dismiss();
                        this.onAction.onAbort();
                    });
        }
    }

    public interface OnAction{
        void onAbort();
        void onRestart();
    }

}
