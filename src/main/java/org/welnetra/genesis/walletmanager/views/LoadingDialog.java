/*
 * Non-cancelable alert dialog that shows a custom loading layout with a changeable message. The
 * base constructor inflates the layout and keeps its message view, which every other constructor
 * and setter then writes to.
 */
package org.welnetra.genesis.walletmanager.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.welnetra.genesis.R;

public class LoadingDialog extends AlertDialog {

    private TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View loadingView = inflater.inflate(R.layout.loading_dialog, null);
        // The setters rely on the layout containing this id; otherwise messageView is null.
        messageView = loadingView.findViewById(R.id.loadingMessage);
        // Back presses cannot close it, so callers must hide or dismiss it.
        setCancelable(false);
        setView(loadingView);
    }

    public LoadingDialog(@NonNull Context context, String message) {
        this(context);
        messageView.setText(message);
    }

    public LoadingDialog(@NonNull Context context, int message) {
        this(context, context.getResources().getString(message));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(int message) {
        setMessage(getContext().getString(message));
    }

    public void defaultMessage() {
        setMessage(R.string.loading);
    }

    @Override
    public void show() {
        try {
            // Any exception from showing, such as one from a context that can no longer host a
            // window, is logged and swallowed, so callers never see it.
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hide() {
        try {
            super.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
