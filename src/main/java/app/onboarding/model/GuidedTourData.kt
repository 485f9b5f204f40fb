/*
 * Gson model holding a guided tour's title and subtitle, both defaulting to empty strings.
 */
package app.onboarding.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GuidedTourData(
	@Expose
	@SerializedName("title")
	val title: String = "",

	@Expose
	@SerializedName("subtitle")
	val subtitle: String = ""
) {
	override fun toString(): String = "GuidedTour(title=$title, subtitle=$subtitle)"
}
