/*
 * Fragment counterpart of the base activity. It forwards activity results, accessibility checks
 * and scanned-text display to CommonOperation, and turns text-carrying USSD callbacks into
 * no-argument hooks for subclasses; the other callbacks do nothing by default.
 */
package org.welnetra.genesis.common.activities;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;
import org.welnetra.genesis.common.services.models.CommonInteraction;
import org.welnetra.genesis.common.services.models.TransactionQRCode;
import org.welnetra.genesis.common.services.models.UssdRunnable;

public class CommonFragment
    extends
        Fragment
    implements
        CommonInteraction,
        UssdRunnable {

    /**
     * Built from the runtime class when the fragment is constructed, so each subclass gets its own
     * tag.
     */
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CommonOperation casts the host activity to CommonActivity, so this fragment must be
        // hosted by one for scan and contact results to be handled.
        CommonOperation.onActivityResult(this, requestCode, resultCode, data);
    }

    public void runOnCommonThread(Runnable runnable) {
        CommonAsyncTask.execute(runnable);
    }


    @Override
    public void onScanQrCodeText(String result) {
        // getContext is the host, so the scanned-text dialog appears over the hosting activity.
        CommonOperation.notifyTextScanned(getContext(), result);
    }

    @Override
    public void onScanTransactionQrCode(String username, List<TransactionQRCode> transactions) {
    }

    @Override
    public void onUssdFormShown(String ussdText) {
        return;
    }

    @Override
    public void onUssdExecutionFail(String ussdText) {
        this.onUssdExecutionFail();
    }

    public void onUssdExecutionFail() {}

    @Override
    public void onUssdTransactionDone(String ussdText) {
        this.onUssdTransactionDone();
    }

    public void onUssdTransactionDone() {}

    @Override
    public void onUssdExecutionWaitUserInteraction(String ussdText) {
        this.onUssdExecutionWaitUserInteraction();
    }

    public void onUssdExecutionWaitUserInteraction() {}

    @Override
    public void onUssdExecutionStepIgnored(String ussdText) {
        this.onUssdExecutionStepIgnored();
    }

    public void onUssdExecutionStepIgnored() {}

    @Override
    public boolean isAccessibilitySettingsOn() {
        // Needs the fragment to be attached, because getContext returns null otherwise.
        return CommonOperation.isAccessibilitySettingsOn(
                this.getContext()
        );
    }

    @Override
    public void openAccessibilitySettings(int requestCode) {
        // Started from the fragment, so the result comes back through this fragment's
        // onActivityResult.
        CommonOperation.openAccessibilitySettings(this, requestCode);
    }

    @Override
    public void onScanWalletQrCode(String providerId, List<Wallet> wallets) {
        return;
    }

    @Override
    public void onContactChoose(String phoneContact) {}

}
