/*
 * Reformats an AmountPicker's amount text as the user types, and shows or hides an optional
 * add-fees checkbox depending on whether that text is empty. afterTextChanged does both steps. Its
 * own setText re-fires the watcher, so a static flag, shared by every instance, blocks the nested
 * pass.
 */
package org.welnetra.genesis.walletmanager.views.models;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.AmountPicker;

public class AmountPickWatcher implements TextWatcher {
    // Guards against re-entering afterTextChanged while the amount text is being reformatted
    private static boolean amountEditionStart = false;
    private AmountPicker amountPicker;
    private CheckBox checkBoxAddFees;

    public AmountPickWatcher(AmountPicker amountPicker, CheckBox checkBoxAddFees) {
        this.amountPicker = amountPicker;
        this.checkBoxAddFees = checkBoxAddFees;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only text longer than three characters is reformatted, so "1234" is reformatted but
        // "123" is left as typed.
        if (!amountEditionStart && amountPicker.getEditAmount().getText().length() > 3) {
            amountEditionStart = true;
            amountPicker.getEditAmount().setText(Utils.formatNumber(amountPicker.getContext(), amountPicker.getValueAsFloat()));

            // setText moves the cursor back to the start, so it is put at the end again to let
            // typing continue.
            amountPicker.getEditAmount().setSelection(amountPicker.getEditAmount().getText().length());
            amountEditionStart = false;
        }
        // With no checkbox, the watcher only formats.
        if (checkBoxAddFees != null) {
            if (amountPicker.getEditAmount().getText().toString().isEmpty())
                checkBoxAddFees.setVisibility(View.GONE);
            else {
                // The checkbox is unchecked only when it reappears after being hidden, so a user's
                // choice survives further edits while the text stays non-empty.
                if (checkBoxAddFees.getVisibility() == View.GONE) {
                    checkBoxAddFees.setVisibility(View.VISIBLE);
                    checkBoxAddFees.setChecked(false);
                }
            }
        }
    }
}
