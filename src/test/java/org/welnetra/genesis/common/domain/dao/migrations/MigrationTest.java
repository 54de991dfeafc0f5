/*
 * Checks Migration_2_3 on a database built by hand at version 2 that holds only three id-only
 * tables and one transaction row. After the migration, the old row must read doneProperly 1 and
 * mode NORMAL. The new walletOperationCategory table must also exist, with a version column that
 * takes 1 when an insert leaves it out.
 */
package org.welnetra.genesis.common.domain.dao.migrations;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    @Test
    public void migration2To3AddsTheCategoryTableAndKeepsOldTransactionsDoneProperly() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(2) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // Only id columns exist, so doneProperly, mode and the category
                                // table read later can only come from the migration.
                                db.execSQL("CREATE TABLE appTransaction (id TEXT NOT NULL PRIMARY KEY)");
                                db.execSQL("CREATE TABLE ussd (id TEXT NOT NULL PRIMARY KEY)");
                                db.execSQL("CREATE TABLE userInfos (id TEXT NOT NULL PRIMARY KEY)");
                                db.execSQL("INSERT INTO appTransaction (id) VALUES ('t1')");
                            }

                            // Never reached: the database is created fresh at version 2, and the
                            // migration is applied by hand below.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();

        // Runs the strategy directly on the open database instead of through an open-helper
        // upgrade.
        Migration_2_3.STRATEGY.migrate(db);

        try (Cursor cursor = db.query("SELECT doneProperly, mode FROM appTransaction WHERE id = 't1'")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
            assertEquals("NORMAL", cursor.getString(1));
        }
        // version is left out of the insert, so the 1 read back comes from the column's default.
        db.execSQL("INSERT INTO walletOperationCategory (id, position) VALUES ('c1', 2)");
        try (Cursor cursor = db.query("SELECT version FROM walletOperationCategory")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
        helper.close();
    }
}
