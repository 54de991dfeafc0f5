/*
 * Shared helpers for the base activity and fragment. onActivityResult decodes QR scan and contact
 * picker results and calls back into the caller's CommonInteraction methods.
 * isAccessibilitySettingsOn checks whether this app's USSD accessibility service is enabled,
 * openAccessibilitySettings opens the system accessibility screen for a result, and
 * notifyTextScanned shows scanned text in a dialog with a copy button. For QR scans, the scanner's
 * result code selects which decoding path runs.
 */
package org.welnetra.genesis.common.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.exceptions.QRCodeException;
import org.welnetra.genesis.common.services.ContactService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.QRCodeService;
import org.welnetra.genesis.common.services.UssdService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.common.services.models.CommonInteraction;
import org.welnetra.genesis.common.services.models.TransactionQRCode;
import org.welnetra.genesis.common.services.models.WalletQRCode;

class CommonOperation {

    /**
     * Picks the activity used for decoding: the caller itself, or a fragment's host activity. Any
     * other CommonInteraction is ignored.
     */
    public static void onActivityResult(CommonInteraction common, int requestCode, int resultCode, Intent data) {
        CommonActivity context;
        if (common instanceof CommonActivity) {
            context = (CommonActivity) common;
        } else if (common instanceof CommonFragment) {
            context = (CommonActivity) ((CommonFragment) common).getActivity();
        } else {
            return;
        }

        switch (requestCode) {
            // QR code scan; the result code tells which kind of code was read
            case QRCodeService.QR_CODE_REQUEST_CODE: {
                // Any result code other than a transaction or wallet scan is treated as plain
                // text. Only the first string is shown, and a null or empty result is ignored.
                if (resultCode != QRCodeScannerActivity.TRANSACTION_SCAN_RESULT_CODE
                        && resultCode != QRCodeScannerActivity.WALLET_SCAN_RESULT_CODE) {
                    try {
                        List<String> result = QRCodeService.scanResult(context, data, requestCode);
                        if(result != null && !result.isEmpty()){
                            common.onScanQrCodeText(result.get(0));
                        }
                    } catch (QRCodeException e) {
                        e.printStackTrace();
                    }
                } else if(resultCode == QRCodeScannerActivity.TRANSACTION_SCAN_RESULT_CODE){
                    try{
                        // The scan result is read as a provider id at index 0 and a transaction
                        // list at index 1. An empty list is passed on as null, and a null result
                        // or a scan failure becomes (null, null), so callers see a single "nothing
                        // read" form.
                        List<Object> result = QRCodeService.scanResult(context, data, requestCode);
                        if(result != null){
                            String providerId = (String) result.get(0);
                            List<TransactionQRCode> transactions = new ArrayList<>((List<TransactionQRCode>) result.get(1));
                            common.onScanTransactionQrCode(providerId, transactions.isEmpty() ? null : transactions);
                        } else {
                            common.onScanTransactionQrCode(null, null);
                        }
                    } catch (QRCodeException e){
                        e.printStackTrace();
                        common.onScanTransactionQrCode(null, null);
                    }
                } else if(resultCode == QRCodeScannerActivity.WALLET_SCAN_RESULT_CODE){
                    try{
                        List<Object> result = QRCodeService.scanResult(context, data, requestCode);
                        if(result != null){
                            String providerId = (String) result.get(0);
                            // Each scanned wallet is copied into a Wallet entity with only its
                            // phone number and provider id. Unlike the transaction path, an empty
                            // list is passed on as an empty list, not as null.
                            List<WalletQRCode> walletsQR = new ArrayList<>((List<WalletQRCode>) result.get(1));
                            List<Wallet> wallets = new ArrayList<>();
                            for (WalletQRCode walletQRCode : walletsQR){
                                Wallet wallet = new Wallet();
                                wallet.setPhoneNumber(walletQRCode.getPhoneNumber());
                                wallet.setWalletProviderId(walletQRCode.getWalletProviderId());
                                wallets.add(wallet);
                            }
                            common.onScanWalletQrCode(providerId, wallets);
                        } else {
                            common.onScanWalletQrCode(null, null);
                        }
                    } catch (QRCodeException e){
                        e.printStackTrace();
                        common.onScanWalletQrCode(null, null);
                    }
                }
                break;
            }
            // contact picker
            case ContactService.CONTACT_REQUEST_CODE: {
                // Runs for every result code, a cancelled pick included, and passes on whatever
                // the contact service returns.
                String phoneContact = ContactService.contactSelectedResult(context, data, requestCode, resultCode);
                common.onContactChoose(phoneContact);
            }
        }
    }

    /**
     * Returns true only when accessibility is switched on globally and this app's UssdService
     * appears among the enabled services.
     */
    public static boolean isAccessibilitySettingsOn(Context mContext) {
        // Defaults to 0, so a missing setting counts as disabled.
        int accessibilityEnabled = 0;
        // Settings lists enabled services as package/class names separated by colons, so the entry
        // to match is built the same way, for example pkg/pkg.UssdService.
        final String service = mContext.getPackageName() + "/" + UssdService.class.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.d("Accessibility-WM", "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.d("Accessibility-WM", "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                // For a value such as a/a.X:pkg/pkg.UssdService, the splitter first yields a/a.X,
                // which does not match, then the second entry, which returns true. The comparison
                // ignores case.
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.d("Accessibility-WM", "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.d("Accessibility-WM", "***ACCESSIBILITY IS ENABLED*** -----------------");
                        return true;
                    }
                    Log.d("Accessibility-WM", "***ACCESSIBILITY IS DISABLED***");
                }
            }
        } else {
            Log.d("Accessibility-WM", "***ACCESSIBILITY IS DISABLED***");
        }

        return false;
    }

    public static void openAccessibilitySettings(CommonInteraction common, int requestCode){
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // A caller that is neither the base activity nor the base fragment gets no screen opened.
        if (common instanceof CommonActivity) {
            ((CommonActivity) common).startActivityForResult(intent, requestCode);
        } else if (common instanceof CommonFragment) {
            ((CommonFragment) common).startActivityForResult(intent, requestCode);
        }
    }

    public static void notifyTextScanned(final Context context, final String result) {
        // The dialog is cancellable, so the user can dismiss it without copying. The copy button
        // puts the raw text on the clipboard and confirms with a toast.
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle(R.string.txt_scan_result)
                .setMessage(result)
                .setPositiveButton(R.string.txt_copy, (dialog, which) -> {
                    UtilService.copyToClipboard(context, result);
                    NotificationService.toast(context, context.getResources().getString(R.string.txt_copied));
                })
                .create()
                .show();
    }
}
