/*
 * Displays a QR code built either from the first transaction or from a list of wallets sent as
 * JSON intent extras, with a text description of the encoded data beneath it. It also lets the
 * user share or save either the bare image or a PDF with the details. onCreate decodes the extras
 * into the transaction or wallets field, generates the qrCode bitmap, then calls
 * addTransactionDescription or addWalletDescription, which reveal the QR container, hide the
 * progress bar and append one row per detail. The menu actions work only once qrCode is set. Every
 * share and save path that raises PermissionRequiredException asks for the permission and retries
 * the same call once in the grant callback.
 */
package org.welnetra.genesis.walletmanager.activities;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.exceptions.QRCodeException;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.QRCodeService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletmanager.services.PdfGenerator;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;
import org.welnetra.genesis.walletmanager.views.CustomTextView;

public class QrCodeViewerActivity extends CommonActivity {
    /**
     * Holds a JSON list of Transaction; only its first element is encoded and described.
     */
    public static final String TRANSACTIONS_EXTRAS_KEY = "qr_code_transactions";
    /**
     * Holds a JSON list of Wallet; every wallet in it is encoded and listed in the description.
     */
    public static final String WALLETS_EXTRAS_KEY = "qr_code_wallets";
    /**
     * Plain string read only in the transaction branch; it goes into the QR payload and, when
     * non-empty, into a Notes row.
     */
    public static final String NOTES_EXTRAS_KEY = "qr_code_notes";

    /**
     * Request code passed to askRequiredPermissions by all four share and save paths.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 400;
    /**
     * Passed as both dimensions to QRCodeService.generate, so the generated bitmap is square.
     */
    private static final int QR_CODE_SIDE = 500;

    private List<Wallet> wallets;
    private Transaction transaction;
    private User user;
    private String notes;
    /**
     * Stays null until generation succeeds; onOptionsItemSelected ignores the share and save items
     * while it is null.
     */
    private Bitmap qrCode;

    private LinearLayout container;
    private LinearLayout qrCodeContainer;
    private ImageView qrCodeView;
    private ProgressBar progressBar;
    private Toolbar toolbarQrCodeViewer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_viewer);

        // Without extras there is nothing to encode. The return matters because every later step
        // dereferences getExtras().
        if(getIntent().getExtras() == null) {
            finish();
            return;
        }

        // Defaults to empty so generate never receives null and the Notes row stays hidden when no
        // notes extra is sent.
        notes = "";
        container = findViewById(R.id.container);
        qrCodeContainer = findViewById(R.id.qrCodeContainer);
        qrCodeView = findViewById(R.id.qrCodeView);
        progressBar = findViewById(R.id.progressBar);
        toolbarQrCodeViewer = findViewById(R.id.toolbarQrCodeViewer);
        setSupportActionBar(toolbarQrCodeViewer);
        // The stored wallet user supplies the username encoded in the QR code and the name shown
        // in the first description row.
        user = SettingsService.getWalletUser(this);

        if(getIntent().getExtras().getString(TRANSACTIONS_EXTRAS_KEY) != null) {
            List<Transaction> transactions = UtilService.jsonToList(getIntent().getExtras().getString(TRANSACTIONS_EXTRAS_KEY), Transaction.class);
            // A missing, unparsable or empty list closes the screen before any QR work starts.
            if(transactions == null || transactions.isEmpty()) { finish(); return; }
            transaction = transactions.get(0);

            // Called from onCreate on the main thread, runOnUiThread runs this block at once, so
            // generation happens synchronously before onCreate returns.
            runOnUiThread(() -> {
                try {
                    if(getIntent().getExtras().getString(NOTES_EXTRAS_KEY) != null) notes = getIntent().getExtras().getString(NOTES_EXTRAS_KEY);

                    // The counterpart wallet is the receiver when there is one, otherwise the
                    // transmitter. addTransactionDescription makes the same choice, so the image
                    // and the text describe the same wallet.
                    qrCode = QRCodeService.generate(this, user.getUsername(), transaction.getAmount(), transaction.getType(),
                            transaction.getReceiver() == null ? transaction.getTransmitter() : transaction.getReceiver(), notes,
                            QR_CODE_SIDE, QR_CODE_SIDE);
                    runOnUiThread(() -> {
                        qrCodeView.setImageBitmap(qrCode);
                        addTransactionDescription(user, transaction);
                    });
                } catch (QRCodeException e) {
                    // A generation failure only logs and closes the activity; the user sees no
                    // message.
                    e.printStackTrace();
                    finish();
                }
            });
        }

        // Checked independently of the transaction extra, so if both extras are present both
        // blocks run and this one replaces qrCode.
        if (getIntent().getExtras().getString(WALLETS_EXTRAS_KEY) != null){
            wallets = UtilService.jsonToList(getIntent().getExtras().getString(WALLETS_EXTRAS_KEY), Wallet.class);
            if(wallets == null || wallets.isEmpty()) { finish(); return; }

            runOnUiThread(() -> {
                try {
                    qrCode = QRCodeService.generate(this, user.getUsername(), wallets, QR_CODE_SIDE, QR_CODE_SIDE);
                    runOnUiThread(() -> {
                        qrCodeView.setImageBitmap(qrCode);
                        addWalletDescription(user, wallets);
                    });
                } catch (QRCodeException e) {
                    e.printStackTrace();
                    finish();
                }
            });
        }

    }

    /**
     * Builds the rows in a fixed order: user name, counterpart phone number, operation type,
     * amount, then notes if present. Each row is a vertical key/value pair from descriptionLayout,
     * appended to container. It is called only after qrCode has been set on the image view.
     */
    private void addTransactionDescription(User user, Transaction transaction) {
        qrCodeContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        Wallet wallet;
        LinearLayout layout = descriptionLayout();
        CustomTextView tvKey = new CustomTextView(this, String.format("%s: ", getString(R.string.username)));
        CustomTextView tvVal = new CustomTextView(this, R.style.AppTheme_H2, user.getName());
        layout.addView(tvKey);
        layout.addView(tvVal);
        container.addView(layout);

        if(transaction.getReceiver() == null) wallet = transaction.getTransmitter();
        else wallet = transaction.getReceiver();

        layout = descriptionLayout();
        tvKey = new CustomTextView(this, String.format("%s: ", getString(R.string.phone_number)));
        // The phone number is formatted using the country code of the wallet's provider.
        tvVal = new CustomTextView(this, R.style.AppTheme_H2, Utils.formatPhoneNumberByCountry(this, wallet.getWalletProvider().getCountryCode(), wallet.getPhoneNumber()));
        layout.addView(tvKey);
        layout.addView(tvVal);
        container.addView(layout);

        layout = descriptionLayout();
        tvKey = new CustomTextView(this, String.format("%s: ", getString(R.string.operation_type)));

        // The two credit types share the airtime label, and the two package types share the
        // package label. Any other type, including ones added to the enum later, shows "----".
        switch (transaction.getType()) {
            case TRANSFER:
                tvVal = new CustomTextView(this, R.style.AppTheme_H2, getString(R.string.money_transfer));
                break;

            case WITHDRAWAL:
                tvVal = new CustomTextView(this, R.style.AppTheme_H2, getString(R.string.money_withdrawal));
                break;

            case CREDIT_PURCHASE:
            case CREDIT_SEND:
                tvVal = new CustomTextView(this, R.style.AppTheme_H2, getString(R.string.airtime_purchase));
                break;

            case DEPOSIT:
                tvVal = new CustomTextView(this, R.style.AppTheme_H2, getString(R.string.money_deposit));
                break;

            case PACKAGE_PURCHASE:
            case PACKAGE_SEND:
                tvVal = new CustomTextView(this, R.style.AppTheme_H2, getString(R.string.package_purchase));
                break;

            default:
                tvVal = new CustomTextView(this, R.style.AppTheme_H2, "----");
                break;
        }

        layout.addView(tvKey);
        layout.addView(tvVal);
        container.addView(layout);

        layout = descriptionLayout();
        tvKey = new CustomTextView(this, String.format("%s: ", getString(R.string.amount)));
        tvVal = new CustomTextView(this, R.style.AppTheme_H2, Utils.formatNumber(this, transaction.getAmount()));
        layout.addView(tvKey);
        layout.addView(tvVal);
        container.addView(layout);


        // Reads the notes field filled in onCreate, not a parameter, so it reflects the notes
        // extra.
        if(!TextUtils.isEmpty(notes)) {
            layout = descriptionLayout();
            tvKey = new CustomTextView(this, String.format("%s: ", getString(R.string.notes)));
            tvVal = new CustomTextView(this, R.style.AppTheme_H2, notes);
            layout.addView(tvKey);
            layout.addView(tvVal);
            container.addView(layout);

        }
    }

    /**
     * A single wallet gets one unnumbered phone row, and several wallets get rows numbered from 1.
     * Each value reads "phone(provider)". When a wallet has no provider, the raw number is shown
     * and the provider is "???"; for example, a second wallet without a provider shows "Phone
     * number 2: " above its unformatted number followed by "(???)".
     */
    private void addWalletDescription(User user, List<Wallet> wallets) {
        qrCodeContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        LinearLayout layout = descriptionLayout();
        CustomTextView tvKey = new CustomTextView(this, String.format("%s: ", getString(R.string.username)));
        CustomTextView tvVal = new CustomTextView(this, R.style.AppTheme_H2, user.getName());
        layout.addView(tvKey);
        layout.addView(tvVal);
        container.addView(layout);

        if(wallets.size() == 1) {
            String provider = wallets.get(0).getWalletProvider() != null ? wallets.get(0).getWalletProvider().getDesignation() : "???";
            layout = descriptionLayout();
            tvKey = new CustomTextView(this, String.format("%s: ", getString(R.string.phone_number)));
            tvVal = new CustomTextView(this, R.style.AppTheme_H2, String.format("%s(%s)", wallets.get(0).getWalletProvider() == null ? wallets.get(0).getPhoneNumber() : Utils.formatPhoneNumberByCountry(this, wallets.get(0).getWalletProvider().getCountryCode(),
                    wallets.get(0).getPhoneNumber()), provider));
            layout.addView(tvKey);
            layout.addView(tvVal);
            container.addView(layout);
        }else if(!wallets.isEmpty()){
            for(int i=0; i < wallets.size(); i++) {
                String provider = wallets.get(i).getWalletProvider() == null ? "???" : wallets.get(i).getWalletProvider().getDesignation();
                layout = descriptionLayout();
                tvKey = new CustomTextView(this, String.format("%s %d: ", getString(R.string.phone_number), (i + 1)));
                tvVal = new CustomTextView(this, R.style.AppTheme_H2, String.format("%s(%s)", wallets.get(i).getWalletProvider() == null ? wallets.get(i).getPhoneNumber() : Utils.formatPhoneNumberByCountry(this, wallets.get(i).getWalletProvider().getCountryCode(),
                        wallets.get(i).getPhoneNumber()), provider));
                layout.addView(tvKey);
                layout.addView(tvVal);
                container.addView(layout);
            }
        }

    }


    /**
     * Vertical orientation puts each key above its value, and the spacing_sm bottom margin
     * separates consecutive rows.
     */
    private LinearLayout descriptionLayout() {
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        Utils.setMarginsView(this, l, 0, 0, 0, R.dimen.spacing_sm);
        return l;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qr_code_viewer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Before a QR code exists, both menu items fall through to the superclass handler.
        if(qrCode != null) {
            int id = item.getItemId();

            // The click handlers pick an action by comparing these exact labels, so renaming an
            // option means changing the matching equals checks in both dialogs.
            final String[] shareQrCodeOptions = new String[]{"QrCode + informations", "Only QrCode"};

            if (id == R.id.itemShareQrCode) {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setCancelable(true)
                        .setSingleChoiceItems(shareQrCodeOptions, -1, (di, which) -> {
                            di.dismiss();
                            if (shareQrCodeOptions[which].equals("Only QrCode")) shareOnlyQrCode();
                            else if (shareQrCodeOptions[which].equals("QrCode + informations")) {
                                // When PDF generation is unavailable, the user is told so and the
                                // image-only share runs instead of silently doing nothing.
                                if (PdfGenerator.pdfGenerationSupported()) {
                                    shareQrCodeAndInfo();
                                } else {
                                    NotificationService.toast(this, getResources().getString(R.string.txt_not_supported));
                                    shareOnlyQrCode();
                                }
                            }
                        })
                        .create();
                dialog.show();

                return true;
            }
            else if(id == R.id.itemSaveQrCode) {
                // Same two-option dialog as sharing, but each choice saves and opens the result
                // instead of sending it.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setCancelable(true)
                        .setSingleChoiceItems(shareQrCodeOptions, -1, (di, which) -> {
                            di.dismiss();
                            if (shareQrCodeOptions[which].equals("Only QrCode")) saveOnlyQrCode();
                            else if (shareQrCodeOptions[which].equals("QrCode + informations")) {
                                if (PdfGenerator.pdfGenerationSupported()){
                                    saveQrCodeAndInfo();
                                }else{
                                    NotificationService.toast(this, getResources().getString(R.string.txt_not_supported));
                                    saveOnlyQrCode();
                                }
                            }
                        })
                        .create();
                dialog.show();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shares the image currently shown in qrCodeView rather than the qrCode field. A
     * QRCodeException is only logged. On a missing permission, the user is asked, and the grant
     * callback retries once and logs any second failure.
     */
    private void shareOnlyQrCode() {
        try {
            QRCodeService.share(this, qrCodeView);
        } catch (QRCodeException e) {
            e.printStackTrace();
        } catch (PermissionRequiredException e) {
            e.askRequiredPermissions(this,
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                    getResources().getString(R.string.write_external_storage_permission_request),
                    () -> {
                        try {
                            QRCodeService.share(this, qrCodeView);
                        } catch (QRCodeException ex) {
                            ex.printStackTrace();
                        } catch (PermissionRequiredException ex) {
                            ex.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Mirrors shareOnlyQrCode but saves the displayed image and opens it, with the same single
     * retry after the permission is granted.
     */
    private void saveOnlyQrCode() {
        try {
            QRCodeService.saveAndOpen(this, qrCodeView);
        } catch (QRCodeException e) {
            e.printStackTrace();
        } catch (PermissionRequiredException e) {
            e.askRequiredPermissions(this,
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                    getResources().getString(R.string.write_external_storage_permission_request),
                    () -> {
                try {
                    QRCodeService.saveAndOpen(this, qrCodeView);
                } catch (QRCodeException ex) {
                    ex.printStackTrace();
                } catch (PermissionRequiredException ex) {
                    ex.printStackTrace();
                }
            });
        }
    }

    /**
     * A transaction takes precedence over wallets, and with neither set nothing happens. The
     * currency comes from the transmitter provider's country and is empty when there is no
     * transmitter. The PDF is built from a one-element list, opened, and rebuilt and reopened in
     * the permission callback if export first needed the permission.
     */
    private void saveQrCodeAndInfo() {
        if (transaction != null) {
            String CURR;
            if(transaction.getTransmitter() == null) CURR = "";
            else CURR = transaction.getTransmitter().getWalletProvider().getCountry().getCurrency();
            try {
                File f = PdfGenerator.exportTransactions(this, getResources().getString(R.string.txt_transaction)
                        , user.getUsername(), qrCode, Collections.singletonList(transaction), CURR);
                Utils.openFileAsPdf(this, f);
            } catch (PermissionRequiredException e) {
                e.askRequiredPermissions(this,
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                        getResources().getString(R.string.write_external_storage_permission_request),
                        () -> {
                            final String finalCurrency = CURR;
                            try {
                                Utils.openFileAsPdf(this, PdfGenerator.exportTransactions(this, getResources().getString(R.string.txt_transaction), user.getUsername(), qrCode, Collections.singletonList(transaction), finalCurrency));
                            } catch (PermissionRequiredException ex) {
                                ex.printStackTrace();
                            }
                        });
            }
        } else if (wallets != null) {
            try {
                // The wallet PDF uses the fixed title "Wallet" rather than a string resource.
                File f = PdfGenerator.exportWallets(this, "Wallet", user.getUsername(), qrCode, wallets);
                Utils.openFileAsPdf(this, f);
            } catch (PermissionRequiredException e) {
                e.askRequiredPermissions(this,
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                        getResources().getString(R.string.write_external_storage_permission_request),
                        () -> {
                            try {
                                Utils.openFileAsPdf(this, PdfGenerator.exportWallets(this, "Wallet", user.getUsername(), qrCode, wallets));
                            } catch (PermissionRequiredException ex) {
                                ex.printStackTrace();
                            }
                        });
            }
        }
    }

    /**
     * Same branching, currency rule and retry as saveQrCodeAndInfo, but the generated PDF is
     * handed to shareAsPdf instead of being opened.
     */
    private void shareQrCodeAndInfo() {
        if (transaction != null) {
            String CURR;
            if(transaction.getTransmitter() == null) CURR = "";
            else CURR = transaction.getTransmitter().getWalletProvider().getCountry().getCurrency();
            try {
                File f = PdfGenerator.exportTransactions(this, getResources().getString(R.string.txt_transaction), user.getUsername(), qrCode, Collections.singletonList(transaction), CURR);
                Utils.shareAsPdf(this, f);
            } catch (PermissionRequiredException e) {
                e.askRequiredPermissions(this,
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                        getResources().getString(R.string.write_external_storage_permission_request),
                        () -> {
                            final String finalCurrency = CURR;
                            try {
                                Utils.shareAsPdf(this, PdfGenerator.exportTransactions(this, getResources().getString(R.string.txt_transaction), user.getUsername(), qrCode, Collections.singletonList(transaction), finalCurrency));
                            } catch (PermissionRequiredException ex) {
                                ex.printStackTrace();
                            }
                        });
            }
        } else if (wallets != null) {
            try {
                File f = PdfGenerator.exportWallets(this, "Wallet", user.getUsername(), qrCode, wallets);
                Utils.shareAsPdf(this, f);
            } catch (PermissionRequiredException e) {
                e.askRequiredPermissions(this,
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                        getResources().getString(R.string.write_external_storage_permission_request),
                        () -> {
                            try {
                                Utils.shareAsPdf(this, PdfGenerator.exportWallets(this, "Wallet", user.getUsername(), qrCode, wallets));
                            } catch (PermissionRequiredException ex) {
                                ex.printStackTrace();
                            }
                        });
            }
        }
    }


}
