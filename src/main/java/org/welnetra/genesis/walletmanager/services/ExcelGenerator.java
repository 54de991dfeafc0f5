/*
 * Writes a list of transactions to a new .xls workbook with the jxl library and returns the file.
 * It first requires storage read and write permissions, then builds a single sheet. That sheet has
 * a centred title merged across four columns on row 1, column headers on row 3, and one row per
 * transaction from row 4 on, holding date, operation, phone number and amount. Columns are
 * auto-sized, the workbook is written, and it is closed in the finally block whenever it was
 * opened.
 */
package org.welnetra.genesis.walletmanager.services;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.CellView;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.LanguageService;

public class ExcelGenerator {

    public static File generate(Context context, String title, List<Transaction> data, String currency) throws PermissionRequiredException {

        /**
         * Verification que toutes les permissions ont été initialisées avant de coninuer
         */
        boolean permissionGranted = PermissionRequiredException.permissionGranted(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // If either permission is missing, the method stops here, before any file is created; the
        // exception carries both permission names.
        if(!permissionGranted){
            /**
             * Alors on leve une exception indiquant les permissions manquantes
             */
            throw new PermissionRequiredException(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        /**
         * recuperation de la designation de l'application
         */
        String appName = context.getResources().getString(R.string.app_name);

        /**
         * Recuperation du nom du fichier à generer
         */
        String fileName = appName.toUpperCase() + "-REPORT" + " " + System.currentTimeMillis() + ".xls";


        /**
         * creation d'un objet workbook qui va se charger de manipuler le document excel
         */

        WritableWorkbook workbook = null;
        WritableSheet sheet;
        WritableCellFormat cellAlignment, dateFormat;
        DateFormat customDateFormat;

        File outputFile = null;

        try {
            File appDirectory = Utils.createAppFolderIfNotExists(context, Environment.DIRECTORY_DOCUMENTS);
            // Spaces become dashes, so for an app name "My Wallet" and a time of 12345 ms, "MY
            // WALLET-REPORT 12345.xls" becomes "MY-WALLET-REPORT-12345.xls"; the millisecond stamp
            // makes each export's name differ unless two run in the same millisecond.
            outputFile = new File(appDirectory, fileName.replaceAll(" ", "-"));

            workbook = Workbook.createWorkbook(outputFile);
            // creation d'une serie de paramètres décrivant le style de texte dans la feuille excel

            cellAlignment = new WritableCellFormat();
            cellAlignment.setAlignment(Alignment.CENTRE);
            cellAlignment.setVerticalAlignment(VerticalAlignment.CENTRE);

            //  creation d'une feuille excel
            sheet = workbook.createSheet(appName, 0);
            // An empty or null title falls back to the app name.
            if(TextUtils.isEmpty(title)){
                sheet.addCell(new Label(0, 1, appName, cellAlignment));
            }else{
                sheet.addCell(new Label(0, 1, title, cellAlignment));
            }
            // jxl cells take the column first, then the row, so the headers sit in columns 0 to 3
            // of row 3, leaving row 2 blank between title and headers.
            sheet.addCell(new Label(0, 3, context.getString(R.string.date)));
            sheet.addCell(new Label(1, 3, context.getResources().getString(R.string.operation_type)));
            sheet.addCell(new Label(2, 3, context.getResources().getString(R.string.number)));
            // The currency appears only in this header, as the amount label immediately followed
            // by the currency in parentheses, with no space between.
            sheet.addCell(new Label(3, 3, String.format("%s(%s)", context.getResources().getString(R.string.amount), currency)));

            // The pattern follows the app language: French gets day/month/year, others
            // year-month-day. The cell keeps a real date value, and the pattern only controls how
            // it is displayed.
            customDateFormat = LanguageService.isFrenchLang(context) ? new DateFormat("dd/MM/yyyy hh:mm:ss") : new DateFormat("yyyy-MM-dd h:mm:ss");
            dateFormat = new WritableCellFormat(customDateFormat);
            dateFormat.setAlignment(Alignment.LEFT);

            // l'entete de la feuille excel créée avec succes
            int row = 4;


            // Rows run from 4 upward in list order; an empty list leaves only the title and
            // headers.
            for (Transaction transaction : data) {
                sheet.addCell(new DateTime(0, row, transaction.getDate(), dateFormat));
                sheet.addCell(new Label(1, row, transaction.getWalletOperation().getDesignation(context)));
                // A deposit shows the receiver's number; every other operation type shows the
                // transmitter's.
                switch (transaction.getWalletOperation().getAsOperationType()){
                    case DEPOSIT:
                        sheet.addCell(new Label(2, row, transaction.getReceiverNumber()));
                        break;
                    default:
                        sheet.addCell(new Label(2, row, transaction.getTransmitterNumber()));
                        break;
                }
                // A null amount leaves the cell empty; other amounts are stored through
                // floatValue, so large or finely precise values can lose digits.
                if(transaction.getAmount() != null){
                    sheet.addCell(new jxl.write.Number(3, row, transaction.getAmount().floatValue()));
                }
                row++;
            }
            CellView cellView = new CellView();
            cellView.setAutosize(true);

            // Four columns, matching header cells 0 to 3.
            for (int col = 0; col < 4; col++) {
                sheet.setColumnView(col, cellView);
            }


            // habillage de la feuille excel avec d'autresinformations d'entete

            sheet.mergeCells(0, 1, 3, 1);

            // la feuille à été habillé avec succes,mtn on va écrire son contenu dans un fichier

            workbook.write();
        } catch (IOException e) {
            // On an IO or write error the stack trace is printed and the method still returns
            // outputFile, which is null if the failure came before it was assigned.
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } finally {
            // workbook is null when creation failed, so close runs only for a workbook that was
            // opened; close errors are printed too.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (WriteException e) {
                    e.printStackTrace();
                }
            }
        }

        return  outputFile;
    }


}
