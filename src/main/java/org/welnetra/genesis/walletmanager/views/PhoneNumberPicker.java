package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.exceptions.QRCodeException;
import org.welnetra.genesis.common.services.ContactService;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.QRCodeService;
import org.welnetra.genesis.common.services.models.CommonInteraction;
import org.welnetra.genesis.walletmanager.services.Utils;

/**
 * A custom view group which contains a textInputEditText and a country code picker.
 */

public class PhoneNumberPicker extends LinearLayout {

    /**
     * Passed as the request code when asking for the contacts permission from the phone book
     * button.
     */
    private static final int READ_CONTACTS_PERMISSION_CODE = 700;           // Request code for reading contacts permission
    /**
     * Request code for the camera permission asked before a QR code scan; it is public, unlike the
     * contacts code.
     */
    public static final int CAMERA_PERMISSION_CODE = 81;
    private TextInputEditText editPhoneNumber;                              // Edit text where to put the number
    private TextInputLayout editPhoneNumberLayout;                          // Number edit text layout
    private CountryCodePicker countryCodePicker;                            // The countryCodePicker
    private CustomImageButton btnQrCodeScanner;                             // The button which initiate a Qr code scan
    private CustomImageButton btnPhoneBookPicker;                           // The button which initiate the choice of a phone number from the phone book


    /**
     * Constructor
     */
    public PhoneNumberPicker(final Context context, AttributeSet attrs) {

        // Builds the picker row: country code picker first, then the number field. Buttons added
        // later by the activity or fragment constructors come after the field.
        super(context, attrs);

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));

        // Instatiate the edittext
        editPhoneNumber = new TextInputEditText(context);
        editPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        editPhoneNumber.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));

        // Instatiate his layout
        editPhoneNumberLayout = new TextInputLayout(context);
        editPhoneNumberLayout.addView(editPhoneNumber);
        editPhoneNumberLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));

        // Instatiate the countryPicker
        countryCodePicker = new CountryCodePicker(context);
        // Links the field to the picker. setNumber, getFullNumber and isPickValid all go through
        // the picker, so this must happen before the attribute block below calls setNumber.
        countryCodePicker.registerCarrierNumberEditText(editPhoneNumber);
        countryCodePicker.showNameCode(false);                                          // Don't show the name code
        countryCodePicker.setShowPhoneCode(false);                                      // Don't show the phone code

        // Assign the parameters
        if (attrs != null) {
            // Styleable values are read by index (4 number, 2 hint, 1 country code, 3 language).
            // The indices must follow the order of R.styleable.PhoneNumberPicker.
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PhoneNumberPicker, 0, 0);
            // One try covers all four steps, so the first one that throws skips the rest and only
            // the stack trace is printed. For example, an unset language gives null, which fails
            // in Lang.valueOf. An unset number is skipped.
            try{
                this.setHint(a.getString(2));                                           // Hint from the attributes set
                this.setCountryCode(a.getString(1));                                    // Country code from the attributes set
                String number = a.getString(4);
                if (number != null) {
                    this.setNumber(number);                                             // Number from the attributes set
                }
                this.setCountryPickerLang(LanguageService.Lang.valueOf(a.getString(3)));// Country picker language from the attributes set
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // In finally so the TypedArray is released even when a step above throws.
                a.recycle();                                                            // Recycle the ressource
            }
        } else {
            // Without attributes the hint is the phone_number string and the country is "CM".
            setHint(R.string.phone_number);
            setCountryCode("CM");
        }

        this.addView(countryCodePicker);
        this.addView(editPhoneNumberLayout);
    }

    /**
     * Alternate constructor
     */
    public PhoneNumberPicker(final Context context) {
        // The cast picks this constructor's (Context, AttributeSet) target, because a bare null
        // would also match (Context, String).
        this(context, (AttributeSet) null);
    }

    /**
     * Alternate constructor
     */
    public PhoneNumberPicker(final Context context, String countryCode) {

        // A null countryCode is accepted: setCountryCode falls back to "CM".
        this(context);
        setCountryCode(countryCode);
    }

    /**
     * Alternate constructor
     */
    public PhoneNumberPicker(final Context context, String countryCode, String number) {

        this(context, countryCode);
        setNumber(number);
    }

    /**
     * Alternate constructor
     */
    public PhoneNumberPicker(final Context context, String countryCode, String number, String... countries) {

        // With no countries given, setAllowCountries receives an empty array and passes "" to the
        // picker.
        this(context, countryCode, number);
        setAllowCountries(countries);
    }

    /**
     * Constructor
     *
     * @param activity The activity will call this object
     * @param countryCode The default country code
     * @param withQrCodeScanner Indicate whether the object should include qr code scanner option
     * @param withPhoneBookPhoneNumberPicker Indicate whether the object should include phone number picking option
     */

    public PhoneNumberPicker(final CommonActivity activity, String countryCode, boolean withQrCodeScanner, boolean withPhoneBookPhoneNumberPicker) {

        // Both buttons are always created first. showQrCodeScanner and showPhoneBookPicker call
        // setVisibility on the button, so it must exist before they run.
        this(activity, countryCode);
        addBtnQrCodeScanner(activity);
        addBtnPhoneBookPicker(activity);
        if (withQrCodeScanner) {
            showQrCodeScanner();
        } else {
            hideQrCodeScanner();
        }
        if (withPhoneBookPhoneNumberPicker) {
            showPhoneBookPicker();
        } else {
            hidePhoneBookPicker();
        }
    }

    /**
     * Constructor
     *
     * @param fragment The fragment will call this object
     * @param countryCode The default country code
     * @param withQrCodeScanner Indicate whether the object should include qr code scanner option
     * @param withPhoneBookPhoneNumberPicker Indicate whether the object should include phone number picking option
     */

    public PhoneNumberPicker(final CommonFragment fragment, String countryCode, boolean withQrCodeScanner, boolean withPhoneBookPhoneNumberPicker) {
        // The fragment's context is used for the views, so the fragment must already be attached.
        this(fragment.getContext(), countryCode);
        addBtnQrCodeScanner(fragment);
        addBtnPhoneBookPicker(fragment);
        if (withQrCodeScanner) {
            showQrCodeScanner();
        } else {
            hideQrCodeScanner();
        }
        if (withPhoneBookPhoneNumberPicker) {
            showPhoneBookPicker();
        } else {
            hidePhoneBookPicker();
        }
    }

    private void addBtnQrCodeScanner(final CommonInteraction interaction) {

        Context context;
        // Only a CommonActivity or a CommonFragment gets a button. Any other interaction returns
        // early and leaves btnQrCodeScanner null.
        if (interaction instanceof CommonActivity) {
            context = (CommonActivity) interaction;
        } else if (interaction instanceof CommonFragment) {
            context = ((CommonFragment) interaction).getContext();
        } else {
            return;
        }
        btnQrCodeScanner = new CustomImageButton(context, R.drawable.qr_code_scanner_icon, Utils.getAttributeTextColorSecondary(context), v -> scanQrCode(interaction));
        btnQrCodeScanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Extra-small margins on the left and right only. The phone book button gets no margins.
        Utils.setMarginsView(context, btnQrCodeScanner, R.dimen.spacing_xs, 0, R.dimen.spacing_xs, 0);
        this.addView(btnQrCodeScanner);
    }

    /**
     * Starts a scan from the activity or fragment. If the permission is missing, it asks for it
     * and calls itself again once it is granted.
     */
    private void scanQrCode(final CommonInteraction interaction) {
        try {
            if (interaction instanceof CommonActivity) {
                QRCodeService.startScan((CommonActivity) interaction);
            } else if (interaction instanceof CommonFragment) {
                QRCodeService.startScan((CommonFragment) interaction);
            }
        } catch (QRCodeException e) {
            e.printStackTrace();
        } catch (PermissionRequiredException pre) {
            if (interaction instanceof CommonActivity) {
                pre.askRequiredPermissions((CommonActivity) interaction, CAMERA_PERMISSION_CODE, getResources().getString(R.string.camera_permission_request),
                        () -> scanQrCode(interaction));
            } else {
                // For a fragment, the permission is asked through its host activity. That activity
                // must be a CommonActivity, otherwise the ClassCastException below is printed and
                // nothing happens.
                pre.askRequiredPermissions((CommonActivity)((CommonFragment) interaction).getActivity(), CAMERA_PERMISSION_CODE, getResources().getString(R.string.camera_permission_request),
                        () -> scanQrCode(interaction));
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the contacts button on the same activity or fragment rules as the QR code button.
     */
    private void addBtnPhoneBookPicker(final CommonInteraction interaction) {

        // Add a button to pickup the phone number from the contact list
        Context context;
        if (interaction instanceof CommonActivity) {
            context = (CommonActivity) interaction;
        } else if (interaction instanceof CommonFragment) {
            context = ((CommonFragment) interaction).getContext();
        } else {
            return;
        }
        btnPhoneBookPicker = new CustomImageButton(context, R.drawable.contacts_icon, Utils.getAttributeColorPrimary(context),
                v -> {
                    if (interaction instanceof CommonActivity) {
                        CommonActivity activity = (CommonActivity) interaction;
                        try {
                            ContactService.selectContact(activity);
                        } catch (PermissionRequiredException pre) {
                            // After the grant the contact list opens by itself. If the permission
                            // is still missing on that second try, the error is only printed.
                            pre.askRequiredPermissions(activity, READ_CONTACTS_PERMISSION_CODE, getContext().getResources().getString(R.string.read_contacts_permission_request),
                                    () -> {
                                try {
                                    ContactService.selectContact(activity);
                                } catch (PermissionRequiredException pr) {
                                    pr.printStackTrace();
                                }
                            });
                        }
                    } else if (interaction instanceof CommonFragment) {
                        CommonFragment fragment = (CommonFragment) interaction;
                        try {
                            ContactService.selectContact(fragment);
                        } catch (PermissionRequiredException pre) {
                            // No callback is passed here, so after the grant from a fragment the
                            // contact list does not open until the button is tapped again.
                            pre.askRequiredPermissions(fragment.getActivity(), READ_CONTACTS_PERMISSION_CODE, getContext().getResources().getString(R.string.read_contacts_permission_request));
                        }
                    }
                });
        btnPhoneBookPicker.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.addView(btnPhoneBookPicker);
    }

    /**
     * Check if the number picked is valid
     *
     * @return Return whether the number is valid.
     */

    public boolean isPickValid() {
        // Validity is judged by the picker against the selected country and the linked field's
        // text.
        return this.countryCodePicker.isValidFullNumber();
    }

    /**
     * Get the number of the picker
     *
     * @return Return the number typed, without spaces
     */
    public String getNumber() {
        // Only plain spaces are removed: "6 77 12 34 56" gives "677123456". Other separators stay.
        return editPhoneNumber.getText().toString().replaceAll(" ", "");
    }

    /**
     * Set the number of the picker
     *
     * @param number The number to set, prefixed with the country code if missing
     */
    public void setNumber(final String number) {

        // The number is prefixed with the selected dial code unless it already starts with it,
        // with or without "+". With code 237, "677123456" becomes "237677123456", while
        // "237677123456" and "+237677123456" are kept. A null number throws.
        Integer countryCode = countryCodePicker.getSelectedCountryCodeAsInt();
        String fullNumber = !number.startsWith(countryCode.toString()) && !number.startsWith("+" + countryCode.toString()) ? countryCode.toString().concat(number) : number;
        this.countryCodePicker.setFullNumber(fullNumber);
    }

    /**
     * Get the full number with country code
     *
     * @return The full number
     */
    public String getFullNumber() {
        return this.countryCodePicker.getFullNumber();
    }

    /**
     * Set the hint of the picker
     * @param hint The hint to set
     */
    public void setHint(String hint) {
        editPhoneNumberLayout.setHint(hint);
    }

    /**
     * Set the hint of the picker
     * @param hint The hint to set
     */
    public void setHint(int hint){
        // hint is a string resource id.
        editPhoneNumberLayout.setHint(this.getResources().getString(hint));
    }

    /**
     * Get the country code of the picker
     *
     * @return The current country code
     */

    public String getCountryCode() {
        // Returns the selected country's dial code, not the two-letter name code that
        // setCountryCode takes.
        return this.countryCodePicker.getSelectedCountryCode();
    }

    /**
     * Set the country code of the picker
     *
     * @param countryCode The country code to set
     */

    public void setCountryCode(String countryCode) {

        // Null falls back to "CM". The name code is uppercased, so "cm" is accepted too.
        countryCode = countryCode == null ? "CM" : countryCode;
        this.countryCodePicker.setCountryForNameCode(countryCode.toUpperCase());
    }

    /**
     * Define the allowed countries on the picker
     *
     * @param countries The country to allow (by default all countries are allowed)
     */

    public void setAllowCountries(String... countries) {

        // Joins the upper-cased codes with commas: ("cm", "ga") gives "CM,GA". An empty array
        // gives "", and a null element throws.
        String allowedCountries = "";
        for (int i = 0; i < countries.length; i++) {
            allowedCountries += countries[i].toUpperCase();
            if (i != countries.length - 1) {
                allowedCountries += ",";
            }
        }
        countryCodePicker.setCustomMasterCountries(allowedCountries);
    }

    /**
     * Change the language of the country picker
     *
     * @param lang the new language
     */

    public void setCountryPickerLang(LanguageService.Lang lang) {

        CountryCodePicker.Language l;
        // Only EN maps to English; every other language gets French. A null lang throws.
        if (lang.equals(LanguageService.Lang.EN)) {
            l = CountryCodePicker.Language.ENGLISH;
        } else {
            l = CountryCodePicker.Language.FRENCH;
        }
        countryCodePicker.changeDefaultLanguage(l);
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public EditText getEditPhoneNumber() {
        return editPhoneNumber;
    }

    public boolean hasQrCodeScanner() {
        // False both when the button was never created and when it is hidden.
        return btnQrCodeScanner != null && btnQrCodeScanner.getVisibility() == VISIBLE;
    }

    public boolean hasPhoneBookPicker() {
        return btnPhoneBookPicker != null && btnPhoneBookPicker.getVisibility() == VISIBLE;
    }

    public void hideQrCodeScanner() {
        if (hasQrCodeScanner()) {
            btnQrCodeScanner.setVisibility(GONE);
        }
    }

    public void showQrCodeScanner() {
        // Only valid once the button exists: when it is null, hasQrCodeScanner is false and
        // setVisibility is called on null.
        if (!hasQrCodeScanner()) {
            btnQrCodeScanner.setVisibility(VISIBLE);
        }
    }

    public void hidePhoneBookPicker() {
        if (hasPhoneBookPicker()) {
            btnPhoneBookPicker.setVisibility(GONE);
        }
    }

    public void showPhoneBookPicker() {
        // Same precondition as showQrCodeScanner: the button must already exist.
        if (!hasPhoneBookPicker()) {
            btnPhoneBookPicker.setVisibility(VISIBLE);
        }
    }

    @Override
    public String toString() {
        return "PhoneNumberPicker{" +
                "id=" + getId() +
                ", Country code=" + getCountryCode() +
                ", Number=" + getNumber() +
                "} ";
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Also applied to each direct child so the picker, the field and the buttons follow the
        // row's state. Only direct children are updated.
        super.setEnabled(enabled);
        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
