/*
 * Holds the user and booking details of a request, which Gson reads and writes under the
 * snake_case keys in the companion, and turns them into plain maps for sending. The secondary
 * invoke lets callers pass other parameter names, and deepCopy makes a detached copy. The two map
 * builders differ in how they shape slot lists: toMap sends them flat under their plural keys,
 * while getUserMapForAcademyCart wraps each slot id in its own map under one shared key. Both
 * builders leave null fields out rather than writing nulls.
 */
package com.elnenor.uikit.data

import com.elnenor.commons.helpers.JsonHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null except isParent, a val that defaults to false, so
 * an instance built with no arguments still carries a parent flag.
 */
data class RequestUserData(
    @SerializedName(PHONE_KEY)
    @Expose
    var phone: String? = null,

    @SerializedName(PLAN_START_DATE_KEY)
    @Expose
    var planStartDate: Long? = null,

    @SerializedName(PRODUCT_START_DATE_KEY)
    @Expose
    var productStartDate: Long? = null,

    @SerializedName(NAME_KEY)
    @Expose
    var name: String? = null,

    @SerializedName(FACILITY_KEY)
    @Expose
    var preferredFacilityId: Int? = null,

    @SerializedName(SPORTS_KEY)
    @Expose
    var preferredSportId: Int? = null,

    @SerializedName(AGE_KEY)
    @Expose
    var age: Int? = null,

    @SerializedName(USER_ID_KEY)
    @Expose
    var id: Int? = null,

    @SerializedName(PRODUCT_ID_KEY)
    @Expose
    var productId: Int? = null,

    @SerializedName(COURSE_CATEGORY_KEY)
    @Expose
    var courseCategoryId: Int? = null,

    @SerializedName(PRODUCT_CATEGORY_KEY)
    @Expose
    var productCategoryId: Int? = null,

    @SerializedName(ACADEMY_SLOT_KEY)
    @Expose
    var academySlotId: List<Int>? = null,

    @SerializedName(SUMMER_CAMP_CATEGORY_KEY)
    @Expose
    var summerCampCategoryId: Int? = null,

    @SerializedName(SUMMER_CAMP_SLOT_KEY)
    @Expose
    var summerCampSlotId: List<Int>? = null,

    @SerializedName(IS_PARENT)
    @Expose
    val isParent: Boolean? = false,

    @SerializedName(COURSE_CATEGORY_POSTBACK)
    @Expose
    var courseCategoryPostback: String? = null
) : Serializable {

    /**
     * In invoke the property's own name wins when several names are given: phone comes first, then
     * contactNumber, then mobile, so contactNumber "1" with mobile "2" gives phone "1". A null
     * isSportsUser becomes false, and fields with no parameter, such as the slot lists, stay null.
     */
    companion object {
        const val USER_ID_KEY = "user_id"
        const val PLAN_START_DATE_KEY = "plan_start_date"
        const val PRODUCT_START_DATE_KEY = "product_start_date"
        const val PHONE_KEY = "phone"
        const val NAME_KEY = "name"
        const val SPORTS_KEY = "preferred_sport_id"
        const val FACILITY_KEY = "preferred_facility_id"
        const val AGE_KEY = "age"
        const val PRODUCT_ID_KEY = "product_id"
        const val COURSE_CATEGORY_KEY = "course_category_id"
        const val PRODUCT_CATEGORY_KEY = "product_category_id"
        const val ACADEMY_SLOT_KEY = "academy_slot_ids"
        /**
         * This singular key is written inside each slot entry of the cart map, while
         * ACADEMY_SLOT_KEY, the plural, is the key for the whole list in JSON and in toMap.
         */
        const val ACADEMY_SLOT_KEY_CART = "academy_slot_id"
        const val SUMMER_CAMP_CATEGORY_KEY = "summercamp_product_mapping_id"
        const val SUMMER_CAMP_SLOT_KEY = "summercamp_slot_ids"
        const val SUMMER_CAMP_SLOT_KEY_CART = "summercamp_slot_id"
        /**
         * Academy and summer-camp slots share this key in the cart map, so only one list can sit
         * under it.
         */
        const val FACILITY_SLOTS = "facility_slots"
        const val IS_PARENT = "is_parent"
        const val COURSE_CATEGORY_POSTBACK = "course_category_postback"

        /**
         * The names other screens build the request with: contactNumber/mobile are the phone,
         * startDate the plan start, userName the name, preferredCenterId the facility, userId the id
         * and isSportsUser the parent flag.
         */
        operator fun invoke(
            contactNumber: String? = null, mobile: String? = null, phone: String? = null,
            startDate: Long? = null, planStartDate: Long? = null, productStartDate: Long? = null,
            userName: String? = null, name: String? = null,
            preferredCenterId: Int? = null, preferredFacilityId: Int? = null, preferredSportId: Int? = null,
            age: Int? = null, userId: Int? = null, id: Int? = null, productId: Int? = null,
            isSportsUser: Boolean? = null,
        ): RequestUserData = RequestUserData(
            phone = phone ?: contactNumber ?: mobile,
            planStartDate = planStartDate ?: startDate,
            productStartDate = productStartDate,
            name = name ?: userName,
            preferredFacilityId = preferredFacilityId ?: preferredCenterId,
            preferredSportId = preferredSportId,
            age = age,
            id = id ?: userId,
            productId = productId,
            isParent = isSportsUser ?: false,
        )
    }

    // Copies through a JSON round trip so the lists are not shared with the original.
    fun deepCopy(): RequestUserData =
        JsonHelper.fromJson(JsonHelper.toJson(this) ?: "", RequestUserData::class.java) ?: copy()

    /**
     * Builds the map one field at a time, adding a key only when its value is non-null and keeping
     * each value's own type (Long dates, Int ids, List<Int> slots, Boolean flag). For example, an
     * instance with only phone "x" set gives {phone=x, is_parent=false}, because isParent defaults
     * to false.
     */
    fun toMap(): HashMap<String, Any> {
        val requestMap = HashMap<String, Any>()
        phone?.let {
            requestMap[PHONE_KEY] = it
        }
        planStartDate?.let {
            requestMap[PLAN_START_DATE_KEY] = it
        }
        productStartDate?.let {
            requestMap[PRODUCT_START_DATE_KEY] = it
        }
        name?.let {
            requestMap[NAME_KEY] = it
        }
        preferredFacilityId?.let {
            requestMap[FACILITY_KEY] = it
        }
        age?.let {
            requestMap[AGE_KEY] = it
        }
        preferredSportId?.let {
            requestMap[SPORTS_KEY] = it
        }
        id?.let {
            requestMap[USER_ID_KEY] = it
        }
        productId?.let {
            requestMap[PRODUCT_ID_KEY] = it
        }
        courseCategoryId?.let {
            requestMap[COURSE_CATEGORY_KEY] = it
        }
        courseCategoryPostback?.let {
            requestMap[COURSE_CATEGORY_POSTBACK] = it
        }
        // The slot lists go in as they are, under their plural keys, without being wrapped per id.
        academySlotId?.let {
            requestMap[ACADEMY_SLOT_KEY] = it
        }
        summerCampSlotId?.let {
            requestMap[SUMMER_CAMP_SLOT_KEY] = it
        }
        summerCampCategoryId?.let {
            requestMap[SUMMER_CAMP_CATEGORY_KEY] = it
        }
        productCategoryId?.let {
            requestMap[PRODUCT_CATEGORY_KEY] = it
        }
        isParent?.let {
            requestMap[IS_PARENT] = it
        }
        return requestMap
    }

    // Slots are sent under FACILITY_SLOTS as a list of single-entry maps.
    fun getUserMapForAcademyCart(): HashMap<String, Any> {
        // Skips nulls the same way toMap does, but leaves out is_parent and the summer-camp
        // category id, and reshapes the slots for the cart.
        val requestMap = HashMap<String, Any>()
        phone?.let {
            requestMap[PHONE_KEY] = it
        }
        planStartDate?.let {
            requestMap[PLAN_START_DATE_KEY] = it
        }
        productStartDate?.let {
            requestMap[PRODUCT_START_DATE_KEY] = it
        }
        name?.let {
            requestMap[NAME_KEY] = it
        }
        preferredFacilityId?.let {
            requestMap[FACILITY_KEY] = it
        }
        age?.let {
            requestMap[AGE_KEY] = it
        }
        preferredSportId?.let {
            requestMap[SPORTS_KEY] = it
        }
        id?.let {
            requestMap[USER_ID_KEY] = it
        }
        productId?.let {
            requestMap[PRODUCT_ID_KEY] = it
        }
        courseCategoryId?.let {
            requestMap[COURSE_CATEGORY_KEY] = it
        }
        productCategoryId?.let {
            requestMap[PRODUCT_CATEGORY_KEY] = it
        }
        courseCategoryPostback?.let {
            requestMap[COURSE_CATEGORY_POSTBACK] = it
        }
        academySlotId?.let {
            // For academySlotId [3, 5] this yields [{academy_slot_id=3}, {academy_slot_id=5}]; an
            // empty list still adds facility_slots with an empty list.
            val slotMap = ArrayList<Map<String, Int>>()
            // Here id is the slot value from the list, not the user id property.
            it.forEach { id ->
                slotMap.add(hashMapOf(ACADEMY_SLOT_KEY_CART to id))
            }
            requestMap[FACILITY_SLOTS] = slotMap
        }

        summerCampSlotId?.let {
            val slotMap = ArrayList<Map<String, Int>>()
            it.forEach { id ->
                slotMap.add(hashMapOf(SUMMER_CAMP_SLOT_KEY_CART to id))
            }
            // This list is written after the academy list, so when both are set the summer-camp
            // entries replace the academy ones under facility_slots.
            requestMap[FACILITY_SLOTS] = slotMap
        }

        return requestMap
    }
}
