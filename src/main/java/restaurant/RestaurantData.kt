package restaurant

import java.io.Serializable

/** The restaurant a video snippet belongs to; the app reads none of its fields. */
open class RestaurantData : Serializable
