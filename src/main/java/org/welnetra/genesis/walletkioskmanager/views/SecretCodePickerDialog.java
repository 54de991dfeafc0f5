/*
 * Asks for a numeric secret code in a layout built in code rather than inflated, then reports it
 * through OnAction. The continue button treats an empty code the same as the no-thanks button and
 * calls onAbort, so onSubmit only receives a non-empty string.
 */
package org.welnetra.genesis.walletkioskmanager.views;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.LinearLayout;

import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.CustomEditText;

public class SecretCodePickerDialog extends AlertDialog {
    private CustomEditText secretCodeInput;
    private OnAction onAction;

    protected SecretCodePickerDialog(Context context) {
        super(context);
    }

    public SecretCodePickerDialog(Context context, OnAction onAction){
        this(context);

        this.onAction = onAction;

        // Back and outside taps are ignored, so the dialog closes only through a button, and each
        // button press leads to exactly one callback.
        setCancelable(false);

        LinearLayout linearForm = new LinearLayout(context);
        linearForm.setOrientation(LinearLayout.VERTICAL);
        linearForm.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Number input class with the password variation, so the keyboard is numeric and the typed
        // digits are masked.
        secretCodeInput = new CustomEditText(context, getContext().getResources().getString(R.string.secret_code), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        int inputsPaddingHorizontal = context.getResources().getDimensionPixelSize(R.dimen.spacing_sm);
        int inputsPaddingVertical = context.getResources().getDimensionPixelSize(R.dimen.spacing_md);
        // The small spacing dimension sets the horizontal padding and the medium one sets the
        // vertical padding.
        linearForm.setPadding(inputsPaddingHorizontal, inputsPaddingVertical, inputsPaddingHorizontal, inputsPaddingVertical);
        linearForm.addView(secretCodeInput);

        secretCodeInput.setTextColor(Utils.getAttributeColorLight(context));

        secretCodeInput.requestFocus();

        setView(linearForm);

        setButton(BUTTON_NEGATIVE, context.getResources().getString(R.string.no_thanks), (dialog, which) -> {
            dialog.dismiss();
            this.onAction.onAbort();
        });
        setButton(BUTTON_POSITIVE, context.getResources().getString(R.string.txt_continue), (dialog, which) -> {
            dialog.dismiss();
            if(secretCodeInput.getText().isEmpty())
                this.onAction.onAbort();
            else
                this.onAction.onSubmit(secretCodeInput.getText());
        });
    }

    public interface OnAction{
        void onSubmit(String code);
        void onAbort();
    }
}
