/*
 * Tests exporting the transaction history to PDF and Excel files through the screens' dialogs,
 * with PdfDocument replaced by ShadowPdfDocument through @Config. Each test builds the
 * two-transaction history with Job13HistoryTest.historyWithTwoTransactions. export() then taps the
 * export button, picks a criterion, declines the licence purchase dialog and picks the file type,
 * and returns the single file with that extension in the documents folder. The Excel file is read
 * back with jxl to check which transactions it holds.
 */
package org.welnetra.genesis.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.StatisticsActivity;
import org.welnetra.genesis.walletmanager.services.Utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;

import jxl.Sheet;
import jxl.Workbook;

/**
 * Job 14: the history exported to PDF and to Excel, behind the expired-licence dialog (the user
 * declines the purchase and gets the reward ad, of which the ads stand-in serves none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Job14ExportTest.ShadowPdfDocument.class)
public class Job14ExportTest {

    /**
     * Robolectric 4.18.1 has neither a shadow nor native code for PdfDocument (a new document is
     * already "closed"): this stands in for the device's PDF writer, pages drawn on a bitmap canvas,
     * the written file a one-line PDF with its page count.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * Counts the startPage calls made on the document this shadow belongs to; writeTo reports
         * the total.
         */
        private int pages;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
            // Page's constructor is not public, so it is fetched and opened through reflection.
            Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            page.setAccessible(true);
            pages++;
            // The page's Canvas draws on an ARGB bitmap of the page's size, so the export's
            // drawing code runs, but nothing it draws reaches the file.
            return page.newInstance(new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888)), info);
        }

        /**
         * There is nothing to finish, since pages live only in their bitmaps.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // The file starts with %PDF, the four bytes the test checks, followed by the page
            // count.
            out.write(("%PDF-1.4 pages " + pages + "\n%%EOF\n").getBytes());
            // writeTo closes the stream itself.
            out.close();
        }

        /**
         * Close does nothing, so it succeeds in whatever order it is called.
         */
        @Implementation
        protected void close() {
        }
    }

    @Test
    public void job14_historyExportedToPdfAndExcel() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Job13HistoryTest.historyWithTwoTransactions(main);
        // This is the folder that export() lists for written files.
        File folder = Utils.createAppFolderIfNotExists(main[0], Environment.DIRECTORY_DOCUMENTS);

        File pdf = export(main[0], folder, 0, "In a PDF file", ".pdf");
        // Only the first four bytes are read as text.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4));
        // The .xls filter leaves the PDF aside, so export still finds exactly one file.
        File excel = export(main[0], folder, 0, "In an Excel file", ".xls");
        assertTrue(excel.length() > 0);
        // Both files are written into the same folder.
        assertEquals(pdf.getParentFile(), excel.getParentFile());
    }

    @Test
    public void job14_allTransactionsExportedFromTheDepositsHistoryAreTheDeposits() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Job13HistoryTest.historyWithTwoTransactions(main);
        File folder = Utils.createAppFolderIfNotExists(main[0], Environment.DIRECTORY_DOCUMENTS);
        // The statistics screen opened for the DEPOSIT operation lists deposits only.
        StatisticsActivity deposits = TestApp.launch(StatisticsActivity.class, new Intent(main[0], StatisticsActivity.class)
                .putExtra(StatisticsActivity.OPERATION_EXTRAS_KEY, "DEPOSIT"));
        assertTrue(TestApp.waitUntil(() -> Job13HistoryTest.rows(deposits) == 1));

        // Criterion index 2 of the export list, then the Excel type; sheet 0 is the first sheet.
        Sheet sheet = Workbook.getWorkbook(export(deposits, folder, 2, "In an Excel file", ".xls")).getSheet(0);
        // The header, then the one deposit: the later withdrawal is left out.
        assertEquals(5, sheet.getRows());
        // Rows 0 to 3 hold the header, and row 4, the last of 5, holds the deposit, with its
        // operation name in column 1.
        assertEquals("Deposit", sheet.getCell(1, 4).getContents());
    }

    /** Export by the criterion at this index, past the licence dialog, then the file type; returns the file written. */
    private static File export(Activity screen, File folder, int criterion, String type, String extension) {
        // The export button opens the criterion list first.
        screen.findViewById(R.id.btnExportData).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(criterion);
        String expired = screen.getString(R.string.txt_licence_owner_expired);
        // getMessage is checked for null first because contentEquals throws on null; the wait
        // covers the licence check finishing.
        TestApp.waitUntil(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
                && expired.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expired, shadowOf(licence).getMessage().toString());
        // The negative button declines the purchase and lets the export go on to the type list.
        licence.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Waits until a newer dialog, the file type list, has replaced the licence dialog.
        TestApp.waitUntil(() -> false == ShadowAlertDialog.getLatestAlertDialog().equals(licence));
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(types).getItems();
        // Every item equal to the type is clicked.
        for (int i = 0; i < items.length; i++)
            if (type.contentEquals(items[i]))
                shadowOf(types).clickOnItem(i);
        File[] written = folder.listFiles((dir, name) -> name.endsWith(extension));
        // Exactly one file per extension, so the folder must hold no earlier export of that type.
        assertEquals(1, written.length);
        return written[0];
    }
}
