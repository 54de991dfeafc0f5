/*
 * Room migration from schema version 2 to 3 that creates the walletOperationCategory table and
 * adds columns to appTransaction, ussd and userInfos, running one statement at a time in array
 * order.
 */
package org.welnetra.genesis.common.domain.dao.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration_2_3 {

    public static final Migration STRATEGY = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // The new table uses id as its text primary key, version defaults to 1 and the other
            // columns start null. Existing appTransaction rows get doneProperly 1 through the
            // column default.
            String[] scripts = {
                    "CREATE TABLE walletOperationCategory(" +
                            " id TEXT NOT NULL," +
                            " designationFr TEXT," +
                            " designationEn TEXT," +
                            " position INTEGER," +
                            " creationTime INTEGER," +
                            " lastUpdateTime INTEGER," +
                            " state TEXT," +
                            " onDeleteCascade INTEGER," +
                            " version INTEGER default 1," +
                            " PRIMARY KEY (id)" +
                            ")",
                    "ALTER TABLE appTransaction ADD COLUMN doneProperly INTEGER default 1",
                    "ALTER TABLE appTransaction ADD COLUMN mode TEXT default NORMAL",
                    "ALTER TABLE ussd ADD COLUMN category TEXT",
                    "ALTER TABLE ussd ADD COLUMN category_id TEXT",
                    //Add sponsorship code container
                    "ALTER TABLE userInfos ADD COLUMN sponsorshipCode TEXT"
            };

            // Statements run in array order; if one fails, execSQL throws and the later ones do
            // not run.
            for (String script: scripts) {
                database.execSQL(script);
            }
        }
    };

}
