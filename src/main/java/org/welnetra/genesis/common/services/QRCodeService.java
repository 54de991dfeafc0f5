/*
 * Builds QR images from encrypted text payloads, launches the scanner, turns scanned text back
 * into wallet or transaction records, and saves, opens, shares or decodes QR image files. The
 * wallet and transaction overloads of generate flatten their objects into one delimited string.
 * The String overload encrypts that string through UtilService and renders it as pixels. startScan
 * must be called first, with the camera permission granted; the activity result for
 * QR_CODE_REQUEST_CODE then goes to scanResult, which decrypts the text and splits it with the
 * same separators. The share and open helpers first write the image to a JPEG and pass its URI to
 * another app.
 */
package org.welnetra.genesis.common.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.activities.QRCodeScannerActivity;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.exceptions.QRCodeException;
import org.welnetra.genesis.common.services.models.TransactionQRCode;
import org.welnetra.genesis.common.services.models.WalletQRCode;
import org.welnetra.genesis.walletmanager.services.Utils;

public class QRCodeService {

    protected static String TAG = "QRCodeService";

    public final static int DEFAULT_WIDTH_QR_CODE = 800;
    public final static int DEFAULT_HEIGHT_QR_CODE = 800;
    /**
     * Request code given to startActivityForResult by startScan; scanResult ignores any result
     * whose request code differs.
     */
    public final static int QR_CODE_REQUEST_CODE = 77;

    /**
     * Literal delimiters that join and split payload fields. String.split reads them as regular
     * expressions, which works only because they hold plain letters; changing them changes the
     * format that already printed codes use.
     */
    private final static String TRANSACTION_QR_CODE_PROPERTY_SEPARATOR = "abcdef";
    private final static String WALLET_QR_CODE_PROPERTY_SEPARATOR = "xyzw";
    private final static String QR_CODE_OBJECT_SEPARATOR = "ghijk";

    /**
     * Every generate overload ends here. The text is encrypted first, so a scanned code can be
     * read back only through decryptData; a failure to encrypt or encode is rethrown as
     * QRCodeException.
     */
    public static Bitmap generate(Context context, String data, int widthQrCode, int heightQrCode) throws QRCodeException {

        String dataEncoded = encryptData(context, data);

        try {

            // The width and height ask the writer for the matrix size, so the loops below can
            // index the matrix with the same bounds as the bitmap.
            BitMatrix bitMatrix = new QRCodeWriter().encode(dataEncoded, BarcodeFormat.QR_CODE, widthQrCode, heightQrCode);
            Bitmap bmp = Bitmap.createBitmap(widthQrCode, heightQrCode, Bitmap.Config.ARGB_8888);

            // Copies the matrix one pixel at a time: set modules become black and the rest become
            // white, in an 800 by 800 bitmap by default.
            for (int i = 0; i < widthQrCode; i++) {

                for (int j = 0; j < heightQrCode; j++) {
                    bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }

            }

            return bmp;

        } catch (Exception exception) {

            exception.printStackTrace();
            throw new QRCodeException("Fail to generate QR code: " + exception.getMessage());

        }

    }

    public static Bitmap generate(Context context, String data) throws QRCodeException {
        return generate(context, data, DEFAULT_WIDTH_QR_CODE, DEFAULT_HEIGHT_QR_CODE);
    }

    /**
     * Wraps the single wallet in a one-element list, so the payload holds exactly one wallet entry
     * after the username.
     */
    public static Bitmap generate(Context context, String username, Wallet wallet, int widthQrCode, int heightQrCode) throws QRCodeException {
        return generate(context, username, Collections.singletonList(wallet), widthQrCode, heightQrCode);
    }

    public static Bitmap generate(Context context, String username, Wallet wallet) throws QRCodeException {
        return generate(context, username, Collections.singletonList(wallet), DEFAULT_WIDTH_QR_CODE, DEFAULT_HEIGHT_QR_CODE);
    }

    /**
     * Payload layout is username, then for each wallet its phone number and provider id joined by
     * the wallet separator, with wallets separated by the object separator. For example, two
     * wallets become u + obj + p1 + wsep + w1 + obj + p2 + wsep + w2. With an empty list the
     * payload is only the username followed by one object separator.
     */
    public static Bitmap generate(Context context, String username, List<Wallet> walletsList, int widthQrCode, int heightQrCode) throws QRCodeException {

        String dataWalletQrCode = username + QR_CODE_OBJECT_SEPARATOR;

        for(int i = 0; i < walletsList.size(); i++) {

            dataWalletQrCode += walletsList.get(i).getPhoneNumber()
                    + WALLET_QR_CODE_PROPERTY_SEPARATOR
                    + walletsList.get(i).getWalletProviderId();

            // The object separator goes only between wallets, never after the last one.
            if (i != (walletsList.size() - 1)) {
                dataWalletQrCode += QR_CODE_OBJECT_SEPARATOR;
            }

        }

        Log.d(TAG, "Data wallet QrCODE: " + dataWalletQrCode);

        return generate(context, dataWalletQrCode, widthQrCode, heightQrCode);

    }

    public static Bitmap generate(Context context, String username, List<Wallet> walletsList) throws QRCodeException {
        return generate(context, username, walletsList, DEFAULT_WIDTH_QR_CODE, DEFAULT_HEIGHT_QR_CODE);
    }

    /**
     * Uses an empty notes string. After the round trip the notes field comes back as an empty
     * string through the length check in scanResult.
     */
    public static Bitmap generate(Context context, String username, Float amount, OperationType type, Wallet targetWallet, int widthQrCode, int heightQrCode) throws QRCodeException {

        return generate(context, Collections.singletonList(new TransactionQRCode(amount, type, targetWallet, "")), username, widthQrCode, heightQrCode);

    }

    public static Bitmap generate(Context context, String username, Float amount, OperationType type, Wallet targetWallet, String notes, int widthQrCode, int heightQrCode) throws QRCodeException {

        return generate(context, Collections.singletonList(new TransactionQRCode(amount, type, targetWallet, notes)), username, widthQrCode, heightQrCode);

    }

    public static Bitmap generate(Context context, String username, Float amount, OperationType type, Wallet targetWallet) throws QRCodeException {
        return generate(context, username, amount, type, targetWallet, DEFAULT_WIDTH_QR_CODE, DEFAULT_HEIGHT_QR_CODE);
    }

    /**
     * Each transaction contributes five fields in this order: amount, type, phone number, provider
     * id and notes. scanResult reads them back by position, so the order here and there must stay
     * the same.
     */
    public static Bitmap generate(Context context, List<TransactionQRCode> TransactionList, String username, int widthQrCode, int heightQrCode) throws QRCodeException {

        String dataTransactionQrCode = username + QR_CODE_OBJECT_SEPARATOR;

        for(int i = 0; i < TransactionList.size(); i++) {

            // The amount goes through the Float string form and the type through its string form;
            // scanResult parses them back with Float.parseFloat and OperationType.valueOf, so the
            // type's string form must match its constant name.
            dataTransactionQrCode += TransactionList.get(i).getAmount()
                    + TRANSACTION_QR_CODE_PROPERTY_SEPARATOR
                    + TransactionList.get(i).getType()
                    + TRANSACTION_QR_CODE_PROPERTY_SEPARATOR
                    + TransactionList.get(i).getPhoneNumber()
                    + TRANSACTION_QR_CODE_PROPERTY_SEPARATOR
                    + TransactionList.get(i).getWalletProviderId()
                    + TRANSACTION_QR_CODE_PROPERTY_SEPARATOR
                    + TransactionList.get(i).getNotes();

            if (i != (TransactionList.size() - 1)) {
                dataTransactionQrCode += QR_CODE_OBJECT_SEPARATOR;
            }

        }

        Log.d(TAG, "Data transaction QrCODE: " + dataTransactionQrCode);

        return generate(context, dataTransactionQrCode, widthQrCode, heightQrCode);

    }

    public static Bitmap generate(Context context, List<TransactionQRCode> TransactionList, String username) throws QRCodeException {
        return generate(context, TransactionList, username, DEFAULT_WIDTH_QR_CODE, DEFAULT_HEIGHT_QR_CODE);
    }

    /**
     * Throws PermissionRequiredException before any activity starts when the camera permission is
     * missing. The scanner's result comes back through the activity's result callback.
     */
    public static void startScan(CommonActivity activity) throws QRCodeException, PermissionRequiredException {

        if (!PermissionRequiredException.permissionGranted(activity, Manifest.permission.CAMERA))
            throw new PermissionRequiredException(Manifest.permission.CAMERA);

        try {

            activity.startActivityForResult(new Intent(activity, QRCodeScannerActivity.class), QR_CODE_REQUEST_CODE);

        } catch (Exception exception) {

            exception.printStackTrace();
            throw new QRCodeException("Fail to start QR code scanner: " + exception.getMessage());

        }

    }

    /**
     * Same as the activity variant, but the fragment checks the permission and receives the
     * result, so the fragment's own result callback gets QR_CODE_REQUEST_CODE.
     */
    public static void startScan(CommonFragment fragment) throws QRCodeException, PermissionRequiredException {

        if (!PermissionRequiredException.permissionGranted(fragment.getContext(), Manifest.permission.CAMERA))
            throw new PermissionRequiredException(Manifest.permission.CAMERA);

        try {

            fragment.startActivityForResult(new Intent(fragment.getContext(), QRCodeScannerActivity.class), QR_CODE_REQUEST_CODE);

        } catch (Exception exception) {

            exception.printStackTrace();
            throw new QRCodeException("Fail to start QR code scanner: " + exception.getMessage());

        }

    }

    /**
     * Returns [username, List<WalletQRCode>], [username, List<TransactionQRCode>] or [decoded
     * text]. It returns null when the request code does not match, the intent is null, the code
     * extra is missing or empty, or decryption fails. A parsing failure, such as a bad number or a
     * missing field, becomes a QRCodeException.
     */
    public static List scanResult(Context context, Intent data, int requestCode) throws QRCodeException {

        List dataResult = null;

        if (requestCode == QR_CODE_REQUEST_CODE && data != null) {

            // The scanner activity must put its raw text under the code extra.
            String scanStringResult = data.getStringExtra("code");

            if (scanStringResult != null && !scanStringResult.isEmpty()) {

                try {

                    String scanResultDecoded = decryptData(context, scanStringResult);
                    Log.d(TAG, "Scan Qr Code result: " + scanResultDecoded);

                    // Element 0 is always the username, and each later element is one encoded
                    // wallet or transaction.
                    String[] containsObject = scanResultDecoded.split(QR_CODE_OBJECT_SEPARATOR);
                    Log.d(TAG, "containsObject: " + Arrays.toString(containsObject));

                    // Wallet detection runs before transaction detection, so a payload that
                    // contains the wallet separator is parsed as wallets.
                    if (isWalletScan(scanResultDecoded)) {

                        String username = containsObject[0];
                        List<WalletQRCode> walletResultList = new ArrayList<>();

                        for(int i = 1; i < containsObject.length; i++) {

                            String[] resultWalletSplit = containsObject[i].split(WALLET_QR_CODE_PROPERTY_SEPARATOR);

                            String phoneNumber = resultWalletSplit[0];
                            // Each wallet entry must contain the wallet separator; otherwise index
                            // 1 is missing and the exception becomes a QRCodeException.
                            String walletProviderId = resultWalletSplit[1];

                            walletResultList.add(new WalletQRCode(phoneNumber, walletProviderId));

                        }

                        dataResult = Arrays.asList(username, walletResultList);

                    } else if (isTransactionScan(scanResultDecoded)) {

                        String username = containsObject[0];
                        List<TransactionQRCode> transactionResultList = new ArrayList<>();

                        for(int i = 1; i < containsObject.length; i++) {

                            String[] resultTransactionSplit = containsObject[i].split(TRANSACTION_QR_CODE_PROPERTY_SEPARATOR);

                            // Fields are read by position, in the order that the transaction
                            // generate overload writes them.
                            Float amountTransaction = Float.parseFloat(resultTransactionSplit[0]);
                            OperationType operationTypeTransaction = OperationType.valueOf(resultTransactionSplit[1]);
                            String phoneNumber = resultTransactionSplit[2];
                            String walletProviderId = resultTransactionSplit[3];

                            // An empty notes field leaves a trailing empty string, which split
                            // drops, so such an entry has four parts; for example, amount, type,
                            // phone and id with empty notes gives length 4, and notes stays empty.
                            String notes = "";
                            if(resultTransactionSplit.length == 5) {
                                notes = resultTransactionSplit[4];
                            }

                            transactionResultList.add(new TransactionQRCode(amountTransaction, operationTypeTransaction, phoneNumber, walletProviderId, notes));

                        }

                        dataResult = Arrays.asList(username, transactionResultList);

                    } else {

                        // Text that is encrypted but uses neither format comes back as a
                        // single-element list.
                        dataResult = Arrays.asList(scanResultDecoded);

                    }

                } catch (QRCodeException qrCodeException) {

                    // A decryption failure is only logged, so the method returns null instead of
                    // throwing.
                    qrCodeException.printStackTrace();

                } catch (Exception exception) {

                    exception.printStackTrace();
                    throw new QRCodeException("Fail to cast data result: " + exception.getMessage());

                }

            }

        }

        return dataResult;

    }

    /**
     * Converts any failure from UtilService into a QRCodeException with a fixed message; the cause
     * is only printed.
     */
    protected static String encryptData(Context context, String dataToEncrypt) throws QRCodeException {

        try {
            return UtilService.encryptData(context, dataToEncrypt);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        throw new QRCodeException("Fail to encrypt data");

    }

    protected static String decryptData(Context context, String encryptedData) throws QRCodeException {

        try {
            return UtilService.decryptData(context, encryptedData);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        throw new QRCodeException("Fail to decrypt data");

    }

    /**
     * Returns true exactly when the text decrypts without error; the content is not checked
     * against either payload format.
     */
    public static boolean isCorrectQRCode(Context context, String text) {

        try {
            decryptData(context, text);
        } catch (QRCodeException qrCodeException) {
            return false;
        }

        return true;

    }

    /**
     * Returns false when the separator does not occur at all, because split then returns the whole
     * string as its only element.
     */
    protected static boolean isTransactionScan(String scanResultDecoded) {

        String[] containsObject = scanResultDecoded.split(TRANSACTION_QR_CODE_PROPERTY_SEPARATOR);

        if (containsObject.length != 0 && containsObject[0].equals(scanResultDecoded))
            return false;

        // The +1 accepts a single transaction whose empty notes field was dropped by split.
        // Because the whole decoded string is split, including the username and any other
        // transactions, several transactions give a larger count and still pass.
        return containsObject.length + 1 >= TransactionQRCode.getPropertiesCount();

    }

    public static boolean isTransactionQRCode(Context context, String text) {

        try {
            return isTransactionScan(decryptData(context, text));
        } catch (QRCodeException qrCodeException) {
            return false;
        }

    }

    /**
     * Uses the same rule as isTransactionScan, but with the wallet separator and the wallet
     * property count.
     */
    protected static boolean isWalletScan(String scanResultDecoded) {

        String[] containsObject = scanResultDecoded.split(WALLET_QR_CODE_PROPERTY_SEPARATOR);

        if (containsObject.length != 0 && containsObject[0].equals(scanResultDecoded))
            return false;

        return containsObject.length + 1 >= WalletQRCode.getPropertiesCount();

    }

    public static boolean isWalletQRCode(Context context, String text) {

        try {
            return isWalletScan(decryptData(context, text));
        } catch (QRCodeException qrCodeException) {
            return false;
        }

    }

    /**
     * Needs the write-storage permission. Each call creates a new file named with the current time
     * in milliseconds inside the app's QR Codes folder, so nothing is overwritten unless two calls
     * fall in the same millisecond.
     */
    public static File save(Context context, Bitmap image) throws QRCodeException, PermissionRequiredException {

        if (!PermissionRequiredException.permissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            throw new PermissionRequiredException(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        File qr_codes_directory = Utils.createAppFolderIfNotExists(context, "QR Codes");
        File outFile = new File(qr_codes_directory, "wm_qr_code_" + System.currentTimeMillis() + ".jpg");

        try {

            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();

            return outFile;

        } catch (Exception exception) {

            exception.printStackTrace();
            throw new QRCodeException("Fail to save QR code: " + exception.getMessage());

        }

    }

    /**
     * Turns on the view's drawing cache so that getDrawingCache returns a bitmap of what the view
     * currently shows.
     */
    public static File save(ImageView image) throws QRCodeException, PermissionRequiredException {

        image.setDrawingCacheEnabled(true);

        return save(image.getContext(),image.getDrawingCache());

    }

    /**
     * Opens an existing file and does not write one; the public overloads save first and then call
     * this. From Android N on, a file URI passed to another app raises an error, so a FileProvider
     * content URI with a read grant is used there.
     */
    protected static void saveAndOpen(CommonActivity activity, File qrCodeFileSaved) {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(activity, "org.welnetra.genesis.walletkioskmanager", qrCodeFileSaved);
            intent.setDataAndType(contentUri, "image/*");

        } else {

            intent.setDataAndType(Uri.fromFile(qrCodeFileSaved), "image/*");

        }

        activity.startActivity(intent);

    }

    public static void saveAndOpen(CommonActivity activity, ImageView image) throws QRCodeException, PermissionRequiredException {
        saveAndOpen(activity, save(image));
    }

    public static void saveAndOpen(CommonActivity activity, Bitmap image) throws QRCodeException, PermissionRequiredException {
        saveAndOpen(activity, save(activity, image));
    }

    /**
     * Same URI choice as saveAndOpen, but the file is attached as EXTRA_STREAM to an ACTION_SEND
     * intent, so the user picks the target app.
     */
    public static void share(CommonActivity activity, File qrCodeFileSaved) {

        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(activity, "org.welnetra.genesis.walletkioskmanager", qrCodeFileSaved);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

        } else {

            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(qrCodeFileSaved));

        }

        shareIntent.setType("image/*");

        activity.startActivity(shareIntent);

    }

    public static void share(CommonActivity activity, ImageView image) throws QRCodeException, PermissionRequiredException {
        share(activity, save(image));
    }

    public static void share(CommonActivity activity, Bitmap image) throws QRCodeException, PermissionRequiredException {
        share(activity, save(activity, image));
    }

    /**
     * Returns the raw text found in the image without decrypting it; callers can pass that text to
     * isCorrectQRCode or the isWalletQRCode and isTransactionQRCode checks.
     */
    public static String read(Context context, Bitmap image) throws QRCodeException, PermissionRequiredException {

        if (!PermissionRequiredException.permissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE))
            throw new PermissionRequiredException(Manifest.permission.READ_EXTERNAL_STORAGE);

        // A null bitmap means the caller's image could not be decoded, for example when
        // BitmapFactory.decodeStream fails in the InputStream overload.
        if (image == null)
            throw new QRCodeException("Fail to read QR code imported: image could not be decoded");

        int pixelsWidth = image.getWidth();
        int pixelsHeight = image.getHeight();

        // Copies the pixels as packed ARGB ints, row by row, with a stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        int[] pixels = new int[pixelsWidth * pixelsHeight];
        image.getPixels(pixels, 0, pixelsWidth, 0, 0, pixelsWidth, pixelsHeight);
        RGBLuminanceSource source = new RGBLuminanceSource(pixelsWidth, pixelsHeight, pixels);

        try {

            // MultiFormatReader tries every barcode format it supports, not only QR codes; an
            // image without a readable code throws, and that becomes a QRCodeException.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = new MultiFormatReader().decode(binaryBitmap);
            Log.d(TAG, "Read file: " + result);

            Log.d(TAG, "Read: " + result.getText());

            return result.getText();

        } catch (Exception exception) {

            exception.printStackTrace();
            throw new QRCodeException("Fail to read QR code imported: " + exception.getMessage());

        }

    }

    public static String read(Context context, InputStream image) throws QRCodeException, PermissionRequiredException {
        return read(context, BitmapFactory.decodeStream(image));
    }

    /**
     * True only for the transaction, wallet and text scan result codes; any other code returns
     * false, including RESULT_OK.
     */
    public static Boolean isQRCodeScanned(int resultCodeActivity) {
        return resultCodeActivity == QRCodeScannerActivity.TRANSACTION_SCAN_RESULT_CODE
                || resultCodeActivity == QRCodeScannerActivity.WALLET_SCAN_RESULT_CODE
                || resultCodeActivity == QRCodeScannerActivity.TEXT_SCAN_RESULT_CODE;
    }

}
