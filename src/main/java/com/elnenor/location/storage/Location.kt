/*
 * Defines the Room entity stored in location_table, one saved place per row, holding coordinates,
 * two address lines, place and entity identifiers, a city id, a user id and a timestamp.
 */
package com.elnenor.location.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * uniqueId defaults to null so Room's autoGenerate assigns the key on insert. timestamp has no
 * default and must always be given. The other columns default to zero or an empty string but still
 * accept null.
 */
@Entity(tableName = "location_table")
data class Location(
        @PrimaryKey(autoGenerate = true) val uniqueId: Int? = null,
        @ColumnInfo(name = "latitude") val latitude: Double? = 0.0,
        @ColumnInfo(name = "longitude") val longitude: Double? = 0.0,
        @ColumnInfo(name = "addressline1") val addressLine1: String? = "",
        @ColumnInfo(name = "addressline2") val addressLine2: String? = "",
        @ColumnInfo(name = "timestamp") val timestamp: Long,
        @ColumnInfo(name = "place_id") val placeId: String? = "",
        @ColumnInfo(name = "place_type") val placeType: String? = "",
        @ColumnInfo(name = "place_name") val placeName: String? = "",
        @ColumnInfo(name = "entity_name") val entityName: String? = "",
        @ColumnInfo(name = "entity_id") val entityId:Int? = 0,
        @ColumnInfo(name = "entity_type") val entityType: String? = "",
        @ColumnInfo(name = "city_id") val cityId: Int? = 0,
        @ColumnInfo(name = "user_id") var userId: Int = 0
) : Serializable
