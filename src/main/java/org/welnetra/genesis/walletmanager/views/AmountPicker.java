/*
 * Combines a numeric amount field with an optional, initially hidden "add fees" checkbox, and
 * converts between the displayed text and a float in a language-aware way. Checking the box reads
 * the selected wallet, loads the fee-bearing operation types for its provider, and shows a
 * single-choice dialog. The chosen operation's fee is then fetched asynchronously and added to the
 * field's current value on the main thread. Every programmatic constructor runs through the
 * attribute constructor first, so the text field exists before any hint, value or checkbox is
 * applied.
 */
package org.welnetra.genesis.walletmanager.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.FeeDaoService;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.models.AmountPickWatcher;

public class AmountPicker extends LinearLayout {
    private TextInputLayout editAmountLayout;
    private TextInputEditText editAmount;
    /**
     * Stays null unless a fees constructor created it, and AmountPickWatcher receives it even when
     * null.
     */
    private CheckBox checkBoxAddFees;
    /**
     * Set when the user picks an entry in the fee dialog, then passed to calculateFee.
     */
    private OperationType operationTypeSelectedForFee;


    /**
     * Delegates with null attrs, which builds the field and sets the default amount hint; the
     * checkbox is added afterwards, so it sits below the field in the vertical layout.
     */
    public AmountPicker(Context context, boolean withFees) {
        this(context, null);
        if (withFees)
            addBtnCalculator(context);
        // Registered after the checkbox step, so the watcher gets the checkbox when fees are on
        // and null when they are off.
        editAmount.addTextChangedListener(new AmountPickWatcher(this, checkBoxAddFees));
    }

    public AmountPicker(Context context, String hint, boolean withFees) {
        this(context, withFees);
        setHint(hint);
    }

    /**
     * The value is set before the hint; a null value leaves the field empty.
     */
    public AmountPicker(Context context, String hint, Float value, boolean withFees) {
        this(context, withFees);
        setValue(value);
        setHint(hint);
    }

    /**
     * Used by layout inflation and, with null attrs, by every programmatic constructor.
     */
    public AmountPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        editAmount = new TextInputEditText(context);
        editAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        editAmount.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        // The layout must exist before the setHint calls below, since both overloads write to it.
        editAmountLayout = new TextInputLayout(context);
        editAmountLayout.addView(editAmount);
        if (attrs != null) {

            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AmountPicker, 0, 0);

            try {
                // Attributes are read by position from R.styleable.AmountPicker; a missing value
                // attribute defaults to 0, which setValue writes as a formatted zero.
                this.setHint(ta.getString(0));

                this.setValue(ta.getFloat(1, 0));

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ta.recycle();
            }

        } else {
            this.setHint(R.string.amount);
        }

        editAmountLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        this.addView(editAmountLayout);


    }

    private void addBtnCalculator(final Context context) {
        checkBoxAddFees = new CheckBox(getContext());
        checkBoxAddFees.setText(R.string.add_fees);
        checkBoxAddFees.setOnClickListener(v -> {
            final CheckBox box = (CheckBox) v;
            // Unchecking needs no work; only a change to checked starts the fee flow.
            if (!box.isChecked())
                return;
            // An empty field, after whitespace is stripped, stops the flow and reverts the box.
            if (getValue().isEmpty()) {
                NotificationService.toast(getContext(), getContext().getString(R.string.txt_enter_amount_first));
                box.setChecked(false);
            } else {
                final Wallet wallet = SettingsService.getSelectedWallet(context);

                // The lookup is asynchronous and the callback's thread is not assumed, so the
                // dialog is built through runOnUiThread.
                FeeDaoService.findOperationWithFee(wallet.getWalletProviderId(), operationTypes -> {
                    final Map<OperationType, String> operationWithFee = new HashMap<>();
                    for (OperationType op : operationTypes) {
                        operationWithFee.put(op, Utils.formatOperationType(context, op));
                    }

                    // Without an Activity the dialog cannot be shown here, so the box is just
                    // unchecked.
                    if (context instanceof Activity)
                        ((Activity) context).runOnUiThread(() -> {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(getResources().getString(R.string.add_fees) + ": ");
                            builder.setCancelable(true);

                            // With no fee-bearing operations, the box reverts and no dialog
                            // appears.
                            if (operationWithFee.isEmpty()) {
                                box.setChecked(false);
                                return;
                            }
                            String[] stringsToDisplay = operationWithFee.values().toArray(new String[0]);
                            builder.setSingleChoiceItems(stringsToDisplay, -1, (dialog, item) -> {
                                // values() and keySet() of the same unmodified HashMap iterate in
                                // matching order, so the clicked index picks the key whose label
                                // was shown at that position.
                                operationTypeSelectedForFee = new ArrayList<>(operationWithFee.keySet()).get(item);
                                calculateFee(wallet, operationTypeSelectedForFee, true);
                                dialog.dismiss();
                            });
                            // Dismissing without a choice reverts the box; choosing an item leaves
                            // it checked.
                            builder.setOnCancelListener(dialog -> box.setChecked(false));

                            builder.create().show();
                        });
                    else
                        box.setChecked(false);
                });

            }
        });

        // Hidden on creation, and nothing in this class shows it.
        checkBoxAddFees.setVisibility(View.GONE);
        addView(checkBoxAddFees);
    }

    public String getValue() {
        // All whitespace is removed, so grouping spaces from formatted numbers never reach
        // parsing.
        return editAmount.getText().toString().replaceAll("\\s+", "");
    }


    public void setValue(Float value) {
        if (value == null)
            return;
        // For French, the formatted decimal comma becomes a dot, which getValueAsFloat parses for
        // that language.
        if (LanguageService.getLang(getContext()).equals(LanguageService.Lang.FR)) {
            editAmount.setText(Utils.formatNumber(getContext(), value).replace(",", "."));
        } else {
            editAmount.setText(Utils.formatNumber(getContext(), value));
        }
        // Moves the cursor to the end of the new text.
        editAmount.setSelection(editAmount.getText().length());
    }


    public String get() {
        Float val = getValueAsFloat();
        // Whole values drop the fraction, so 5.0 gives "5" and 5.25 gives "5.25"; unparsable input
        // gives "0" through getValueAsFloat.
        if (val.equals((float) val.intValue()))
            return Integer.toString(val.intValue());
        return val.toString();
    }

    public Float getValueAsFloat() {
        try {
            // French reads a comma as the decimal mark (12,5 becomes 12.5); other languages read
            // it as a grouping mark and drop it (1,234.5 becomes 1234.5).
            if (LanguageService.getLang(getContext()).equals(LanguageService.Lang.FR)) {
                return Float.parseFloat(getValue().replaceAll(",", "."));
            } else {
                return Float.parseFloat(getValue().replaceAll(",", ""));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty or unparsable text yields 0 instead of an exception.
        return 0f;
    }


    public void setHint(String s) {
        editAmountLayout.setHint(s);
    }

    public void setHint(int resId) {
        editAmountLayout.setHint(getResources().getString(resId));
    }

    public EditText getEditAmount() {
        return editAmount;
    }

    /**
     * Looks up the fee for the operation, provider and current amount, then on the main thread
     * adds it (isAdd true) or subtracts it and writes the result back.
     */
    private void calculateFee(Wallet wallet, OperationType operationType, boolean isAdd) {
        if (wallet == null || operationType == null)
            return;

        FeeDaoService.findByWalletProviderOperation(operationType, wallet.getWalletProviderId(), getValueAsFloat(), fee -> new Handler(Looper.getMainLooper()).post(() -> {

            float additionalValue = 0;
            // A missing fee is reported, but the flow continues with 0, so the value is rewritten
            // unchanged and a zero-fee toast also appears.
            if (fee == null) {
                NotificationService.toast(getContext(), getContext().getString(R.string.fee_provider_not_found));
            } else {
                // The amount is re-read when the result arrives. For example, a percent fee of 2
                // on 200 gives 4, so adding yields 204; a flat fee adds its value directly.
                if (fee.getPercent())
                    additionalValue = getValueAsFloat() * fee.getValue() / 100;
                else
                    additionalValue = fee.getValue();
            }

            if (isAdd)
                setValue(getValueAsFloat() + additionalValue);
            else
                setValue(getValueAsFloat() - additionalValue);

            NotificationService.toast(getContext(), getContext().getString(R.string.txt_fees, Utils.formatNumber(getContext(), additionalValue)));

        }));
    }

    @Override
    public String toString() {
        return "AmountPicker{" +
                "id=" + getId() +
                ", Number=" + getValue() +
                "} ";
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the state to the field's layout and, when present, to the fee checkbox.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
