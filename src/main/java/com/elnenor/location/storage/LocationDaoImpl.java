/*
 * Persists Location records in one SQLite table through Room and reads them back. Fourteen fields
 * map to columns in one fixed order, shared by the insert binder and both row readers. The insert,
 * the oldest-row delete and the timestamp update each run a Callable through
 * CoroutinesRoom.execute, inside an explicit begin/commit/end transaction. updateLocation hands
 * its work to RoomDatabaseKt.withTransaction instead. The suspending methods resume a Kotlin
 * Continuation, while count2 returns its answer directly. The constructor has to finish first,
 * because the adapter and shared statements it builds are used by the later calls.
 */
package com.elnenor.location.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the garrania_location_db table. Each SharedSQLiteStatement is compiled once and
 * reused, so it must be acquired before use and released afterwards.
 */
public final class LocationDaoImpl implements LocationDao {
    /**
     * Database that every statement, query and transaction here runs on; its assertNotMainThread
     * and assertNotSuspendingTransaction checks enforce the threading rules of the methods below.
     */
    public final RoomDatabase database;

    /**
     * Binds a Location into the fourteen-placeholder insert; insertLocation calls it inside its
     * own transaction.
     */
    public final EntityInsertionAdapter<Location> insertionAdapter;

    /**
     * Statement that deleteOldest acquires and releases; its query targets the row with the
     * smallest timestamp.
     */
    public final SharedSQLiteStatement deleteLastStatement;

    /**
     * Statement with two parameters, the new timestamp and then the location_id; updateTimestamp
     * binds both each time it acquires it.
     */
    public final SharedSQLiteStatement updateTimestampStatement;

    /**
     * Builds the insert adapter and the shared statements over the given database; each
     * createQuery body only returns SQL text.
     */
    public LocationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Location>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception
                // instead of replacing or skipping the row. The column list fixes placeholder
                // order 1 to 14, which bind below must follow exactly.
                return "INSERT OR ABORT INTO `garrania_location_db` (`location_id`,`latitude`,`longitude`,`address_line_1`,`address_line_2`,`timestamp`,`place_id`,`place_type`,`place_name`,`entity_name`,`entity_id`,`entity_type`,`city_id`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Location entity) {
                if (entity.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUniqueId());
                }

                if (entity.getLatitude() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, entity.getLatitude());
                }

                if (entity.getLongitude() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getLongitude());
                }

                if (entity.getAddressLine1() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAddressLine1());
                }

                if (entity.getAddressLine2() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAddressLine2());
                }

                // Timestamp goes in at index 6 with no null branch; the readers below also take it
                // as a primitive long.
                statement.bindLong(6, entity.getTimestamp());

                if (entity.getPlaceId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPlaceId());
                }

                if (entity.getPlaceType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPlaceType());
                }

                if (entity.getPlaceName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPlaceName());
                }

                if (entity.getEntityName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEntityName());
                }

                if (entity.getEntityId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEntityId());
                }

                if (entity.getEntityType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEntityType());
                }

                if (entity.getCityId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getCityId());
                }

                // userId fills the last placeholder, 14, and like timestamp has no null branch.
                statement.bindLong(14, entity.getUserId());
            }
        };
        this.updateTimestampStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new timestamp and parameter 2 is the row's location_id;
                // updateTimestamp binds them in that order.
                String _query = "Update garrania_location_db set timestamp=? where location_id =?";
                return _query;
            }
        };
        // The delete-all statement is created but never kept.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "Delete from garrania_location_db";
                return _query;
            }
        };
        this.deleteLastStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes the single row with the oldest timestamp. On an empty table the
                // subquery is empty, nothing is deleted and the update count is 0.
                String _query = "Delete from garrania_location_db where location_id in (Select location_id from garrania_location_db order by timestamp asc limit 1)";
                return _query;
            }
        };
    }

    @Override
    public Object insertLocation(final Location location,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Fails fast when called on the main thread, before any transaction is opened.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(location);
                    // Marking success before endTransaction is what makes endTransaction commit
                    // instead of roll back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOldest(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Acquired before the transaction opens and released in finally after it ends, so
                // the shared compiled statement is returned even when execution throws.
                SupportSQLiteStatement _stmt = deleteLastStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // executeUpdateDelete gives the affected-row count, boxed here to fit
                    // Callable<Integer>.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    deleteLastStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateLocation(final Location location,
            Continuation<? super Integer> continuation) {
        // Runs the LocationDaoInvoker block, built from this DAO and the location, inside one
        // suspending transaction. If the block throws, nothing it wrote is kept; otherwise its
        // result becomes this method's result.
        return RoomDatabaseKt.withTransaction(database, new LocationDaoInvoker(this, location), continuation);
    }

    /**
     * Sets one row's timestamp and resumes with the number of rows changed. For timestamp 500 and
     * locationId 7, the update runs with 500 and 7 bound and gives 1 if row 7 exists, or 0 if it
     * does not.
     */
    @Override
    public Object updateTimestamp(final long timestamp, final int locationId,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Parameters are bound on the acquired shared statement before the transaction
                // starts; the release in finally keeps the statement available for the next call.
                SupportSQLiteStatement _stmt = updateTimestampStatement.acquire();
                _stmt.bindLong(1, timestamp);
                _stmt.bindLong(2, locationId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    updateTimestampStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Runs the count query on the calling thread and returns the number directly, with no
     * coroutine involved.
     */
    @Override
    public int count2() {
        final String _sql = "Select count(*) from garrania_location_db";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room check that throws if this blocking call comes from a coroutine context inherited
        // from a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) yields one row even on an empty table, so an empty table already reads 0
            // from that row and the fallback is only a guard.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally covers both the normal
            // path and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Resumes with up to count rows, newest timestamp first. With timestamps 10, 20, 30 and 40
     * stored and count 3, the list is 40, 30, 20. Count 0 gives an empty list, and because SQLite
     * treats a negative LIMIT as no limit, -1 returns every row.
     */
    @Override
    public Object getLocations(final int count,
            Continuation<? super List<Location>> continuation) {
        final String _sql = "Select * from garrania_location_db order by timestamp desc limit ?";
        // The query comes from Room's pool with one bind slot and is bound here on the caller's
        // thread; it goes back to the pool in the Callable's finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, count);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction is opened; the CancellationSignal lets coroutine cancellation
        // stop the running query.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,new Callable<List<Location>>() {
            @Override
            public List<Location> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, and a missing column
                    // throws here rather than letting a later read take the wrong field.
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
                    final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                    final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
                    final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
                    final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_name");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    // Sized to the cursor's row count so that adding items does not resize the
                    // list.
                    final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Location _item;
                        final Integer _tmpUniqueId;
                        // Cursor getters return primitives and cannot report NULL, so isNull
                        // decides between null and the stored value for each nullable column.
                        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                        }
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpAddressLine1;
                        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
                            _tmpAddressLine1 = null;
                        } else {
                            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
                        }
                        final String _tmpAddressLine2;
                        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
                            _tmpAddressLine2 = null;
                        } else {
                            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
                        }
                        final long _tmpTimestamp;
                        // Timestamp is read as a primitive with no null branch, mirroring how the
                        // insert binds it.
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpPlaceId;
                        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                            _tmpPlaceId = null;
                        } else {
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                        }
                        final String _tmpPlaceType;
                        if (_cursor.isNull(_cursorIndexOfPlaceType)) {
                            _tmpPlaceType = null;
                        } else {
                            _tmpPlaceType = _cursor.getString(_cursorIndexOfPlaceType);
                        }
                        final String _tmpPlaceName;
                        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
                            _tmpPlaceName = null;
                        } else {
                            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
                        }
                        final String _tmpEntityName;
                        if (_cursor.isNull(_cursorIndexOfEntityName)) {
                            _tmpEntityName = null;
                        } else {
                            _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                        }
                        final Integer _tmpEntityId;
                        if (_cursor.isNull(_cursorIndexOfEntityId)) {
                            _tmpEntityId = null;
                        } else {
                            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        }
                        final String _tmpEntityType;
                        if (_cursor.isNull(_cursorIndexOfEntityType)) {
                            _tmpEntityType = null;
                        } else {
                            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                        }
                        final Integer _tmpCityId;
                        if (_cursor.isNull(_cursorIndexOfCityId)) {
                            _tmpCityId = null;
                        } else {
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                        }
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        // Constructor arguments follow the same column order as the insert
                        // statement. Adding a column means changing the insert, both readers and
                        // this call together.
                        _item = new Location(_tmpUniqueId,_tmpLatitude,_tmpLongitude,_tmpAddressLine1,_tmpAddressLine2,_tmpTimestamp,_tmpPlaceId,_tmpPlaceType,_tmpPlaceName,_tmpEntityName,_tmpEntityId,_tmpEntityType,_tmpCityId,_tmpUserId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Resumes with every row whose place_id and entity_name both equal the arguments. A null
     * argument binds NULL, and in SQL place_id = NULL is never true, so passing null for either
     * yields an empty list rather than the rows with missing values.
     */
    public Object getLocationsByPlace(String placeId, String entityName,
            Continuation<? super List<Location>> continuation) {
        final String _sql = "Select * from garrania_location_db where (place_id=? AND entity_name=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (placeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, placeId);
        }
        _argIndex = 2;
        if (entityName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityName);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Maps rows exactly as getLocations does; with no ORDER BY, the list comes back in
        // whatever order SQLite returns the rows.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,new Callable<List<Location>>() {
            @Override
            public List<Location> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
                    final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                    final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
                    final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
                    final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_name");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Location _item;
                        final Integer _tmpUniqueId;
                        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                        }
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpAddressLine1;
                        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
                            _tmpAddressLine1 = null;
                        } else {
                            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
                        }
                        final String _tmpAddressLine2;
                        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
                            _tmpAddressLine2 = null;
                        } else {
                            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpPlaceId;
                        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                            _tmpPlaceId = null;
                        } else {
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                        }
                        final String _tmpPlaceType;
                        if (_cursor.isNull(_cursorIndexOfPlaceType)) {
                            _tmpPlaceType = null;
                        } else {
                            _tmpPlaceType = _cursor.getString(_cursorIndexOfPlaceType);
                        }
                        final String _tmpPlaceName;
                        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
                            _tmpPlaceName = null;
                        } else {
                            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
                        }
                        final String _tmpEntityName;
                        if (_cursor.isNull(_cursorIndexOfEntityName)) {
                            _tmpEntityName = null;
                        } else {
                            _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                        }
                        final Integer _tmpEntityId;
                        if (_cursor.isNull(_cursorIndexOfEntityId)) {
                            _tmpEntityId = null;
                        } else {
                            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        }
                        final String _tmpEntityType;
                        if (_cursor.isNull(_cursorIndexOfEntityType)) {
                            _tmpEntityType = null;
                        } else {
                            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                        }
                        final Integer _tmpCityId;
                        if (_cursor.isNull(_cursorIndexOfCityId)) {
                            _tmpCityId = null;
                        } else {
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                        }
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        _item = new Location(_tmpUniqueId,_tmpLatitude,_tmpLongitude,_tmpAddressLine1,_tmpAddressLine2,_tmpTimestamp,_tmpPlaceId,_tmpPlaceType,_tmpPlaceName,_tmpEntityName,_tmpEntityId,_tmpEntityType,_tmpCityId,_tmpUserId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
