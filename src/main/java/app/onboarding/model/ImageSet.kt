/*
 * Gson model that groups an image URL with an active and an inactive EncodedImage, each optional;
 * toString nests the images' own toString output.
 */
package app.onboarding.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageSet(
	@Expose
	@SerializedName("url")
	val url: String? = null,

	@Expose
	@SerializedName("active")
	val activeImage: EncodedImage? = null,

	@Expose
	@SerializedName("inactive")
	val inactiveImage: EncodedImage? = null,
) {
	override fun toString(): String = "Images(image=$url, active=$activeImage, inactive=$inactiveImage)"
}
