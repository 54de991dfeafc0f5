/*
 * Builds a vertical form from a Ussd's marks: a header, a banner container when the licence check
 * fails, then one input per mark (chosen by mark type), optional username and note labels, and a
 * continue button last. Each mark id is mapped to the integer view id given to its input, so the
 * button handler can find each input again, validate it and read its value. On submit, each mark's
 * placeholder in the Ussd format is replaced by the entered value through fillFormat, and the
 * result goes to the OnFormSubmitted listener. The helper methods after the constructor count on
 * the button staying the last child of the form.
 */
package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.consts.MarkType;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdMark;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.models.CommonInteraction;
import org.welnetra.genesis.walletmanager.services.AdsService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class UssdView extends LinearLayout {
    /**
     * Read only inside the button handler at click time, without a null check, so
     * setOnFormSubmitted must run before the user can press continue.
     */
    private OnFormSubmitted onFormSubmitted;
    /**
     * Holds, in order, the inputs (each phone picker possibly followed by its checkbox), the label
     * pairs, and the continue button as the last child.
     */
    private LinearLayout linearForm;

    /**
     * Passes null username and note, so neither label block is added to the form.
     */
    public UssdView(final Context ctx, final CommonInteraction commonInteraction, String headerMsg, final Ussd ussd) {
        this(ctx, commonInteraction, headerMsg, ussd, null, null);
    }

    public UssdView(final Context ctx,
                    final CommonInteraction commonInteraction,
                    String headerMsg,
                    final Ussd ussd,
                    final String username,
                    final String note) {
        super(ctx);

        Context context = ctx;
        final CommonActivity activity;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Maps each mark id to the view id of its input
        final Map<Object, Integer> markMap = new HashMap<>();

        // Only an activity or a fragment is supported; for anything else the constructor returns
        // after setting orientation and gravity, leaving an empty layout.
        if(commonInteraction instanceof CommonActivity){
            activity = (CommonActivity) commonInteraction;
            context = activity;
        } else if(commonInteraction instanceof CommonFragment){
            // For a fragment, its own context builds the views, while its host activity serves the
            // settings, language and string lookups below.
            context = ((CommonFragment)commonInteraction).getContext();
            activity = (CommonActivity) ((CommonFragment)commonInteraction).getActivity();
        }else{
            return;
        }

        // Get selected Wallet
        removeAllViews();
        // Supplies the country code for phone pickers and the number that the "use my phone
        // number" checkbox copies.
        final Wallet selectedWallet = SettingsService.getSelectedWallet(activity);

        // Set Header Text
        CustomTextView headerText = new CustomTextView(context, R.style.AppTheme_OperationMenuTitleStyle, headerMsg);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.operation_menu_height));
        headerText.setLayoutParams(layoutParams);
        addView(headerText);

        int dimensionMedium = getResources().getDimensionPixelSize(R.dimen.spacing_md);
        int dimensionSmall = getResources().getDimensionPixelSize(R.dimen.spacing_sm);

        // Add Banner Ads
        if(!SettingsService.licenceValid(getContext())){
            // Built only when the licence check fails, and placed between the header and the form.
            LinearLayout linearBanner = new LinearLayout(getContext());
            LayoutParams linearBannerParams
                    = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linearBanner.setLayoutParams(linearBannerParams);
            linearBanner.setOrientation(LinearLayout.VERTICAL);
            linearBanner.setGravity(Gravity.CENTER_HORIZONTAL);
            Utils.setMarginsView(linearBanner, 0, dimensionSmall, 0, 0);
            AdsService.addBannerAdsIfLicenceExpired(linearBanner);

            addView(linearBanner);
        }

        linearForm = new LinearLayout(context);
        linearForm.setOrientation(LinearLayout.VERTICAL);
        linearForm.setGravity(Gravity.CENTER_HORIZONTAL);
        linearForm.setPadding(dimensionMedium, dimensionSmall, dimensionMedium, dimensionSmall);

        addView(linearForm);

        // Serves as both the view id of each input and the value stored in markMap, counted over
        // marks only. For example, a phone mark followed by its checkbox, then an amount mark,
        // gives ids 0 and 1 even though the amount is the third child of the form.
        int index = 0;
        for (final UssdMark mark : ussd.getUssdMarks()) {

            // Uses the French designation when the activity language is FR, and the English one
            // otherwise.
            String markMessage = LanguageService.getLang(activity).equals(LanguageService.Lang.FR) ? mark.getDesignationFr() : mark.getDesignationEn();
            LinearLayout linearInput;

            // Any mark type not listed below falls into default and gets a plain text field.
            switch (mark.getType()) {
                default:
                    linearInput = new CustomEditText(context, markMessage, InputType.TYPE_CLASS_TEXT);
                    break;
                case PHONE_NUMBER:
                    if (commonInteraction instanceof CommonActivity) {
                        // Both pickers use the selected wallet's provider country code as their
                        // starting code.
                        linearInput = new PhoneNumberPicker((CommonActivity) commonInteraction, selectedWallet.getWalletProvider().getCountryCode(), true, true);
                        ((PhoneNumberPicker) linearInput).setHint(markMessage);
                    } else if (commonInteraction instanceof CommonFragment) {
                        linearInput = new PhoneNumberPicker((CommonFragment) commonInteraction, selectedWallet.getWalletProvider().getCountryCode(), true, true);
                        ((PhoneNumberPicker) linearInput).setHint(markMessage);
                    } else {
                        return;
                    }
                    break;
                case NUMBER:
                    linearInput = new CustomEditText(context, markMessage, InputType.TYPE_CLASS_NUMBER);
                    break;
                case PIN:
                    // A masked numeric field whose toggle lets the user reveal the digits.
                    CustomEditText customEditText = new CustomEditText(context, markMessage, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    linearInput = customEditText;
                    customEditText.setPasswordVisibilityToggleEnabled(true);
                    break;
                case AMOUNT:
                    // Fees can be added only when getCanAddFees is exactly TRUE; null counts as
                    // false.
                    linearInput = new AmountPicker(context, markMessage, Boolean.TRUE.equals(ussd.getCanAddFees()));
                    break;
            }

            // Marks with ids 7 and 9 map to view ids 0 and 1. If two marks share an id, the later
            // entry overwrites the earlier one, and the handler then reads the later input for
            // both.
            markMap.put(mark.getId(), index);
            linearInput.setId(index);

            if (index == 0) {
                // Only the first input asks for focus.
                linearInput.requestFocus();
            }

            Utils.setMarginsView(linearInput, 0, getResources().getDimensionPixelSize(R.dimen.spacing_sm), 0, 0);
            linearForm.addView(linearInput);

            // A checkbox is added right after a phone picker, and only when
            // getCanUseHisPhoneNumber is exactly TRUE.
            boolean useMyPhoneNumber = linearInput instanceof PhoneNumberPicker;

            if (useMyPhoneNumber && Boolean.TRUE.equals(ussd.getCanUseHisPhoneNumber())) {

                final CheckBox checkBox = new CheckBox(getContext());
                final PhoneNumberPicker phoneNumberPicker = (PhoneNumberPicker) linearInput;

                checkBox.setText(R.string.use_my_phone_number);
                // Checking the box disables the picker and fills it with the wallet's number and
                // country code. Unchecking re-enables it but keeps the copied number, which the
                // user can then edit.
                checkBox.setOnClickListener(v -> {
                    if (((CheckBox) v).isChecked()) {
                        phoneNumberPicker.setEnabled(false);
                        phoneNumberPicker.setNumber(selectedWallet.getPhoneNumber());
                        phoneNumberPicker.setCountryCode(selectedWallet.getWalletProvider().getCountryCode());
                    } else {
                        phoneNumberPicker.setEnabled(true);

                    }
                });
                linearForm.addView(checkBox);
            }

            index++;
        }

        // TextUtils.isEmpty treats null as empty, so each label pair appears only for a non-empty
        // value.
        if (!TextUtils.isEmpty(username)) {

            CustomTextView txtUsername = new CustomTextView(context, getContext().getString(R.string.username));
            Utils.setMarginsView(txtUsername, 0, getResources().getDimensionPixelSize(R.dimen.spacing_md), 0, 0);
            linearForm.addView(txtUsername);

            CustomTextView customEditText = new CustomTextView(context, R.style.AppTheme_H2, username);
            linearForm.addView(customEditText);
        }

        if (!TextUtils.isEmpty(note)) {
            CustomTextView txtNote = new CustomTextView(context, getContext().getString(R.string.notes));
            Utils.setMarginsView(txtNote, 0, getResources().getDimensionPixelSize(R.dimen.spacing_md), 0, 0);
            linearForm.addView(txtNote);

            CustomTextView customEditText = new CustomTextView(context, R.style.AppTheme_H2, note);
            linearForm.addView(customEditText);
        }

        // Added last, so it stays the last child that addInput, getLastInput and the other helpers
        // expect.
        final CustomButton actionCustomButton = new CustomButton(
                context,
                R.style.AppTheme_ActionButton,
                activity.getString(R.string.txt_continue),
                view -> {
                    // Disabled while the handler runs to block repeated taps; every early return
                    // below enables it again.
                    view.setEnabled(false);

                    String ussdMessage = ussd.getFormat();
                    List<String> values = new ArrayList<>();
                    List<String> placeholders = new ArrayList<>();

                    // Marks are walked in form order, so the first invalid input gets focus, and
                    // values come out in mark order.
                    for (UssdMark mark : ussd.getUssdMarks()) {

                        // Looks up the input by the integer view id stored for this mark when the
                        // form was built.
                        View input = findViewById(markMap.get(mark.getId()));
                        String value;

                        if (input instanceof AmountPicker) { // Verify if is an amount picker

                            AmountPicker amount = (AmountPicker) input;

                            // Amounts must be strictly positive: zero or a negative value gives an
                            // invalid amount alert.
                            if (amount.getValueAsFloat() <= 0f) {
                                NotificationService.alertError(getContext(), getResources().getString(R.string.invalid_amount));
                                amount.requestFocus();
                                view.setEnabled(true);
                                return;
                            }

                            value = amount.get();

                        } else if (input instanceof PhoneNumberPicker) { // Verify if is an phone number picker

                            PhoneNumberPicker phoneNumberPicker = (PhoneNumberPicker) input;

                            value = phoneNumberPicker.getNumber();

                            // An empty number skips the validity check here, but is then stopped
                            // by the required-field check below.
                            if (!value.isEmpty() && !phoneNumberPicker.isPickValid()) {
                                NotificationService.alertError(getContext(), getResources().getString(R.string.invalid_phone_number, value));
                                phoneNumberPicker.requestFocus();
                                view.setEnabled(true);
                                return;
                            }
                        } else if (input instanceof CustomEditText) { // Is an edit text

                            CustomEditText customEditText = (CustomEditText) input;
                            // For PIN marks, the toggle is switched off, the masked numeric type
                            // is set again and the toggle is switched back on, before the text is
                            // read.
                            if(MarkType.PIN.equals(mark.getType())){
                                customEditText.setPasswordVisibilityToggleEnabled(false);
                                customEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                                customEditText.setPasswordVisibilityToggleEnabled(true);
                            }
                            value = customEditText.getText();
                        } else {
                            // An input of any other view type ends the handler without submitting.
                            view.setEnabled(true);
                            return;
                        }

                        // Any empty value stops the submit, focuses that input and shows a
                        // required-fields alert.
                        if (value.isEmpty()) {
                            input.requestFocus();

                            NotificationService.alertError(getContext(), getContext().getString(R.string.error_fields_required));
                            view.setEnabled(true);
                            return;
                        }
                        // Every literal occurrence of the placeholder in the format is swapped. For
                        // example, with format "*1*A#", placeholder "A" and value "500", the
                        // result is "*1*500#".
                        placeholders.add(mark.getValue());
                        values.add(value);
                    }
                    // Replaces the placeholders in a single left-to-right pass; see fillFormat for
                    // overlaps.
                    ussdMessage = fillFormat(ussdMessage, placeholders, values);
                    Log.d("TAG", "Final ussd built");

                    // The third argument, named format in the interface, carries the filled
                    // message, while values hold the raw entries in mark order.
                    onFormSubmitted.submit(ussd, values, ussdMessage);
                    view.setEnabled(true);
                }
        );

        // Fixed width taken from the dimension resource; height wraps the content.
        LayoutParams actionButtonParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.action_button_width), LayoutParams.WRAP_CONTENT);
        actionCustomButton.setLayoutParams(actionButtonParams);
        Utils.setMarginsView(actionCustomButton, 0, getResources().getDimensionPixelSize(R.dimen.spacing_md), 0, 0);

        linearForm.addView(actionCustomButton);
    }

    public void setOnFormSubmitted(OnFormSubmitted onFormSubmitted) {
        this.onFormSubmitted = onFormSubmitted;
    }

    /**
     * Scans the format one position at a time. At each position, the first non-empty placeholder
     * (in list order) that starts there is replaced by its value, and the scan skips past it;
     * otherwise one character is copied. Inserted values are never scanned again. For example,
     * format "*A*AB#" with placeholders ["A","AB"] and values ["5","9"] gives "*5*5B#", because
     * "A" matches before "AB" is tried.
     */
    private static String fillFormat(String format, List<String> placeholders, List<String> values) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            int match = -1;
            for (int m = 0; m < placeholders.size(); m++) {
                String placeholder = placeholders.get(m);
                if (!placeholder.isEmpty() && format.startsWith(placeholder, i)) {
                    match = m;
                    break;
                }
            }
            if (match < 0) {
                builder.append(format.charAt(i));
                i++;
            } else {
                builder.append(values.get(match));
                i += placeholders.get(match).length();
            }
        }
        return builder.toString();
    }

    /**
     * Called once per successful submit, on the UI thread, from the continue button handler.
     */
    public interface OnFormSubmitted {
        void submit(Ussd ussd, List<String> values, String format);
    }

    /**
     * Inserts at count minus one, so the new view lands just above the continue button.
     */
    public void addInput(View view){
        linearForm.addView(view, linearForm.getChildCount() - 1);
    }

    public View getLastInput(){
        // Returns the child just above the button; with only the button present the index is -1,
        // and getChildAt returns null.
        return linearForm.getChildAt(linearForm.getChildCount() - 2);
    }

    /**
     * Matches the exact class only, so subclasses are skipped. Returns the first match in form
     * order, or null when none matches.
     */
    public <T> T getInput(Class<T> inputClass){
        for(int i = 0; i < linearForm.getChildCount(); i++){
            if(linearForm.getChildAt(i).getClass().equals(inputClass)) {
                return (T) linearForm.getChildAt(i);
            }
        }
        return null;
    }

    public LinearLayout getForm(){
        return linearForm;
    }

    /**
     * The count covers every child, including checkboxes, labels and the button, not just the mark
     * inputs.
     */
    public int getInputFormCount(){
        return linearForm.getChildCount();
    }

    public View getInputForm(int index){
        return linearForm.getChildAt(index);
    }
}
