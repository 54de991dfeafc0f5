/*
 * Static helpers shared by the kiosk wallet manager's screens: database start-up, view margins and
 * tinting, locale-aware formatting of countries, phone numbers, amounts, dates and operation
 * types, and opening, sharing or capturing files through intents. The methods hold no state of
 * their own except a lazily built country picker and edit text, which formatCountry and
 * formatPhoneNumberByCountry reuse across calls. The file helpers work as a chain: openFile and
 * openFileAsExcel fall back to share when no viewer starts, and takeScreenshot writes a JPEG and
 * then hands it to openScreenshot. From Android N on, every file intent carries a FileProvider
 * content URI instead of a file URI.
 */
package org.welnetra.genesis.walletmanager.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.dao.DatabaseManager;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.services.LanguageService;
import org.welnetra.genesis.common.services.NotificationService;

public class Utils {
    /**
     * Sub-folder names for createAppFolderIfNotExists; passed as directorySubPath they give paths
     * such as the external parent, then the app name, then "Documents".
     */
    public static final String DIRECTORY_DOCUMENTS_GENERATED = "Documents";
    public static final String DIRECTORY_QR_CODE_GENERATED = "QR Codes";

    public static final ApplicationType APPLICATION_TYPE = ApplicationType.KIOSKS;
    public static final String DB_NAME = "wallet_kiosk_manager.db";

    /**
     * Must run before any DatabaseManager use; it binds the manager to this app's database file
     * and the KIOSKS application type.
     */
    public static void initDatabase(Context context) {
        DatabaseManager.init(DB_NAME, context, APPLICATION_TYPE);
    }

    public static void setMarginsView(View view, int left, int top, int right, int bottom) {
        // Existing params are copied into LinearLayout params, so width and height are kept; a
        // view with no params yet gets match-parent width and wrap-content height.
        LinearLayout.LayoutParams params = view.getLayoutParams() != null ? new LinearLayout.LayoutParams(view.getLayoutParams()) :
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public static void setMarginsView(Context activity, View view, @DimenRes int leftResDimId, @DimenRes int topResDimId,
                                      @DimenRes int rightResDimId, @DimenRes int bottomResDimId) {
        // A resource id of 0 doubles as "no margin": the id itself, 0, becomes the pixel value.
        // getDimension returns pixels as a float and the cast truncates, so 12.75 px becomes 12.
        int left = leftResDimId != 0 ? (int) activity.getResources().getDimension(leftResDimId) : leftResDimId;
        int top = topResDimId != 0 ? (int) activity.getResources().getDimension(topResDimId) : topResDimId;
        int right = rightResDimId != 0 ? (int) activity.getResources().getDimension(rightResDimId) : rightResDimId;
        int bottom = bottomResDimId != 0 ? (int) activity.getResources().getDimension(bottomResDimId) : bottomResDimId;

        setMarginsView(view, left, top, right, bottom);
    }

    public static Drawable setDrawableColor(Drawable d, int color) {
        // The drawable is wrapped so the tint applies through DrawableCompat on every API level;
        // callers should use the returned drawable rather than the argument.
        Drawable mDrawable = DrawableCompat.wrap(d);
        DrawableCompat.setTint(mDrawable, color);
        return mDrawable;
    }

    /**
     * Shared, lazily created helpers: the picker resolves country names and dialing codes, and the
     * edit text receives the formatted phone number that formatPhoneNumberByCountry reads back.
     */
    private static CountryCodePicker countryTraductor;
    private static EditText editPhoneNumberFormatter;

    /**
     * Each helper is created only when still null, so later calls keep the first context's
     * instances.
     */
    public static void initCountryTraductor(final Context context) {
        if (countryTraductor == null) {
            countryTraductor = new CountryCodePicker(context);
        }

        if (editPhoneNumberFormatter == null) {
            // A receiver's context carries no app theme, and the material edit text needs one.
            editPhoneNumberFormatter = new TextInputEditText(new ContextThemeWrapper(context, R.style.AppTheme));
        }
    }

    /**
     * Unlike formatPhoneNumberByCountry, this is not synchronized and shares the same picker. The
     * name comes back in French when the app language is FR and in English for every other
     * language.
     */
    public static String formatCountry(final Context context, final String countryCode) {
        if (countryTraductor == null) {
            countryTraductor = new CountryCodePicker(context);
        }
        countryTraductor.setCountryForNameCode(countryCode);

        LanguageService.Lang lang = LanguageService.getLang(context);

        if (lang.equals(LanguageService.Lang.FR)) {
            countryTraductor.changeDefaultLanguage(CountryCodePicker.Language.FRENCH);
        } else {
            countryTraductor.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH);
        }

        return countryTraductor.getSelectedCountryName();
    }

    /**
     * Synchronized because it changes the shared picker's country and reads the shared edit text;
     * both helpers are created first by initCountryTraductor.
     */
    public static synchronized String formatPhoneNumberByCountry(final Context context, final String codePays, final String phoneNumber) {
        // An empty number or an empty country code skips formatting, and the input comes back
        // unchanged.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(codePays)) {
            return phoneNumber;
        }


        initCountryTraductor(context);

        countryTraductor.setCountryForNameCode(codePays);
        // Registering the edit text lets setFullNumber below write the number into it, so the
        // formatted text can be read back afterwards.
        countryTraductor.registerCarrierNumberEditText(editPhoneNumberFormatter);

        // The country's dialing code as a number, e.g. 33 when codePays is "FR".
        Integer countryCode = countryTraductor.getSelectedCountryCodeAsInt();

        // Prefix the dialing code unless the number already carries it
        if (!phoneNumber.startsWith(countryCode.toString()) && !phoneNumber.startsWith("+" + countryCode.toString())) {
            // For "FR" and "612345678" this sets "33612345678".
            countryTraductor.setFullNumber(countryCode.toString().concat(phoneNumber));
        } else {
            countryTraductor.setFullNumber(phoneNumber);
        }

        // The formatted text is returned only when the picker accepts the full number; otherwise
        // the caller gets back exactly what it passed in.
        return (countryTraductor.isValidFullNumber()) ? editPhoneNumberFormatter.getText().toString() : phoneNumber;
    }

    public static String formatNumber(final Context context, final Long value) {
        if (value == null || context == null) {
            // A null value or context goes to the Float overload, which returns "---".
            return formatNumber(context, (Float) null);
        }
        // Grouping follows the context's configured locale, not the JVM default.
        return NumberFormat.getInstance(context.getResources().getConfiguration().locale).format(value.longValue());
    }
    public static String formatNumber(final Context context, final Float value) {
        if (value == null || context == null) {
            return "---";
        }

        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;

        // Whole values are formatted as integers so no decimal part shows: 12.0f gives "12", while
        // 12.5f goes through the float branch and keeps its fraction.
        if(value.equals((float)value.intValue())) {
            return NumberFormat.getInstance(locale).format(value.intValue());
        } else {
            return NumberFormat.getInstance(locale).format(value);
        }
    }

    public static String formatDateTime(final Date date) {
        if (date == null) {
            return "---";
        }
        // Uses the device's default locale and the default date-time style; a null date gives
        // "---", like formatDate and formatTime.
        DateFormat formatter = SimpleDateFormat.getDateTimeInstance();
        return formatter.format(date);
    }

    public static String formatDate(final Date date) {
        if (date == null) {
            return "---";
        }
        DateFormat formatter = SimpleDateFormat.getDateInstance();
        return formatter.format(date);
    }

    public static String formatTime(final Date date) {
        if (date == null) {
            return "---";
        }
        DateFormat formatter = SimpleDateFormat.getTimeInstance();
        return formatter.format(date);
    }

    public static String formatOperationType(Context context, OperationType type) {
        // Paired request and direct types share a label, e.g. DEPOSIT and DEPOSIT_DEMAND. Any type
        // not listed, such as BALANCE_CHECKING, falls through to "---"; a null type throws
        // NullPointerException from the switch.
        switch (type) {
            case TRANSFER:
                return context.getResources().getString(R.string.money_transfer);
            case DEPOSIT:
            case DEPOSIT_DEMAND:
                return context.getResources().getString(R.string.money_deposit);
            case WITHDRAWAL:
            case WITHDRAWAL_DEMAND:
                return context.getResources().getString(R.string.money_withdrawal);
            case CREDIT_SEND:
            case CREDIT_PURCHASE:
                return context.getResources().getString(R.string.airtime_purchase);
            case PACKAGE_SEND:
            case PACKAGE_PURCHASE:
                return context.getResources().getString(R.string.package_purchase);
            case BILL_PAYMENT:
                return context.getResources().getString(R.string.bill_payment);
            case FLOAT_TRANSFER:
                return context.getResources().getString(R.string.float_transfer);
        }
        return "---";
    }

    public static void openFileAsPdf(Activity activity, File file) {
        openFile(activity, file, "application/pdf");
    }

    public static void openFileAsImage(Activity activity, File file) {
        openFile(activity, file, "image/*");
    }

    public static void openFileAsExcel(Activity activity, File file) {
        // Checks for a viewer before trying one; without a viewer the user sees a toast and the
        // spreadsheet is offered through a share intent instead.
        if (canOpenFile(activity, file)) {
            openFile(activity, file, "application/vnd.ms-excel");
        } else {
            NotificationService.toastLong(activity, activity.getResources().getString(R.string.txt_unable_to_open_file_share));
            share(activity, file, "application/vnd.ms-excel");
        }
    }

    public static void openFile(Activity activity, File file, String fileType) {
        Intent intentView = new Intent(Intent.ACTION_VIEW);
        intentView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From Android N, passing a file URI to another app throws, so a FileProvider content URI
        // is used with a read grant for the receiving app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentView.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriFile = FileProvider.getUriForFile(activity, "org.welnetra.genesis.walletkioskmanager", file);
            intentView.setDataAndType(uriFile, fileType);
        } else {
            intentView.setDataAndType(Uri.fromFile(file), fileType);
        }

        try {
            // If no activity handles the view intent, the exception is caught and the same file
            // and type go to share.
            activity.startActivity(intentView);
        } catch (Exception ex) {
            ex.printStackTrace();
            share(activity, file, fileType);
        }
    }

    /**
     * Builds a send intent with the file as the stream extra, using the same N-and-later content
     * URI logic as openFile; a failure to start is only logged.
     */
    public static void share(Activity activity, File file, String fileType) {
        Intent intentShare = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentShare.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriFile = FileProvider.getUriForFile(activity, "org.welnetra.genesis.walletkioskmanager", file);
            intentShare.putExtra(android.content.Intent.EXTRA_STREAM, uriFile);
        } else {
            intentShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }

        intentShare.setType(fileType);
        try {
            activity.startActivity(intentShare);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void shareAsPdf(Activity activity, File file) {
        share(activity, file, "application/pdf");
    }

    /**
     * Sends plain text through a chooser with the given title; any exception from startActivity is
     * not caught here.
     */
    public static void share(Activity activity, String content, String chooserTitle, String subject){
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);

        activity.startActivity(Intent.createChooser(whatsappIntent,chooserTitle));
    }

    /**
     * The probe intent has data but no MIME type, so the answer depends on how apps match the URI
     * alone. MATCH_DEFAULT_ONLY counts only activities that can take an implicit intent.
     */
    public static boolean canOpenFile(Activity activity, File file) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriFile = FileProvider.getUriForFile(activity, "org.welnetra.genesis.walletkioskmanager", file);
            intent.setData(uriFile);
        } else {
            intent.setData(Uri.fromFile(file));
        }

        return (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null);

    }

    public static void sendEmail(Activity activity, String subject) {
        try {
            // A mailto view intent opens a mail app with the subject filled in; if none is
            // installed, the user gets a toast.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@vendor.example"));
            i.putExtra(Intent.EXTRA_SUBJECT, subject);
            activity.startActivity(i);
        } catch (Exception e) {
            NotificationService.toast(activity, activity.getString(R.string.txt_mail_app_not_found));
            e.printStackTrace();
        }
    }

    public static void openUrl(Activity activity, String url) {
        Uri webpage = null;
        try {
            // A parse failure leaves webpage null, and then no intent starts.
            webpage = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (webpage != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(webpage);
            activity.startActivity(i);
        }
    }


    public static void takeScreenshot(Activity activity) {
        Date now = new Date();
        // The timestamp names the file, e.g. 2024-01-05_03-07-09.jpg; "hh" is the 12-hour hour.
        CharSequence formattedNow = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        try {
            String path = Environment.getExternalStorageDirectory().toString() + "/" + formattedNow + ".jpg";

            // Captures the whole window, status area and decor included, not just the activity's
            // content view.
            View rootView = activity.getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            // The cache bitmap is copied before the cache is turned off, so the copy stays usable
            // after the view drops its cache.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(path);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // Quality 100 is the top JPEG setting; the stream is flushed and closed before the
            // file is handed to a viewer.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            openScreenshot(activity, imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openScreenshot(Activity activity, File imageFile) {
        Intent a = new Intent();
        a.setAction(Intent.ACTION_VIEW);
        // The read grant lets the viewer open the content URI used from Android N on.
        a.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "org.welnetra.genesis.walletkioskmanager", imageFile)
                : Uri.fromFile(imageFile);
        a.setDataAndType(uri, "image/*");
        activity.startActivity(a);
    }

    public static String convertToBase64(File file) {

        String result = "";

        try (InputStream inputStream = new FileInputStream(file)) {
            // The buffer is 100 bytes larger than the file, and only the byte count returned by
            // this single read is encoded.
            byte[] bytes = new byte[(int) file.length() + 100];
            int read = inputStream.read(bytes);
            result = Base64.encodeToString(bytes, 0, read, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatIcon(Context context, WalletOperation walletOperation) {
        // An icon stored on the operation wins; it is treated as HTML so entities become the
        // characters the icon font shows.
        if (! TextUtils.isEmpty(walletOperation.getIcon())) {
            return Html.fromHtml(walletOperation.getIcon()).toString();
        }

        // Transfers and float transfers share an icon. BILL_PAYMENT and any type not listed fall
        // to the shopping-cart icon.
        switch (walletOperation.getAsOperationType()) {
            case TRANSFER:
            case FLOAT_TRANSFER:
                return context.getResources().getString(R.string.icon_paper_plane);
            case DEPOSIT:
            case DEPOSIT_DEMAND:
                return context.getResources().getString(R.string.icon_arrow_up);
            case WITHDRAWAL:
            case WITHDRAWAL_DEMAND:
                return context.getResources().getString(R.string.icon_arrow_down);
            case CREDIT_SEND:
            case CREDIT_PURCHASE:
            case CREDIT_TRANSFER:
                return context.getResources().getString(R.string.icon_phone);
            case PACKAGE_SEND:
            case PACKAGE_PURCHASE:
                return context.getResources().getString(R.string.icon_wifi);
            case BALANCE_CHECKING:
                return context.getResources().getString(R.string.icon_money);
            case RESET_PASSWORD:
                return context.getResources().getString(R.string.icon_exclamation);
            case BILL_PAYMENT:
            default:
                return context.getResources().getString(R.string.icon_shopping_cart_plus);
        }
    }

    /* GET THEME colors */

    public static int getAttributeValue(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, references are followed so data holds the final value, such as a
        // color int. If the theme lacks the attribute, data keeps its initial 0.
        theme.resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }


    public static int getAttributeColorPrimary(Context context) {
        // Uses the attribute id generated in the picker library's R class for colorPrimary.
        return getAttributeValue(context, com.hbb20.R.attr.colorPrimary);
    }

    public static int getAttributeColorPrimaryDark(Context context) {
        return getAttributeValue(context, com.hbb20.R.attr.colorPrimaryDark);
    }

    public static int getAttributeColorShadowButton(Context context) {
        return getAttributeValue(context, R.attr.colorShadowButton);
    }

    public static int getAttributeTextColorPrimary(Context context) {
        // Resolves the platform textColor attribute.
        return getAttributeValue(context, android.R.attr.textColor);
    }

    public static int getAttributeTextColorSecondary(Context context) {
        return getAttributeValue(context, android.R.attr.textColorSecondary);
    }

    public static int getAttributeColorLight(Context context) {
        return getAttributeValue(context, R.attr.colorLight);
    }


    public static File createAppFolderIfNotExists(Context context, String directorySubPath) {
        String appName = context.getResources().getString(R.string.app_name);

        String pathParent;

        // From Android Q the parent is the app-specific external files directory; older versions
        // use the root of shared external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pathParent = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            pathParent = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        }

        // Gives parent, then app name, then sub-path, e.g. a "QR Codes" folder under the app-name
        // folder.
        File file = new File(pathParent, "/" + appName + "/" + directorySubPath);

        if (!file.exists()) {
            // A failed mkdirs is only printed, and the File is returned anyway, so callers cannot
            // assume the folder exists.
            if (!file.mkdirs()) {
                System.out.println("*** Problem when creating folder " + file.getPath());
            }
        }

        return file;
    }
}
