/*
 * Room migration from schema version 3 to 4 that adds nullable designationFr and designationEn
 * text columns to the ussd table, so existing rows get null in both.
 */
package org.welnetra.genesis.common.domain.dao.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration_3_4 {

    public static final Migration STRATEGY = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String[] scripts = {
                "ALTER TABLE ussd ADD COLUMN designationFr TEXT",
                "ALTER TABLE ussd ADD COLUMN designationEn TEXT"
            };

            for(String script : scripts){
                database.execSQL(script);
            }
        }
    };

}
