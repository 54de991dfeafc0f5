/*
 * Walks through the wallet providers passed in as JSON, one at a time, offering to run each
 * provider's balance-checking USSD and then listing either the balance read or a failure line. The
 * shared field currentProviderCheckIndex marks the provider being handled. nextBalanceCheckUssd
 * moves it past providers that have no balance USSD. The confirmation dialog either launches
 * UssdFormActivity or skips the provider, and onActivityResult parses the returned USSD text
 * before afterActivityResult moves on. USSD lookups run through runOnCommonThread, while dialogs
 * and views are touched on the UI thread.
 */
package org.welnetra.genesis.walletkioskmanager.activities.config;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.services.MessageReaderService;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.CustomTextView;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class BalanceInitializationActivity extends CommonActivity {
    /**
     * Intent extra holding the JSON list of wallet providers. Without it the activity closes
     * before any lookup starts.
     */
    public static final String PROVIDERS_EXTRAS_KEY   = "PROVIDERS";

    /**
     * Request code that ties the result from UssdFormActivity back to this screen in
     * onActivityResult.
     */
    private static final int USSD_ACTIVITY_REQUEST_CODE = 302;

    private Button        btnContinue;
    private LinearLayout  linearAccountBalances;
    private LoadingDialog loadingDialog;

    private List<WalletProvider> walletProviders         = new ArrayList<>();
    /**
     * Number of providers whose balance was shown. Compared with the provider count to decide
     * whether finishing reports RESULT_OK.
     */
    private int                  accountRetrievedCount   = 0;
    /**
     * Index into walletProviders of the provider being checked. It is shared by the dialog
     * handlers, onActivityResult and newAccountBalance, so it must still point at the launched
     * provider when the USSD result comes back.
     */
    private int                  currentProviderCheckIndex = 0;
    /**
     * Becomes true once the index reaches the end of the provider list. From then on the skip
     * button only dismisses, and afterActivityResult only hides the loader.
     */
    private boolean              viewInitialized           = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_balance_initialization);
        this.setSupportActionBar(findViewById(R.id.toolbar));

        btnContinue        = findViewById(R.id.btnContinue);
        linearAccountBalances = findViewById(R.id.linearAccountBalances);

        Intent launchIntent = getIntent();
        // Missing extras mean there is nothing to check, so the screen closes at once.
        if (launchIntent.getExtras() == null || !launchIntent.getExtras().containsKey(PROVIDERS_EXTRAS_KEY)) {
            finish();
            return;
        }

        walletProviders = UtilService.jsonToList(
                getIntent().getExtras().getString(PROVIDERS_EXTRAS_KEY),
                WalletProvider.class);

        initAutoFetchAccountBalance();
    }

    private void initAutoFetchAccountBalance() {
        // Restarts from the first provider off the UI thread, since the USSD lookup goes through
        // the DAO. A dialog appears only when some provider has a balance USSD; otherwise the list
        // simply stays empty.
        runOnCommonThread(() -> {
            currentProviderCheckIndex = 0;
            Ussd nextBalanceUssd = nextBalanceCheckUssd();
            if (nextBalanceUssd != null) runOnUiThread(() -> alertAutoFetchAccountBalance(nextBalanceUssd));
        });
    }

    /**
     * Recursively skips providers without a balance-checking USSD, advancing the shared index as
     * it goes. Example: with three providers where only the third has one and the index at 0, the
     * calls move the index to 2 and return that USSD. If none has one, the index ends equal to the
     * list size and null is returned.
     */
    private Ussd nextBalanceCheckUssd() {
        Ussd balanceUssd = null;

        if (walletProviders.size() > currentProviderCheckIndex) {
            balanceUssd = UssdDaoService.findOneByProviderOperation(
                    OperationType.BALANCE_CHECKING,
                    walletProviders.get(currentProviderCheckIndex).getId());
            if (balanceUssd == null) {
                currentProviderCheckIndex++;
                balanceUssd = nextBalanceCheckUssd();
            }
        }
        return balanceUssd;
    }

    /**
     * Non-cancellable dialog naming the provider, so the user must either run its balance USSD or
     * skip it.
     */
    private void alertAutoFetchAccountBalance(Ussd balanceUssd) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.txt_warning)
                .setMessage(getString(R.string.txt_warning_auto_fetch_account_balance,
                        balanceUssd.getWalletProvider().getDesignation()))
                .setPositiveButton(R.string.txt_continue, (dialog, which) -> {
                    dialog.dismiss();

                    // The loader stays up while UssdFormActivity runs and is hidden by
                    // afterActivityResult.
                    showLoader();

                    Intent getUssdIntent = new Intent(this, UssdFormActivity.class);
                    // The operation type goes by enum name and the USSD entity as JSON, under the
                    // operationType and ussd extras.
                    getUssdIntent.putExtra("operationType", OperationType.BALANCE_CHECKING.name());
                    getUssdIntent.putExtra("ussd", UtilService.objectToJson(balanceUssd));
                    startActivityForResult(getUssdIntent, USSD_ACTIVITY_REQUEST_CODE);
                })
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                    // While providers remain, a skip records a failure line for this provider,
                    // advances the index and looks up the next USSD in the background. The current
                    // dialog is dismissed only when the next one is shown.
                    if (!viewInitialized) {
                        unableToRetrieveAccountBalance(balanceUssd.getWalletProvider());

                        showLoader();

                        currentProviderCheckIndex++;
                        runOnCommonThread(() -> {
                            Ussd nextBalanceUssd = nextBalanceCheckUssd();
                            if (nextBalanceUssd != null) runOnUiThread(() -> {
                                alertAutoFetchAccountBalance(nextBalanceUssd);
                                dialog.dismiss();
                            });
                            hideLoader();
                        });

                        // Marks the walk as finished when the skipped provider was the last one in
                        // the list.
                        if (currentProviderCheckIndex >= walletProviders.size()) viewInitialized = true;
                    } else dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == USSD_ACTIVITY_REQUEST_CODE) {
            // Read before any background work, while the index still refers to the provider whose
            // USSD was launched.
            WalletProvider currentProvider = walletProviders.get(currentProviderCheckIndex);

            // Only a successful result with extras carries the finalUssdText response.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                String finalUssdText = data.getExtras().getString("finalUssdText");

                runOnCommonThread(() -> {
                    MessageReaderService messageReaderService = new MessageReaderService();
                    // The USSD text is analysed against the provider's message id to build a
                    // Transaction. A null result means no balance was read, and the walk moves on
                    // without adding a line.
                    Transaction transaction = messageReaderService.analyse(this,
                            currentProvider.getIdMessage(),
                            finalUssdText,
                            new Date(),
                            false);

                    if (transaction != null) {
                        runOnUiThread(() -> {
                            // Once any balance has been read, the button is relabelled as finish.
                            btnContinue.setText(R.string.txt_finish);

                            newAccountBalance(transaction.getNewBalance());

                            // afterActivityResult is queued only after newAccountBalance has run,
                            // so the balance is attributed to this provider before the index
                            // advances.
                            runOnCommonThread(this::afterActivityResult);
                        });
                    } else afterActivityResult();
                });
            } else {
                // A cancelled or empty result counts as a failure for this provider and still
                // moves on to the next one.
                NotificationService.toast(this, R.string.txt_transaction_aborted);

                unableToRetrieveAccountBalance(currentProvider);

                runOnCommonThread(this::afterActivityResult);
            }
        }
    }

    /**
     * Appends a centred H3 line naming the provider whose balance could not be fetched.
     */
    private void unableToRetrieveAccountBalance(WalletProvider walletProvider) {
        CustomTextView textLabel = new CustomTextView(this, R.style.AppTheme_H3,
                getString(R.string.txt_fail_to_fetch_account_balance,
                        walletProvider.getDesignation()));
        textLabel.setGravity(Gravity.CENTER);

        linearAccountBalances.addView(textLabel);
    }

    /**
     * Advances past the provider just handled and offers the next one. Example: with two providers
     * and the index at 1, the increment gives 2, viewInitialized becomes true,
     * nextBalanceCheckUssd returns null and only the loader is hidden. It runs on the common
     * thread, so the next dialog is posted to the UI thread.
     */
    public void afterActivityResult() {
        if (!viewInitialized) {
            currentProviderCheckIndex++;
            if (currentProviderCheckIndex >= walletProviders.size()) viewInitialized = true;

            Ussd nextBalanceUssd = nextBalanceCheckUssd();

            hideLoader();

            if (nextBalanceUssd != null) runOnUiThread(() -> alertAutoFetchAccountBalance(nextBalanceUssd));
        } else hideLoader();
    }

    /**
     * Adds a label naming the provider and an H1 amount made of the country's currency followed by
     * the formatted balance, with xs spacing above and below. Each call counts one more provider
     * as retrieved.
     */
    private void newAccountBalance(Float newBalance) {
        WalletProvider walletProvider = walletProviders.get(currentProviderCheckIndex);

        CustomTextView textLabel = new CustomTextView(this,
                getString(R.string.txt_your_account_balance_is,
                        walletProvider.getDesignation()));
        textLabel.setGravity(Gravity.CENTER);

        CustomTextView textBalance = new CustomTextView(this,
                R.style.AppTheme_H1,
                walletProvider.getCountry().getCurrency()
                        + " " + Utils.formatNumber(this, newBalance));
        textBalance.setGravity(Gravity.CENTER);

        int spacingXs = getResources().getDimensionPixelSize(R.dimen.spacing_xs);
        Utils.setMarginsView(textBalance, 0, spacingXs, 0, spacingXs);

        linearAccountBalances.addView(textLabel);
        linearAccountBalances.addView(textBalance);

        accountRetrievedCount++;
    }

    /**
     * RESULT_OK is set only when every provider's balance was read; otherwise closing leaves the
     * default result.
     */
    public void btnFinishClicked(View view) {
        if (accountRetrievedCount == walletProviders.size()) setResult(RESULT_OK);
        finish();
    }

    private void showLoader() {
        runOnUiThread(() -> {
            // The loading dialog is created once and reused. Errors from show are printed instead
            // of thrown.
            if (loadingDialog == null) loadingDialog = new LoadingDialog(this);

            try {
                loadingDialog.show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    private void hideLoader() {
        runOnUiThread(() -> {
            try {
                // Does nothing when no loader was ever created. Errors from dismiss are printed.
                if (loadingDialog != null) loadingDialog.dismiss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }
}
