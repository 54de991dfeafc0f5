/*
 * Collects a free-text note for a reported transaction and hands the trimmed text to
 * OnAction.onSubmit, or calls onAbort on cancel. Back and outside taps do not close it, so one of
 * the two buttons ends the dialog.
 */
package org.welnetra.genesis.walletkioskmanager.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletkioskmanager.R;

public class ReportedTransactionNotePickerDialog extends AlertDialog {
    private TextInputEditText editComment;
    private OnAction onAction;

    protected ReportedTransactionNotePickerDialog(Context activity) {
        super(activity);
    }

    public ReportedTransactionNotePickerDialog(final CommonActivity activity, OnAction onAction){
        this(activity);

        View formView = activity.getLayoutInflater().inflate(R.layout.reported_transaction_note_picker_dialog, null);

        this.onAction = onAction;

        setCancelable(false);

        editComment = formView.findViewById(R.id.editComment);

        setView(formView);

        setButton(BUTTON_NEGATIVE, activity.getResources().getString(R.string.txt_cancel), (dialog, which) -> {
            dialog.dismiss();
            this.onAction.onAbort();
        });
        setButton(BUTTON_POSITIVE, activity.getResources().getString(R.string.txt_send), (dialog, which) -> {
            // Dismissal happens before validation, so an empty note ends with only a toast and no
            // callback to the caller.
            dialog.dismiss();

            // The check runs on the trimmed text, so a whitespace-only note is rejected.
            if(editComment.getText().toString().trim().isEmpty()){
                NotificationService.toastLong(activity, activity.getResources().getString(R.string.error_fields_required));
            }
            else
                this.onAction.onSubmit(editComment.getText().toString().trim());
        });

        // Places the cursor in the note box so the user can type as soon as the dialog appears.
        editComment.requestFocus();
    }

    public interface OnAction{
        void onSubmit(String comment);
        void onAbort();
    }
}
