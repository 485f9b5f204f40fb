package com.elnenor.location.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * -> annotated with @Insert OnConflictStrategy
 *    (automatically replaces previous entries in case of conflict)
 *
 * -> when user request for save any location, each location is storing with current timestamp and
 *    address line of that location
 *
 * -> each record/location is associated with an identifier (uniqueId)
 *
 * -> when the user changes their current location address, that is updating to the updated timestamp
 *    (last updated)
 */
@Dao
interface LocationDao {

    // for save the current location with current timestamp
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocation(location: Location)

    // for updating the existing location's timestamp
    @Query("UPDATE location_table SET timestamp = :timestamp where uniqueId = :uniqueId")
    suspend fun updateTimestamp(timestamp: Long, uniqueId: Int): Int

    // for updating existing address with current location (Entity)
    @Update
    suspend fun updateLocation(location: Location): Int

    // for deleting existing address when it reached the maximum limit
    @Query("DELETE FROM location_table WHERE uniqueId in (SELECT uniqueId FROM location_table ORDER BY timestamp ASC LIMIT 1)")
    suspend fun deleteOldest(): Int

    @Query("SELECT COUNT(uniqueId) FROM location_table")
    fun count2(): Int

    // Returning all saved address
    @Query("SELECT * from location_table ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getLocations(limit: Int): List<Location>

    // Returning a particular saved address
    @Query("SELECT * from location_table WHERE place_id = :placeId AND entity_name = :entityName ORDER BY timestamp DESC")
    suspend fun getLocationsByPlace(placeId: String?, entityName: String?): List<Location>

    // Adding new address, if length is exceeded the limit tag, will delete the older address
    suspend fun addLocation(
            location: Location
    ): Int {
        // SQL "= NULL" never matches, so a null placeId or entityName always falls through to a
        // fresh insert.
        val matchingPlace = getLocationsByPlace(location.placeId, location.entityName)
        val currentTimeStamp = System.currentTimeMillis()
        var result = 0
        if (matchingPlace.isNotEmpty()) {
            // Rows come newest first, so only the most recent match is refreshed. The other fields
            // of the given location are not written.
            val matchingPlaceAddress = matchingPlace[0]
            matchingPlaceAddress.uniqueId?.let {
                result = updateTimestamp(currentTimeStamp, it)
            }
        } else {
            // The insert reports no count, so result stays 0 for a new place.
            insertLocation(location)
        }

        // (limit tag is set for 30, this can be customised)
        if (count2() > 30) {
            val rowsDeleted = deleteOldest()
            // This replaces the update count, so the caller sees rows deleted whenever pruning
            // happens.
            result = rowsDeleted
            return result
        }
        return result
    }
}
