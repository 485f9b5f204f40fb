package app.onboarding.model

data class EncodedImage(
	@km.a_2
	@km.c_2("id") // id of the image
	val imageId: String? = null,

	@km.a_2
	@km.c_2("checksum")
	val checksum: String? = null,

	@km.a_2
	@km.c_2("encoded_data")
	val encodedData: String? = null,
) {
	/**
	 * The output includes the full encoded data, so its length grows with the image.
	 */
	override fun toString(): String = "Image(id=$imageId, checksum=$checksum, encodedData=$encodedData)"
}
