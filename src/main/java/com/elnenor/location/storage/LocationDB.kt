package com.elnenor.location.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Used to initialize the RoomDB
 */
@Database(entities = [Location::class], version = 1, exportSchema = false)
abstract class LocationDB : RoomDatabase() {

    /**
     * Room generates the implementation of this DAO.
     */
    abstract fun locationDao(): LocationDao

    companion object {

        /*
        * Room database is:
        *
        * *Volatile :
        * it makes the read and write from the instance variable will be atomic,
        * and also all the writes to this are visible to other threads
        *
        * *Singleton :
        * Database instance is a singleton :
        * the database instance is created just once and refer to this instance
        * throughout the application
         */
        @Volatile
        var instance: LocationDB? = null  //create a global instance of this

        /**
         * Only read when the first instance is built, so changing it later does not affect an
         * existing instance.
         */
        var databaseName: String = "LocationDB"

        fun getInstance(context: Context): LocationDB {   //force non.null return type
            // The first check skips locking once built. The second check inside the lock stops two
            // threads from each building a database.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context,
                    LocationDB::class.java,
                    databaseName
                ).build().also { instance = it }
            }
        }
    }
}
