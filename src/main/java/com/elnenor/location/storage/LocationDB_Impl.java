/*
 * Room database implementation for the location table. createOpenHelper wraps OpenHelperDelegate
 * in a RoomOpenHelper, which calls back into the delegate to create tables, validate the schema,
 * migrate and open. onOpen stores the database, starts the invalidation tracker and then notifies
 * callbacks. locationDao builds a single LocationDaoImpl lazily under double-checked locking.
 * clearAllTables empties the location rows inside a transaction off the main thread.
 */
package com.elnenor.location.storage;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room database over the single table garrania_location_db at schema version 1, with one DAO.
 */
public final class LocationDB_Impl extends LocationDB {
    /**
     * Volatile so the unlocked first read in locationDao sees a fully built instance.
     */
    public volatile LocationDao _locationDao;

    public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * This version is what RoomOpenHelper compares with the stored database version to decide
         * between create and migrate.
         */
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // These columns must stay in step with the map built in onValidateSchema, or validation reports a
            // mismatch.
            db.execSQL("CREATE TABLE IF NOT EXISTS `garrania_location_db` (`location_id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL, `longitude` REAL, `address_line_1` TEXT, `address_line_2` TEXT, `timestamp` INTEGER NOT NULL, `place_id` TEXT, `place_type` TEXT, `place_name` TEXT, `entity_name` TEXT, `entity_id` INTEGER, `entity_type` TEXT, `city_id` INTEGER, `userId` INTEGER NOT NULL)");
            // Room's bookkeeping table, which holds the identity hash used to check the schema
            // when the database is opened.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 stores the schema identity hash. It must equal the first hash passed in createOpenHelper.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d152e49effd170649c544b6e53e32d7')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Only the location table is dropped, and room_master_table is left in place.
            db.execSQL("DROP TABLE IF EXISTS `garrania_location_db`");
            List list = LocationDB_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Objects.requireNonNull((RoomDatabase.Callback) it.next());
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            List list = LocationDB_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Objects.requireNonNull((RoomDatabase.Callback) it.next());
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the invalidation tracker set up before callbacks run, so
            // their onOpen sees a ready database.
            LocationDB_Impl.this.mDatabase = db;
            LocationDB_Impl.this.internalInitInvalidationTracker(db);
            List list = LocationDB_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onOpen(db);
                }
            }
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Room clears any FTS sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The capacity of 14 equals the number of columns in the CREATE statement.
            HashMap hashMap = new HashMap(14);
            // The arguments are name, type affinity, not-null, primary-key position (1 for this
            // key, 0 for other columns) and default value. location_id is the only column with a
            // non-zero position.
            hashMap.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 1, null, 1));
            hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
            hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
            hashMap.put("address_line_1", new TableInfo.Column("address_line_1", "TEXT", false, 0, null, 1));
            hashMap.put("address_line_2", new TableInfo.Column("address_line_2", "TEXT", false, 0, null, 1));
            // timestamp and userId are the only columns marked not-null, matching the two NOT NULL
            // columns in createAllTables.
            hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            hashMap.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, 1));
            hashMap.put("place_type", new TableInfo.Column("place_type", "TEXT", false, 0, null, 1));
            hashMap.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, 1));
            hashMap.put("entity_name", new TableInfo.Column("entity_name", "TEXT", false, 0, null, 1));
            hashMap.put("entity_id", new TableInfo.Column("entity_id", "INTEGER", false, 0, null, 1));
            hashMap.put("entity_type", new TableInfo.Column("entity_type", "TEXT", false, 0, null, 1));
            hashMap.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0, null, 1));
            hashMap.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
            // Two empty sets mean no foreign keys and no indices are expected. The table read from
            // disk must match exactly, so any extra index fails validation.
            TableInfo expected = new TableInfo("garrania_location_db", hashMap, new HashSet(0), new HashSet(0));
            TableInfo found = TableInfo.read(db, "garrania_location_db");
            if (expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The failure message gives the table and entity class with the expected and found
            // layouts, for the migration error.
            return new RoomOpenHelper.ValidationResult(false, "garrania_location_db(com.elnenor.location.storage.Location).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // LocationDao maps to an empty list because it needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(LocationDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.elnenor.location.storage.LocationDB
    public LocationDao locationDao() {
        LocationDao locationDao;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this._locationDao != null) {
            return this._locationDao;
        }
        // The second null check inside the lock keeps two racing threads from each creating a DAO.
        synchronized (this) {
            if (this._locationDao == null) {
                this._locationDao = new LocationDaoImpl(this);
            }
            locationDao = this._locationDao;
        }
        return locationDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room's check throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted inside a transaction and the table is kept, as is
            // room_master_table, so the schema stays valid.
            super.beginTransaction();
            db.execSQL("DELETE FROM `garrania_location_db`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps, so only garrania_location_db is watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "garrania_location_db");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 matches OpenHelperDelegate. The first hash is the one written into
        // room_master_table in createAllTables.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "9d152e49effd170649c544b6e53e32d7", "7eff4a2811db53d1a856ed8d26db0a3e");
        // The open helper is built from the context, name and factory in the configuration, with
        // the RoomOpenHelper as its callback.
        Context context = configuration.context;
        String name = configuration.name;
        // A null context cannot build the helper configuration, so it fails with
        // IllegalArgumentException.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelperCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
