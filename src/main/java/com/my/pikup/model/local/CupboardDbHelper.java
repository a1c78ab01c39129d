/*
 * Opens the app's SQLite database and lets Cupboard build its schema. The constructor installs a
 * process-wide Cupboard with JSON converters and registers both entities. SQLiteOpenHelper opens
 * lazily, so this setup runs before onCreate or onUpgrade, and both callbacks use that same global
 * Cupboard. The name and version are static fields, read through the Companion.
 */
package com.my.pikup.model.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.my.pikup.model.local.convert.GenericFieldConverterFactory;
import com.my.pikup.model.local.convert.JsonConverter;
import com.my.pikup.model.pojo.Category;
import com.my.pikup.model.pojo.Exercise;

import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.FieldConverterFactory;

public final class CupboardDbHelper extends SQLiteOpenHelper {

    public static final CupboardDbHelper.Companion Companion;
    private static String DATABASE_NAME;
    private static int DATABASE_VERSION;

    @Override
    public void onCreate(SQLiteDatabase db) {
        CupboardFactory.cupboard().withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs Cupboard's table upgrade for the registered entities. oldVersion and newVersion are
        // not consulted, so every version step takes the same path.
        CupboardFactory.cupboard().withDatabase(db).upgradeTables();
    }

    public CupboardDbHelper(Context context) {
        // super only records the name and version. Raising DATABASE_VERSION makes the next open
        // call onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Exercise values and generic (parameterized) fields are stored as JSON text
        CupboardFactory.setCupboard((new CupboardBuilder())
                .registerFieldConverter(Exercise.class,
                        (FieldConverter) (new JsonConverter(Exercise.class)))
                .registerFieldConverterFactory(
                        (FieldConverterFactory) (new GenericFieldConverterFactory()))
                .useAnnotations().build());
        // Registration must follow setCupboard so that it lands on the newly built instance that
        // later cupboard() calls return.
        CupboardFactory.cupboard().register(Exercise.class);
        CupboardFactory.cupboard().register(Category.class);
    }

    public static final class Companion {
        public final String getDATABASE_NAME() {
            return CupboardDbHelper.DATABASE_NAME;
        }

        public final int getDATABASE_VERSION() {
            return CupboardDbHelper.DATABASE_VERSION;
        }

        private Companion() {
        }
    }

    static {
        DATABASE_NAME = "RxCupboard.db";
        DATABASE_VERSION = 5;
        Companion = new CupboardDbHelper.Companion();
        DATABASE_NAME = "RxCupboard.db";
        DATABASE_VERSION = 5;
    }
}
