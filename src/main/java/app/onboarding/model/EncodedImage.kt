/*
 * Gson model of one image, holding an id, a checksum and the encoded data; every field is optional
 * and defaults to null.
 */
package app.onboarding.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EncodedImage(
	@Expose
	@SerializedName("id") // id of the image
	val imageId: String? = null,

	@Expose
	@SerializedName("checksum")
	val checksum: String? = null,

	@Expose
	@SerializedName("encoded_data")
	val encodedData: String? = null,
) {
	override fun toString(): String = "Image(id=$imageId, checksum=$checksum, encodedData=$encodedData)"
}
