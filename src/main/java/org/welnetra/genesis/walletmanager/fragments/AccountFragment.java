/*
 * Adds two local entries, transaction history and synchronization, to the front of the wallet
 * operation list. Picking them opens the history fragment or the synchronization activity, and any
 * other pick goes to the parent's handling. A static helper looks up a provider's balance-checking
 * USSD and opens the USSD form with it, or shows an error when none is found.
 */
package org.welnetra.genesis.walletmanager.fragments;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.activities.TransactionSynchronizationActivity;
import org.welnetra.genesis.walletkioskmanager.fragments.WalletOperationFragment;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;

public class AccountFragment extends WalletOperationFragment {

    // Two local entries that do not come from stored operations; they are matched with equals
    // in displayWalletOperation and onWalletOperationSelected. Both constructors get them.
    private WalletOperation historyOperation = new WalletOperation("HISTORY", "Historiques des transactions", "Transactions histories");
    private WalletOperation historySynchronizationOperation = new WalletOperation("HISTORY_SYNC", "Synchronisation", "Synchronization");

    /**
     * The system uses this constructor when recreating the fragment; the two local entries come
     * from the field initializers, as with the titled constructor.
     */
    public AccountFragment() {
    }

    public AccountFragment(String title,
                           OperationGroup operationGroup) {
        super(title, operationGroup);
    }

    /**
     * The lookup answers through a callback, and both outcomes go through runOnUiThread before
     * they touch the UI. The form receives the USSD as JSON, along with a title and the operation
     * type name.
     */
    static public void checkBalance(final Activity activity, final String walletProviderId) {
        UssdDaoService.findOneByProviderOperation(activity, OperationType.BALANCE_CHECKING, walletProviderId, ussd -> {
            if (ussd != null) {
                Intent intent = new Intent(activity, UssdFormActivity.class);
                intent.putExtra("title", activity.getString(R.string.balance_checking));
                intent.putExtra("ussd", UtilService.objectToJson(ussd));
                intent.putExtra("operationType", OperationType.BALANCE_CHECKING.name());
                activity.runOnUiThread(() -> activity.startActivity(intent));
            } else {
                activity.runOnUiThread(() -> NotificationService.alertError(activity, activity.getString(R.string.error_missing_data)));
            }
        });
    }

    @Override
    protected void displayWalletOperation(List<WalletOperation> walletOperations) {
        // The contains checks use WalletOperation.equals, so calling again with the same list does
        // not add either entry twice.
        if (!walletOperations.contains(historyOperation)) {
            historyOperation.setIcon(getResources().getString(R.string.icon_history));
            // Insertion at 0 and then 1 puts both entries first; for example, [A, B] becomes
            // [history, sync, A, B].
            walletOperations.add(0, historyOperation);
        }

        if (!walletOperations.contains(historySynchronizationOperation)) {
            historySynchronizationOperation.setIcon("&#xf0ec;");
            walletOperations.add(1, historySynchronizationOperation);
        }

        super.displayWalletOperation(walletOperations);
    }

    @Override
    protected void onWalletOperationSelected(WalletOperation operation) {
        if (operation.equals(historyOperation)) {
            ((MainActivity) getActivity()).setFragment(new HistoryFragment());
        } else if (operation.equals(historySynchronizationOperation)){
            startActivity(new Intent(getContext(), TransactionSynchronizationActivity.class));
        } else {
            super.onWalletOperationSelected(operation);
        }

    }
}
