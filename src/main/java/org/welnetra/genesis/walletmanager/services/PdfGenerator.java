/*
 * Builds PDF reports with Android's PdfDocument and writes them into a documents folder for the
 * app. generate lays out a transaction table that can span several pages, then adds a total line
 * and one line per operation. exportTransactions and exportWallets each draw one page with a
 * centred QR bitmap and a short summary. All three check the write-storage permission, draw the
 * shared header through addPdfHeader, track the vertical position in a local linePosY cursor that
 * each drawing step moves down, and pass the finished document to save, which writes and closes
 * it. Below KitKat they all return null.
 */
package org.welnetra.genesis.walletmanager.services;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.LanguageService;

public class PdfGenerator {

    private static final int WIDTH_PAGE_PDF = 1200;
    private static final int HEIGHT_PAGE_PDF = 2010;
    /**
     * Space kept free at the bottom of every page for the footer. A page break happens once
     * linePosY + 250 >= 2010, so the last row baseline must stay below 1760, above the footer rule
     * at 1820.
     */
    private static final int HEIGHT_PAGE_FOOTER_PDF = 250;
    private static final int TEXT_HEADER_SIZE_PDF = 70;
    private static final int TEXT_TITLE_SIZE_PDF = 45;
    private static final int TEXT_SIZE_PDF = 40;

    /**
     * PdfDocument exists only from API 19 (KitKat), so callers can check this before offering
     * export; the builders below make the same check and return null on older releases.
     */
    public static boolean pdfGenerationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Returns the saved file, or null if the platform is too old or the write fails. It throws
     * PermissionRequiredException when write permission is missing; save then also needs read
     * permission.
     */
    public static File generate(final Context context,String pdfTitle, List<Transaction> transactionList, final String currency) throws PermissionRequiredException {

        if(!PermissionRequiredException.permissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            throw new PermissionRequiredException(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // The millisecond timestamp keeps successive reports from sharing a name. The space
            // before it becomes a hyphen in save.
            String pdfFileName = context.getResources().getString(R.string.app_name).toUpperCase() + "-REPORT " + System.currentTimeMillis() + ".pdf";
            // Counts include every transaction, while amounts and the grand total add only
            // non-null amounts. With amounts 10, null and 5 for one operation, the count is 3 and
            // the sum is 15.
            HashMap<WalletOperation, Float> operation_amount = new HashMap<>();
            HashMap<WalletOperation, Long> operation_count = new HashMap<>();
            Float amount = 0F;

            PdfDocument document = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(WIDTH_PAGE_PDF, HEIGHT_PAGE_PDF, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);

            int currentPage = 1;
            Canvas canvas = page.getCanvas();
            // The cursor starts just below the logo rule that addPdfHeader draws.
            int linePosY = addPdfHeader(context, canvas);

            if (!TextUtils.isEmpty(pdfTitle)) {

                Paint title = new Paint();
                title.setTextAlign(Paint.Align.CENTER);
                title.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                title.setTextSize(TEXT_HEADER_SIZE_PDF);

                // The title is centred at x=600 and sits 200 units below the header; without a
                // title, the column headers simply start 200 units higher.
                canvas.drawText(pdfTitle, WIDTH_PAGE_PDF / 2, linePosY += 200, title);
            }

            Paint fields = new Paint();
            fields.setTextAlign(Paint.Align.LEFT);
            fields.setStyle(Paint.Style.FILL);
            fields.setStrokeWidth(2);
            fields.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            fields.setTextSize(TEXT_TITLE_SIZE_PDF);

            // The column header row is boxed by a rectangle running from 70 above to 50 below its
            // baseline. Its columns start at x 60, 320, 685 and 980, and the data rows reuse these
            // x positions.
            linePosY += 200;
            Paint rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(2);
            canvas.drawRect(0, linePosY - 70, WIDTH_PAGE_PDF, linePosY + 50, rectPaint);

            canvas.drawText(context.getString(R.string.date), 60, linePosY, fields);
            canvas.drawText(context.getResources().getString(R.string.operation_type), 320, linePosY, fields);
            canvas.drawText(context.getResources().getString(R.string.number), 685, linePosY, fields);
            canvas.drawText(context.getResources().getString(R.string.amount), 980, linePosY, fields);

            // Short separator strokes sit just left of the operation, number and amount columns.
            canvas.drawLine(300, linePosY - 20, 302, linePosY + 10, fields);
            canvas.drawLine(665, linePosY - 20, 667, linePosY + 10, fields);
            canvas.drawLine(960, linePosY - 20, 962, linePosY + 10, fields);

            Paint content = new Paint();
            content.setTextSize(TEXT_SIZE_PDF);
            // The first data row sits 150 below the header row; after that, each row moves the
            // cursor down by 130.
            linePosY += 150;

            for (Transaction transaction: transactionList) {

                if (operation_count.containsKey(transaction.getWalletOperation())) {
                    operation_count.put(transaction.getWalletOperation(), operation_count.get(transaction.getWalletOperation()) +1);
                } else {
                    operation_count.put(transaction.getWalletOperation(), 1L);
                }

                if(transaction.getAmount() != null) {
                    amount += transaction.getAmount();
                    if (operation_amount.containsKey(transaction.getWalletOperation())) {
                        operation_amount.put(transaction.getWalletOperation(), operation_amount.get(transaction.getWalletOperation()) + transaction.getAmount());
                    } else {
                        operation_amount.put(transaction.getWalletOperation(), transaction.getAmount());
                    }
                }

                // The date pattern is picked per transaction: dd/MM/yyyy when the app language is
                // French, yyyy-MM-dd otherwise. SimpleDateFormat without a locale argument uses
                // the device default.
                DateFormat dateFormat = LanguageService.isFrenchLang(context) ? new SimpleDateFormat("dd/MM/yyyy") : new SimpleDateFormat("yyyy-MM-dd");
                String date = dateFormat.format(transaction.getDate());
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                String time = timeFormat.format(transaction.getDate());

                /*Saut de page*/
                if ( (linePosY + HEIGHT_PAGE_FOOTER_PDF) >= HEIGHT_PAGE_PDF) {
                    // Page break. The footer of the finished page shows currentPage - 1, its own
                    // number. The new page reuses the same PageInfo, and the cursor restarts 100
                    // below its header, so no column header row repeats. With a 300-unit logo,
                    // rows restart at 420 and step by 130 until 1760 is reached.
                    currentPage++;

                    addPdfFooter(context, canvas, currentPage - 1, currentPage);
                    document.finishPage(page);

                    page = document.startPage(pageInfo);
                    canvas = page.getCanvas();

                    linePosY = addPdfHeader(context, canvas) + 100;
                }
                // Date and time share the first column, drawn 27 above and 27 below the row
                // baseline, so each row takes two text lines there.
                canvas.drawText(date, 60, linePosY -27, content);
                canvas.drawText(time, 60, linePosY + 27, content);
                canvas.drawText(transaction.getWalletOperation().getDesignation(context), 320, linePosY, content);
                // Deposits show the receiver's number; every other operation type shows the
                // transmitter's number.
                switch (transaction.getWalletOperation().getAsOperationType()) {
                    case DEPOSIT:
                        canvas.drawText(transaction.getReceiverNumber(), 685, linePosY, content);
                        break;
                    default:
                        canvas.drawText(transaction.getTransmitterNumber(), 685, linePosY, content);
                        break;
                }

                canvas.drawText(Utils.formatNumber(context, transaction.getAmount()), 980, linePosY, content);
                // Rows are 130 apart, so a page with a 300-unit logo holds about eleven rows after
                // the first break.
                linePosY+= 130;
            }

            // The 100-unit gap before the summary goes through the same break check, so the
            // summary never runs into the footer area.
            linePosY += 100;

            if ( (linePosY + HEIGHT_PAGE_FOOTER_PDF) >= HEIGHT_PAGE_PDF) {
                currentPage++;

                addPdfFooter(context, canvas, currentPage - 1, currentPage);
                document.finishPage(page);

                page = document.startPage(pageInfo);
                canvas = page.getCanvas();

                linePosY = addPdfHeader(context, canvas) + 100;
            }

            /* Informations */
            canvas.drawText(String.format("%s(%s): %s %s", context.getString(R.string.txt_transaction),
                    Utils.formatNumber(context, Long.valueOf(transactionList.size())),
                    Utils.formatNumber(context, amount), currency), 60, linePosY, fields);
            // The line above shows "label(count): total currency" for all transactions. Each
            // summary line, this one and the per-operation ones, moves the cursor down 100.
            linePosY+= 100;

            // The per-operation lines follow HashMap iteration order, so their order on the page
            // is not fixed. Each line gets its own break check because the lines can overflow the
            // page.
            for(WalletOperation operation: operation_count.keySet()) {

                if ( (linePosY + HEIGHT_PAGE_FOOTER_PDF) >= HEIGHT_PAGE_PDF) {
                    currentPage++;

                    addPdfFooter(context, canvas, currentPage - 1, currentPage);
                    document.finishPage(page);

                    page = document.startPage(pageInfo);
                    canvas = page.getCanvas();

                    linePosY = addPdfHeader(context, canvas) + 100;
                }

                canvas.drawText(String.format("%s(%s): %s %s",
                                    operation.getDesignation(context),
                                    Utils.formatNumber(context,operation_count.get(operation)),
                                    Utils.formatNumber(context,operation_amount.get(operation)), currency),
                        60, linePosY, fields);
                linePosY+= 100;
            }

            // Only the last page gets its footer here; the earlier ones got theirs when their page
            // break ran.
            addPdfFooter(context, canvas, currentPage, currentPage);
            document.finishPage(page);

            return save(context, document, pdfFileName);
        }

        return null;
    }

    /**
     * Always a single page with no break checks. The QR bitmap's size decides how much room is
     * left for the summary, and tall content can run past the page bottom.
     */
    public static File exportTransactions(final Context context, String pdfTitle, final String username, Bitmap bitmap,
                               List<Transaction> transactionList, final String currency) throws PermissionRequiredException {

        if(!PermissionRequiredException.permissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            throw new PermissionRequiredException(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            int linePosY = 0;
            String pdfFileName = context.getResources().getString(R.string.app_name).toUpperCase() + "-TRANSACTION-QRCODE " + System.currentTimeMillis() + ".pdf";

            PdfDocument document = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(WIDTH_PAGE_PDF, HEIGHT_PAGE_PDF, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            linePosY = addPdfHeader(context, canvas);

            /* Titre */
            pdfTitle = TextUtils.isEmpty(pdfTitle) ? context.getResources().getString(R.string.btn_share) : pdfTitle;
            Paint title = new Paint();
            title.setTextAlign(Paint.Align.CENTER);
            title.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            title.setTextSize(TEXT_HEADER_SIZE_PDF);
            // The title falls back to the share-button string when it is empty; it is drawn 120
            // below the header.
            canvas.drawText(pdfTitle, WIDTH_PAGE_PDF / 2, linePosY += 120, title);

            /* QR Code */
            canvas.drawBitmap(bitmap, (WIDTH_PAGE_PDF / 2) - (bitmap.getWidth() / 2), linePosY += 90, new Paint());

            Paint qrLabelPaint = new Paint();
            qrLabelPaint.setTextAlign(Paint.Align.CENTER);
            qrLabelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            qrLabelPaint.setTextSize(TEXT_TITLE_SIZE_PDF);
            // Moves past the bitmap's full height plus 70, so the label baseline clears the QR
            // image.
            linePosY += bitmap.getHeight() + 70;

            /* Label below QR Code */
            canvas.drawText(context.getResources().getString(R.string.scan_qr_code_here), (WIDTH_PAGE_PDF / 2), linePosY, qrLabelPaint);

            /* Informations */
            Paint fields = new Paint();
            fields.setTextSize(TEXT_SIZE_PDF);
            linePosY += 100;

            canvas.drawText(String.format("%s: %s", context.getResources().getString(R.string.username), username),
                    80, linePosY, fields);

            // A single transaction gets full details. Several transactions get only a count and a
            // total, and an empty list leaves just the username line.
            if(transactionList.size() == 1) {
                linePosY += 60;

                Transaction transaction = transactionList.get(0);
                // The phone number comes from the first non-empty source, tried in order: receiver
                // number, transmitter number, then the receiver wallet's phone, or the transmitter
                // wallet's when the receiver is null. It can still end up null.
                String phoneNumber = TextUtils.isEmpty(transaction.getReceiverNumber()) ? transaction.getTransmitterNumber() : transaction.getReceiverNumber();
                if(TextUtils.isEmpty(phoneNumber)) {
                    Wallet wallet = null;
                    if(transaction.getReceiver() == null) {
                        wallet = transaction.getTransmitter();
                    }
                    else {
                        wallet = transaction.getReceiver();
                    }
                    if(wallet != null) {
                        phoneNumber = wallet.getPhoneNumber();
                    }
                }
                canvas.drawText(String.format("%s: %s", context.getResources().getString(R.string.phone_number),
                        phoneNumber), 80, linePosY, fields);
                linePosY+= 65;
                canvas.drawText(String.format("%s: %s",context.getResources().getString(R.string.operation_type),
                        transaction.getWalletOperation().getDesignation(context)), 80, linePosY, fields);
                linePosY+= 65;
                canvas.drawText(String.format("%s: %s %s",context.getResources().getString(R.string.amount),
                                Utils.formatNumber(context,transaction.getAmount()), currency),
                        80, linePosY, fields);
            }
            else if(!transactionList.isEmpty()) {
                // Null amounts are skipped in the total, but every entry counts in the list size
                // shown beside it.
                Float amount = 0F;
                linePosY+= 65;
                for (Transaction transaction: transactionList) {
                    if(transaction.getAmount() != null) {
                        amount += transaction.getAmount();
                    }
                }
                canvas.drawText(String.format("%s(%s): %s %s", context.getResources().getString(R.string.txt_transaction),
                        transactionList.size(),
                        Utils.formatNumber(context, amount), currency), 80, linePosY, fields);
            }

            /* Save file */

            document.finishPage(page);
            return save(context, document, pdfFileName);
        }

        return null;
    }

    /**
     * Same single-page layout as exportTransactions, but the summary lists wallet phone numbers.
     */
    public static File exportWallets(Context context, String pdfTitle, String username, Bitmap bitmap, List<Wallet> wallets) throws PermissionRequiredException {

        if(!PermissionRequiredException.permissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            throw new PermissionRequiredException(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            int linePosY = 0;
            String pdfFileName = context.getResources().getString(R.string.app_name).toUpperCase() + "-WALLET-QRCODE " + System.currentTimeMillis() + ".pdf";

            PdfDocument document = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(WIDTH_PAGE_PDF, HEIGHT_PAGE_PDF, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            linePosY = addPdfHeader(context, canvas);

            /* Titre */
            pdfTitle = TextUtils.isEmpty(pdfTitle) ? context.getResources().getString(R.string.btn_share) : pdfTitle;
            Paint title = new Paint();
            title.setTextAlign(Paint.Align.CENTER);
            title.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            title.setTextSize(TEXT_HEADER_SIZE_PDF);
            canvas.drawText(pdfTitle, WIDTH_PAGE_PDF / 2, linePosY += 120, title);

            /* QR Code */
            canvas.drawBitmap(bitmap, (WIDTH_PAGE_PDF / 2) - (bitmap.getWidth() / 2), linePosY += 90, new Paint());

            Paint qrLabelPaint = new Paint();
            qrLabelPaint.setTextAlign(Paint.Align.CENTER);
            qrLabelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            qrLabelPaint.setTextSize(TEXT_TITLE_SIZE_PDF);
            linePosY += bitmap.getHeight() + 70;

            /* Label below QR Code */
            canvas.drawText(context.getResources().getString(R.string.scan_qr_code_here), (WIDTH_PAGE_PDF / 2), linePosY, qrLabelPaint);

            /* Informations */
            Paint fields = new Paint();
            fields.setTextSize(TEXT_SIZE_PDF);
            linePosY += 100;

            canvas.drawText(String.format("%s: %s", context.getResources().getString(R.string.username), username),
                    80, linePosY, fields);

            if(wallets.size() == 1) {
                linePosY += 60;
                Wallet wallet = wallets.get(0);
                // "???" stands in for a missing provider so the line keeps its "number(provider)"
                // shape.
                String walletProvider = wallet.getWalletProvider() == null ? "???" : wallet.getWalletProvider().getDesignation();
                canvas.drawText(String.format("%s: %s(%s)", context.getResources().getString(R.string.phone_number),
                        wallet.getPhoneNumber(), walletProvider), 80, linePosY, fields);
            }
            else if(!wallets.isEmpty()) {
                // Several wallets are numbered from 1, one line each, 65 apart, with no page break
                // check.
                for (int i = 0; i < wallets.size(); i++) {
                    linePosY += 65;
                    String walletProvider = wallets.get(i).getWalletProvider() == null ? "???" :
                            wallets.get(i).getWalletProvider().getDesignation();
                    canvas.drawText(String.format("%s %s: %s(%s)", context.getResources().getString(R.string.phone_number),
                            i + 1,
                            wallets.get(i).getPhoneNumber(), walletProvider), 80, linePosY, fields);
                }

            }

            /* Save file */

            document.finishPage(page);
            return save(context, document, pdfFileName);
        }

        return null;
    }

    /**
     * Draws the logo at its natural size in the top-left corner, then three centred text lines
     * placed around the logo's mid-height. It returns the y just under the rule below the logo,
     * which callers use as their cursor start. With a 300-unit logo the texts sit at 90, 190 and
     * 270, the rule runs from 310 to 320, and the method returns 320. The logo is decoded again on
     * every call, that is once per page.
     */
    protected static int addPdfHeader(Context context, Canvas canvas) {

        String appName = context.getResources().getString(R.string.app_name);
        Bitmap bitmapHeader = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);

        canvas.drawBitmap(bitmapHeader, 0, 0, new Paint());

        Paint text = new Paint();
        text.setTextAlign(Paint.Align.CENTER);
        text.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        text.setTextSize(40);
        canvas.drawText("Generated By", WIDTH_PAGE_PDF / 2, (bitmapHeader.getHeight() / 2) - 60, text);

        Paint header = new Paint();
        header.setTextAlign(Paint.Align.CENTER);
        header.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        header.setTextSize(TEXT_HEADER_SIZE_PDF);
        canvas.drawText(appName, WIDTH_PAGE_PDF / 2, (bitmapHeader.getHeight() / 2) + 40, header);

        Paint subPowered = new Paint();
        subPowered.setTextAlign(Paint.Align.CENTER);
        subPowered.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        subPowered.setTextSize(40);
        canvas.drawText("Powered By WelneTra", WIDTH_PAGE_PDF / 2, (bitmapHeader.getHeight() / 2) + 120, subPowered);

        Paint barre = new Paint();
        // The rule runs from y = height+10 on the left to height+20 on the right, so it slopes
        // slightly.
        canvas.drawLine(0, bitmapHeader.getHeight() + 10 , WIDTH_PAGE_PDF, bitmapHeader.getHeight() + 20 , barre);

        return bitmapHeader.getHeight() + 20;
    }

    /**
     * Draws a full-width rule at 1820 and the page number centred at 1890, which it also returns.
     * Only the currentPage argument appears on the page.
     */
    protected static int addPdfFooter(Context context, Canvas page, int currentPage, int totalPage) {

        Paint barre = new Paint();
        page.drawLine(0, HEIGHT_PAGE_PDF - 190, WIDTH_PAGE_PDF, HEIGHT_PAGE_PDF - 190, barre);

        Paint subPowered = new Paint();
        subPowered.setTextAlign(Paint.Align.CENTER);
        subPowered.setTextSize(40);
        page.drawText(String.format("%s", currentPage + ""), WIDTH_PAGE_PDF / 2, HEIGHT_PAGE_PDF - 120, subPowered);
        return HEIGHT_PAGE_PDF - 120;
    }

    /**
     * Needs both read and write permission and throws before touching the file otherwise. It
     * writes through an app folder under the standard Documents directory. On any exception it
     * prints the stack trace and returns null. The document is closed whether the write works or
     * fails, so callers must not use it after this call.
     */
    protected static File save(Context context, PdfDocument document, String pdfFileName) throws PermissionRequiredException {

        if(!PermissionRequiredException.permissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
            throw new PermissionRequiredException(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            File file = null;

            try {

                final File reportFolder = Utils.createAppFolderIfNotExists(context, Environment.DIRECTORY_DOCUMENTS);
                // Spaces become hyphens, so "X-REPORT 123.pdf" is saved as "X-REPORT-123.pdf".
                file = new File(reportFolder, pdfFileName.replaceAll(" ","-"));
                FileOutputStream outputStream = new FileOutputStream(file);
                // The inner finally closes the stream even if writeTo fails; that failure is then
                // caught by the outer handler, which returns null.
                try {
                    document.writeTo(outputStream);
                } finally {
                    outputStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            finally {
                document.close();
            }
            return file;
        }

        return null;
    }
}
