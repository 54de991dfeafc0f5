/*
 * Room migration from schema version 1 to 2 that adds one column each to the ussd, walletOperation
 * and balance tables, running its ALTER statements in array order.
 */
package org.welnetra.genesis.common.domain.dao.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration_1_2 {

    public static final Migration STRATEGY = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String[] scripts = {
                    "ALTER TABLE ussd ADD COLUMN canAnalyseResultText INTEGER default 0",
                    "ALTER TABLE walletOperation ADD COLUMN icon TEXT",
                    "ALTER TABLE balance ADD COLUMN providerMessage TEXT"
            };

            for (String script: scripts) {
                // execSQL throws on a failing statement, so any later scripts are skipped.
                database.execSQL(script);
            }
        }
    };
}
