package com.elnenor.location.storage;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.k_2;
import androidx.room.q_2;
import androidx.room.v_2;

import java.util.Arrays;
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
     * Volatile so the unlocked read in locationDao sees a fully built instance.
     */
    public volatile LocationDao _locationDao;

    public final class OpenHelperDelegate extends v_2.a_2 {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.v_2.a_2
        public void a(f1.b_2 db) {
            // These columns must stay in step with the map built in g, or validation reports a
            // mismatch.
            db.v("CREATE TABLE IF NOT EXISTS `garrania_location_db` (`location_id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL, `longitude` REAL, `address_line_1` TEXT, `address_line_2` TEXT, `timestamp` INTEGER NOT NULL, `place_id` TEXT, `place_type` TEXT, `place_name` TEXT, `entity_name` TEXT, `entity_id` INTEGER, `entity_type` TEXT, `city_id` INTEGER, `userId` INTEGER NOT NULL)");
            db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 stores the schema identity hash. It must equal the first hash passed in d.
            db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d152e49effd170649c544b6e53e32d7')");
        }

        @Override // androidx.room.v_2.a_2
        public void b(f1.b_2 db) {
            // All stored locations are lost here; the table is dropped, not migrated.
            db.v("DROP TABLE IF EXISTS `garrania_location_db`");
            List list = ((RoomDatabase) LocationDB_Impl.this).g;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Objects.requireNonNull((RoomDatabase.b_2) it.next());
                }
            }
        }

        @Override // androidx.room.v_2.a_2
        public void c(f1.b_2 db) {
            List list = ((RoomDatabase) LocationDB_Impl.this).g;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Objects.requireNonNull((RoomDatabase.b_2) it.next());
                }
            }
        }

        @Override // androidx.room.v_2.a_2
        public void d(f1.b_2 db) {
            ((RoomDatabase) LocationDB_Impl.this).a = db;
            LocationDB_Impl.this.k(db);
            List list = ((RoomDatabase) LocationDB_Impl.this).g;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.b_2) it.next()).a(db);
                }
            }
        }

        @Override // androidx.room.v_2.a_2
        public void e(f1.b_2 db) {
        }

        @Override // androidx.room.v_2.a_2
        public void f(f1.b_2 db) {
            e1.c_2.a(db);
        }

        @Override // androidx.room.v_2.a_2
        public v_2.b_2 g(f1.b_2 db) {
            // There are 14 entries, one per column. location_id is primary key position 1.
            // timestamp and userId are the only non-null columns, matching the CREATE TABLE.
            HashMap hashMap = new HashMap(14);
            hashMap.put("location_id", new e1.d_2.a_2("location_id", "INTEGER", false, 1, null, 1));
            hashMap.put("latitude", new e1.d_2.a_2("latitude", "REAL", false, 0, null, 1));
            hashMap.put("longitude", new e1.d_2.a_2("longitude", "REAL", false, 0, null, 1));
            hashMap.put("address_line_1", new e1.d_2.a_2("address_line_1", "TEXT", false, 0, null, 1));
            hashMap.put("address_line_2", new e1.d_2.a_2("address_line_2", "TEXT", false, 0, null, 1));
            hashMap.put("timestamp", new e1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
            hashMap.put("place_id", new e1.d_2.a_2("place_id", "TEXT", false, 0, null, 1));
            hashMap.put("place_type", new e1.d_2.a_2("place_type", "TEXT", false, 0, null, 1));
            hashMap.put("place_name", new e1.d_2.a_2("place_name", "TEXT", false, 0, null, 1));
            hashMap.put("entity_name", new e1.d_2.a_2("entity_name", "TEXT", false, 0, null, 1));
            hashMap.put("entity_id", new e1.d_2.a_2("entity_id", "INTEGER", false, 0, null, 1));
            hashMap.put("entity_type", new e1.d_2.a_2("entity_type", "TEXT", false, 0, null, 1));
            hashMap.put("city_id", new e1.d_2.a_2("city_id", "INTEGER", false, 0, null, 1));
            hashMap.put("userId", new e1.d_2.a_2("userId", "INTEGER", true, 0, null, 1));
            e1.d_2 expected = new e1.d_2("garrania_location_db", hashMap, new HashSet(0), new HashSet(0));
            e1.d_2 found = e1.d_2.a(db, "garrania_location_db");
            // A mismatch is returned, not thrown. The message carries both the expected and the
            // found schema.
            if (expected.equals(found)) {
                return new v_2.b_2(true, null);
            }
            return new v_2.b_2(false, "garrania_location_db(com.elnenor.location.storage.Location).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }

    @Override // androidx.room.RoomDatabase
    public List<d1.b_2> e(Map<Class<? extends d1.a_2>, d1.a_2> map) {
        return Arrays.asList(new d1.b_2[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends d1.a_2>> f() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        hashMap.put(LocationDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.elnenor.location.storage.LocationDB
    public LocationDao locationDao() {
        LocationDao locationDao;
        // This is double-checked locking. The fast path skips the lock, and the DAO is built at
        // most once under it.
        if (this._locationDao != null) {
            return this._locationDao;
        }
        synchronized (this) {
            if (this._locationDao == null) {
                this._locationDao = new LocationDaoImpl(this);
            }
            locationDao = this._locationDao;
        }
        return locationDao;
    }

    @Override // androidx.room.RoomDatabase
    public q_2 c() {
        return new q_2(this, new HashMap(0), new HashMap(0), "garrania_location_db");
    }

    @Override // androidx.room.RoomDatabase
    public f1.c_2 d(k_2 configuration) {
        // Version 1 matches OpenHelperDelegate. The first hash is the one written into
        // room_master_table in a.
        androidx.room.v_2 openHelperCallback = new androidx.room.v_2(configuration, new OpenHelperDelegate(1), "9d152e49effd170649c544b6e53e32d7", "7eff4a2811db53d1a856ed8d26db0a3e");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context throws IllegalArgumentException before any helper is built.
        if (context != null) {
            return configuration.a.a(new f1.c_2.b_2(context, name, openHelperCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
