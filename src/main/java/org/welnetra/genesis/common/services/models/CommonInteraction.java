package org.welnetra.genesis.common.services.models;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Wallet;

/**
 * What CommonOperation hands back to a CommonActivity or CommonFragment once a QR code scan or a
 * contact pick returns.
 */
public interface CommonInteraction {

    void onScanQrCodeText(String result);

    /**
     * username and transactions are null when the scan could not be read.
     */
    void onScanTransactionQrCode(String username, List<TransactionQRCode> transactions);

    /**
     * providerId and wallets are null when the scan could not be read.
     */
    void onScanWalletQrCode(String providerId, List<Wallet> wallets);

    void onContactChoose(String phoneContact);
}
