package org.welnetra.genesis.common.domain.dao.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration_4_5 {

    /**
     * Upgrades version 4 to 5. The version 5 schema holds nothing beyond what the earlier steps
     * add, so this step changes no table; it gives version 4 files their path to version 5.
     */
    public static final Migration STRATEGY = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

}
