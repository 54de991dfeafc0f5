/*
 * Refreshes locally stored wallet configuration from web services in one of two ways. initAppData
 * downloads one bulk configuration, while updateAppData runs a chain of incremental fetches. In
 * the chain, each step starts only from the save callback of the step before it, in this order:
 * user info, country, wallet providers, message recognition methods, data extraction methods,
 * fees, companies, USSD codes and wallet operations. Steps from wallet providers onward add their
 * record counts to a shared counter, and the two method sets collect what was fetched, so the
 * listener can read both when finishUpdate fires. Outside incognito mode a loading dialog covers
 * the work, and failing web calls after user info open a dialog that can finish the activity or
 * retry.
 */
package org.welnetra.genesis.walletmanager.models;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.dao.CompanyDaoService;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.DataExtractionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.FeeDaoService;
import org.welnetra.genesis.common.domain.dao.MessageRecognitionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletOperationDaoService;
import org.welnetra.genesis.common.domain.dao.WalletProviderDaoService;
import org.welnetra.genesis.common.domain.entities.Company;
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.AccountWebService;
import org.welnetra.genesis.common.domain.webservices.CompanyWebService;
import org.welnetra.genesis.common.domain.webservices.CountryWebService;
import org.welnetra.genesis.common.domain.webservices.DataExtractionMethodWebService;
import org.welnetra.genesis.common.domain.webservices.FeeWebService;
import org.welnetra.genesis.common.domain.webservices.GenericWebService;
import org.welnetra.genesis.common.domain.webservices.MessageRecognitionMethodWebService;
import org.welnetra.genesis.common.domain.webservices.UssdWebService;
import org.welnetra.genesis.common.domain.webservices.WalletOperationWebService;
import org.welnetra.genesis.common.domain.webservices.WalletProviderWebService;
import org.welnetra.genesis.common.domain.webservices.models.AppConfigurationModel;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonResponse;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;
import org.welnetra.genesis.walletmanager.views.LoadingDialog;

public class AppUpdater {
    /**
     * Running total of records returned by the incremental steps. For example, 2 providers, 5
     * recognition methods and nothing else gives 7. Only the setter resets it, so running the same
     * instance again keeps adding to the old total.
     */
    private int dataUpdatedCount = 0;
    private Activity activity;
    /**
     * When true, updateAppData and initAppData show no loader, and failures in the incremental
     * chain show no retry dialog.
     */
    private boolean incognitoMode;
    /**
     * The dialog currently on screen. showLoader replaces it on each call, so there is at most one
     * at a time, and it stays null unless a loader has been shown.
     */
    private LoadingDialog loadingDialog;
    private UpdateFinishedListener updateFinishedListener;
    /**
     * Collects the recognition methods returned during an incremental run. Because it is a
     * HashSet, duplicates collapse according to the entity's own equals and hashCode.
     */
    private Set<MessageRecognitionMethod> messageRecognitionMethodsFetched = new HashSet<>();
    /**
     * Collects the data extraction methods returned during an incremental run, with the same
     * HashSet behaviour as the recognition method set.
     */
    private Set<DataExtractionMethod> dataExtractionMethodsFetched = new HashSet<>();

    private AppUpdater() {
    }

    /**
     * The activity is used for settings access, UI thread posting, dialogs, and finish when the
     * user aborts.
     */
    public AppUpdater(Activity activity, boolean incognitoMode, UpdateFinishedListener updateFinishedListener) {
        this.activity = activity;
        this.incognitoMode = incognitoMode;
        this.updateFinishedListener = updateFinishedListener;
    }

    /**
     * Runs with dialogs shown and the listener told on completion.
     */
    public AppUpdater(Activity context, UpdateFinishedListener updateFinishedListener) {
        this(context, false, updateFinishedListener);
    }

    /**
     * Silent variant: incognito mode with no listener, so finishUpdate only tries to hide a
     * loader.
     */
    public AppUpdater(Activity context) {
        this(context, true, null);
    }

    /**
     * Starts the incremental chain and returns at once. Completion is reported only through
     * finishUpdate, because each step calls the next from its callback.
     */
    public void updateAppData() {
        if (!incognitoMode) {
            showLoader();
        }
        fetchUserGlobalInfo();
    }

    /**
     * First-time setup for the given providers. The loader shows the save-information message
     * instead of the default one.
     */
    public void initAppData(final List<WalletProvider> walletProviders) {
        if (!incognitoMode) {
            showLoader(R.string.txt_save_information);
        }
        fetchAppConfiguration(walletProviders);
    }

    /**
     * Fetches the whole configuration for the given providers in one request and stores its parts
     * without any version checks.
     */
    private void fetchAppConfiguration(final List<WalletProvider> walletProvider) {
        GenericWebService.getAppConfiguration(walletProvider, new CommonCallBack<AppConfigurationModel>() {
            @Override
            public void onFailure(CommonResponse<AppConfigurationModel> response) {
                // On this failure path the loader is hidden and the retry dialog is shown
                // regardless of incognitoMode.
                hideLoader();
                new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                    @Override
                    public void onAbort() {
                        activity.finish();
                    }

                    @Override
                    public void onRestart() {
                        // Retrying reissues the request with the same provider list and puts the
                        // default loader back up.
                        fetchAppConfiguration(walletProvider);
                        showLoader();
                    }
                }).show();
            }

            @Override
            public void onSuccess(CommonResponse<AppConfigurationModel> response) {

                final AppConfigurationModel config = response.get();

                // With an empty list of recognition methods, fees, companies, USSD codes and
                // extraction methods from this response are not saved. finishUpdate still runs,
                // through CommonAsyncTask.
                if (config.getMessageRecognitionMethods().isEmpty()) {
                    CommonAsyncTask.execute(() -> finishUpdate());

                } else {
                    // The other parts are saved only after the recognition methods are saved.
                    // Those calls take no completion callback, and finishUpdate is called straight
                    // after issuing them.
                    MessageRecognitionMethodDaoService.insertOrUpdateAll(config.getMessageRecognitionMethods(), () -> {

                        DataExtractionMethodDaoService.insertOrUpdateAll(config.getDataExtractionMethods());

                        FeeDaoService.insertOrUpdateAll(config.getFees());

                        CompanyDaoService.insertOrUpdateAll(config.getCompanies());

                        UssdDaoService.insertOrUpdateAll(config.getUssds());

                        finishUpdate();

                    });
                }

            }
        });
    }

    private void fetchUserGlobalInfo() {
        // The stored user token authenticates the request.
        AccountWebService.fetchUserGlobalInfo(SettingsService.getUserToken(activity), new CommonCallBack<GlobalUserInfoModel>() {
            @Override
            public void onFailure(CommonResponse<GlobalUserInfoModel> response) {
                // A failed user info request does not stop the update. It goes on to the selected
                // wallet's country just as on success, only without refreshing the profile, so a
                // wallet with a provider must already be selected.
                Wallet selectedWallet = SettingsService.getSelectedWallet(activity);
                fetchCountry(selectedWallet.getWalletProvider().getCountryCode());
            }

            @Override
            public void onSuccess(CommonResponse<GlobalUserInfoModel> response) {
                GlobalUserInfoModel userInfoModel = response.get();
                // The profile and wallet user are saved before the country fetch begins.
                SettingsService.saveProfile(activity, userInfoModel);
                SettingsService.saveWalletUser(activity, userInfoModel.getUserInfo());

                Wallet selectedWallet = SettingsService.getSelectedWallet(activity);
                fetchCountry(selectedWallet.getWalletProvider().getCountryCode());
            }
        });
    }

    private void fetchCountry(final String countryCode) {
        CountryWebService.getById(countryCode, new CommonCallBack<Country>() {
            @Override
            public void onFailure(CommonResponse<Country> response) {
                // In incognito mode a failure here ends the chain with no dialog, so finishUpdate
                // and the listener are not reached.
                if (!incognitoMode) {
                    hideLoader();
                    new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            activity.finish();
                        }

                        @Override
                        public void onRestart() {
                            fetchCountry(countryCode);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<Country> response) {
                // The country is saved first. The callback then builds the provider id list from
                // the providers already stored locally, not from the server response, and that
                // same list is passed to every later step. For example, stored providers A and B
                // give [A, B]; with none stored the list is empty.
                CountryDaoService.insertOrUpdateAll(() -> {
                    List<String> walletProviderIds = new ArrayList<>();
                    for (WalletProvider walletProvider : WalletProviderDaoService.findAll()) {
                        walletProviderIds.add(walletProvider.getId());
                    }

                    fetchWalletProvider(walletProviderIds);

                }, response.get());
            }
        });
    }

    private void fetchWalletProvider(final List<String> walletProviderIds) {
        // The last data version stored locally for providers is read first, and the web request is
        // sent from inside that callback together with the ids.
        WalletProviderDaoService.lastDataVersion((lastDataVersion) -> WalletProviderWebService.fetchAll(lastDataVersion, walletProviderIds, new CommonCallBack<WalletProvider>() {
            @Override
            public void onFailure(CommonResponse<WalletProvider> response) {
                if (!incognitoMode) {
                    hideLoader();
                    new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            activity.finish();
                        }

                        @Override
                        public void onRestart() {
                            fetchWalletProvider(walletProviderIds);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<WalletProvider> response) {
                List<WalletProvider> walletProviders = response.getAsList();

                // Adds the number of providers in the response to the running total.
                dataUpdatedCount += walletProviders.size();

                // Recognition methods are fetched only after the providers are saved.
                WalletProviderDaoService.insertOrUpdateAll(walletProviders, () -> fetchMessageRecognitionMethod(walletProviderIds));
            }
        }));
    }

    private void fetchMessageRecognitionMethod(final List<String> walletProviderIds) {
        MessageRecognitionMethodDaoService.lastDataVersion((lastDataVersion) -> MessageRecognitionMethodWebService.fetchAllByWalletProviderIds(walletProviderIds, lastDataVersion, new CommonCallBack<MessageRecognitionMethod>() {
            @Override
            public void onFailure(CommonResponse<MessageRecognitionMethod> response) {
                if (!incognitoMode) {
                    hideLoader();
                    new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            activity.finish();
                        }

                        @Override
                        public void onRestart() {
                            fetchMessageRecognitionMethod(walletProviderIds);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<MessageRecognitionMethod> response) {
                List<MessageRecognitionMethod> messageRecognitionMethods = response.getAsList();

                dataUpdatedCount += messageRecognitionMethods.size();

                // Kept so the listener can see exactly which recognition methods this run brought
                // in.
                messageRecognitionMethodsFetched.addAll(messageRecognitionMethods);

                // The next step starts only after the recognition methods are stored.
                MessageRecognitionMethodDaoService.insertOrUpdateAll(messageRecognitionMethods, () -> fetchDataExtractionMethod(walletProviderIds));
            }
        }));
    }

    private void fetchDataExtractionMethod(final List<String> walletProviderIds) {
        DataExtractionMethodDaoService.lastDataVersion((lastDataVersion) -> DataExtractionMethodWebService.fetchAllByWalletProviderIds(walletProviderIds, lastDataVersion, new CommonCallBack<DataExtractionMethod>() {
            @Override
            public void onFailure(CommonResponse<DataExtractionMethod> response) {
                if (!incognitoMode) {
                    hideLoader();
                    new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            activity.finish();
                        }

                        @Override
                        public void onRestart() {
                            fetchMessageRecognitionMethod(walletProviderIds);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<DataExtractionMethod> response) {
                List<DataExtractionMethod> dataExtractionMethods = response.getAsList();

                dataUpdatedCount += dataExtractionMethods.size();

                // Kept so the listener can see exactly which extraction methods this run brought
                // in.
                dataExtractionMethodsFetched.addAll(dataExtractionMethods);

                DataExtractionMethodDaoService.insertOrUpdateAll(dataExtractionMethods, () -> fetchFees(walletProviderIds));
            }
        }));
    }

    private void fetchFees(final List<String> walletProviderIds) {
        FeeDaoService.lastDataVersion((lastDataVersion) -> FeeWebService.fetchAllByWalletProviderIds(walletProviderIds, lastDataVersion, new CommonCallBack<Fee>() {
            @Override
            public void onFailure(CommonResponse<Fee> response) {
                if (!incognitoMode) {
                    hideLoader();
                    new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            activity.finish();
                        }

                        @Override
                        public void onRestart() {
                            // Retries only the fee step, reusing the same id list.
                            fetchFees(walletProviderIds);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<Fee> response) {
                List<Fee> fees = response.getAsList();

                dataUpdatedCount += fees.size();

                // The company step starts only after the fees are saved.
                FeeDaoService.insertOrUpdateAll(fees, () -> fetchCompany(walletProviderIds));
            }
        }));
    }

    private void fetchCompany(final List<String> walletProviderIds) {
        CompanyDaoService.lastDataVersion((lastDataVersion) -> CompanyWebService.fetchAllByWalletProviderIds(walletProviderIds, lastDataVersion, new CommonCallBack<Company>() {
            @Override
            public void onFailure(CommonResponse<Company> response) {
                if (!incognitoMode) {
                    hideLoader();
                    new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            activity.finish();
                        }

                        @Override
                        public void onRestart() {
                            fetchCompany(walletProviderIds);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<Company> response) {
                List<Company> companies = response.getAsList();

                dataUpdatedCount += companies.size();

                // The USSD step starts only after the companies are saved.
                CompanyDaoService.insertOrUpdateAll(companies, () -> fetchUssd(walletProviderIds));
            }
        }));
    }

    private void fetchUssd(final List<String> walletProviderIds) {
        UssdDaoService.lastDataVersion((lastDataVersion) -> UssdWebService.fetchAllByWalletProviderIds(walletProviderIds, lastDataVersion, new CommonCallBack<Ussd>() {
            @Override
            public void onFailure(CommonResponse<Ussd> response) {
                if (!incognitoMode) {
                    hideLoader();
                    new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                        @Override
                        public void onAbort() {
                            activity.finish();
                        }

                        @Override
                        public void onRestart() {
                            fetchUssd(walletProviderIds);
                            showLoader();
                        }
                    }).show();
                }
            }

            @Override
            public void onSuccess(CommonResponse<Ussd> response) {
                List<Ussd> ussds = response.getAsList();

                dataUpdatedCount += ussds.size();

                // fetchWalletOperation starts before the USSD preferences are updated, both from
                // this save callback. updateInterface is set only when updateUssdPreferences
                // returns true.
                UssdDaoService.insertOrUpdateAll(ussds, () -> {
                    fetchWalletOperation(walletProviderIds);

                    if (SettingsService.updateUssdPreferences(activity, ussds)) {
                        MainActivity.updateInterface = true;
                    }
                });
            }
        }));
    }

    private void fetchWalletOperation(final List<String> walletProviderIds) {
        // Loads every stored operation. Only this stored list is sent to the web search, so
        // nothing is requested when the store is empty.
        WalletOperationDaoService.findAll((walletOperations) -> {
            // With no stored operations the web call is skipped, and the update finishes at once
            // through the else branch.
            if (!walletOperations.isEmpty()) {
                WalletOperationWebService.searchUpdate(walletOperations, new CommonCallBack<WalletOperation>() {
                    @Override
                    public void onFailure(CommonResponse<WalletOperation> response) {
                        if (!incognitoMode) {
                            hideLoader();
                            new HttpRequestFailedDialog(activity, response.getStatus(), new HttpRequestFailedDialog.OnAction() {
                                @Override
                                public void onAbort() {
                                    activity.finish();
                                }

                                @Override
                                public void onRestart() {
                                    fetchWalletOperation(walletProviderIds);
                                    showLoader();
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onSuccess(CommonResponse<WalletOperation> response) {
                        List<WalletOperation> fetchedOperations = response.getAsList();

                        dataUpdatedCount += fetchedOperations.size();

                        // After the save, the per-group settings are rebuilt for each provider id.
                        // For example, 2 ids and 3 OperationGroup values give 6 findByGroup reads
                        // and 6 saves. An empty response skips this and leaves updateInterface as
                        // it was.
                        WalletOperationDaoService.insertOrUpdateAll(fetchedOperations, () -> {
                            if (!fetchedOperations.isEmpty()) {
                                for (String walletProviderId : walletProviderIds) {
                                    // Save the wallet operations of each group
                                    for (OperationGroup operationGroup : OperationGroup.values()) {
                                        List<WalletOperation> walletOperationsList = WalletOperationDaoService.findByGroup(operationGroup, walletProviderId);
                                        SettingsService.saveWalletOperations(activity, walletProviderId, operationGroup, walletOperationsList);
                                    }
                                }

                                MainActivity.updateInterface = true;
                            }

                            // Runs whether or not any operations came back.
                            finishUpdate();
                        });
                    }
                });
            }else {
                finishUpdate();
            }
        });
    }

    /**
     * The single completion point for both paths. The listener runs before hideLoader posts the
     * dismissal, so the dialog can still be showing while the listener executes.
     */
    private void finishUpdate() {
        if (updateFinishedListener != null) {
            updateFinishedListener.onUpdateFinished(this);
        }

        hideLoader();
    }

    /**
     * Uses the default configuration-update message.
     */
    private void showLoader() {
        showLoader(R.string.search_data_configuration_update);
    }

    /**
     * Posted through runOnUiThread so it can be called from any callback. Any previous dialog is
     * dismissed first, so a retry leaves one dialog on screen, and a failed show is printed and
     * ignored.
     */
    private void showLoader(int message) {
        activity.runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            this.loadingDialog = new LoadingDialog(activity);
            loadingDialog.setMessage(message);
            try {
                this.loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Dismissal is guarded against null, and an exception from dismiss is printed and ignored. The
     * field keeps the dismissed dialog, so a later call dismisses it again.
     */
    private void hideLoader() {
        activity.runOnUiThread(() -> {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public UpdateFinishedListener getUpdateFinishedListener() {
        return updateFinishedListener;
    }

    public void setUpdateFinishedListener(UpdateFinishedListener updateFinishedListener) {
        this.updateFinishedListener = updateFinishedListener;
    }

    /**
     * The count is read by the listener after completion. It includes only steps that ran, so a
     * chain that stopped early reports a partial total.
     */
    public int getDataUpdatedCount() {
        return dataUpdatedCount;
    }

    public void setDataUpdatedCount(int dataUpdatedCount) {
        this.dataUpdatedCount = dataUpdatedCount;
    }

    /**
     * Returns the live set, not a copy, so changes made by the caller affect later runs of this
     * instance.
     */
    public Set<MessageRecognitionMethod> getMessageRecognitionMethodsFetched() {
        return messageRecognitionMethodsFetched;
    }

    public void setMessageRecognitionMethodsFetched(Set<MessageRecognitionMethod> messageRecognitionMethodsFetched) {
        this.messageRecognitionMethodsFetched = messageRecognitionMethodsFetched;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<DataExtractionMethod> getDataExtractionMethodsFetched() {
        return dataExtractionMethodsFetched;
    }

    public void setDataExtractionMethodsFetched(Set<DataExtractionMethod> dataExtractionMethodsFetched) {
        this.dataExtractionMethodsFetched = dataExtractionMethodsFetched;
    }

    public boolean isIncognitoMode() {
        return incognitoMode;
    }

    public void setIncognitoMode(boolean incognitoMode) {
        this.incognitoMode = incognitoMode;
    }

    /**
     * Fired by finishUpdate with this updater, so the receiver can read the count and the fetched
     * sets.
     */
    public interface UpdateFinishedListener {
        void onUpdateFinished(AppUpdater appUpdater);
    }
}
