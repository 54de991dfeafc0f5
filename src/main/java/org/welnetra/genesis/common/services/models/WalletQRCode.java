package org.welnetra.genesis.common.services.models;

/**
 * One wallet in a wallet QR code: its phone number and wallet provider id, in that order.
 */
public class WalletQRCode {

    private final String phoneNumber;
    private final String walletProviderId;

    public WalletQRCode(String phoneNumber, String walletProviderId) {
        this.phoneNumber = phoneNumber;
        this.walletProviderId = walletProviderId;
    }

    /**
     * Number of properties written per wallet by QRCodeService.
     */
    public static int getPropertiesCount() {
        return 2;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWalletProviderId() {
        return walletProviderId;
    }
}
