/*
 * Asks for a number of months or years to buy at a flat rate and returns it through OnAction. The
 * unit price is fixed at construction from either the monthly or the annual price. A text watcher
 * keeps a running total of period times unit price under the input. Cancel reports onAbort, and
 * continue parses the period and reports onSubmit.
 */
package org.welnetra.genesis.walletkioskmanager.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.models.dto.FlatRate;
import org.welnetra.genesis.walletmanager.services.Utils;

public class LicencePurchasePeriodPickerDialog extends AlertDialog {
    private TextInputEditText periodInput;
    private TextView txtTotal;
    private Float unitPrice;
    private OnAction onAction;

    protected LicencePurchasePeriodPickerDialog(Context context) {
        super(context);
    }

    public LicencePurchasePeriodPickerDialog(final Activity activity, FlatRate flatRate, boolean isMonthly, OnAction onAction){
        this(activity);

        this.onAction = onAction;
        // Chosen once here; the input hint and the running total both follow the same isMonthly
        // flag.
        this.unitPrice = isMonthly ? flatRate.getMonthlyPrice() : flatRate.getAnnualPrice();

        View formView = activity.getLayoutInflater().inflate(R.layout.licence_purchase_period_picker_dialog, null);

        // Not cancelable, so the dialog closes through one of its two buttons.
        setCancelable(false);

        periodInput = formView.findViewById(R.id.periodInput);
        TextInputLayout periodInputLayout = formView.findViewById(R.id.periodInputLayout);
        txtTotal = formView.findViewById(R.id.txtTotal);

        periodInputLayout.setHint(isMonthly ? activity.getResources().getString(R.string.number_months) : activity.getResources().getString(R.string.number_years));

        setView(formView);

        setButton(BUTTON_NEGATIVE, activity.getResources().getString(R.string.txt_cancel), (dialog, which) -> {
            dialog.dismiss();
            this.onAction.onAbort();
        });
        setButton(BUTTON_POSITIVE, activity.getResources().getString(R.string.txt_continue), (dialog, which) -> {
            dialog.dismiss();

            // The dialog is dismissed before this check, so an empty field only shows a toast and
            // neither onSubmit nor onAbort is called.
            if(periodInput.getText().toString().isEmpty()){
                NotificationService.toastLong(activity, activity.getResources().getString(R.string.error_fields_required));
            }
            else
                this.onAction.onSubmit(Integer.parseInt(periodInput.getText().toString()));
        });

        periodInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if(value.isEmpty())
                    txtTotal.setText("");
                else{
                    // A period of 3 with a unit price of 12.5 shows a total of 37.5, formatted by
                    // Utils.formatNumber; clearing the box clears the total line.
                    Integer period = Integer.valueOf(value);
                    txtTotal.setText(String.format("%s : %s", activity.getResources().getString(R.string.txt_total_to_pay), Utils.formatNumber(activity, (period * unitPrice))));
                }
            }
        });

        // Set after the watcher is attached, so the watcher fires and the total for one period
        // appears as soon as the dialog opens.
        periodInput.setText("1");
        periodInput.requestFocus();
    }

    public interface OnAction{
        void onSubmit(int period);
        void onAbort();
    }
}
