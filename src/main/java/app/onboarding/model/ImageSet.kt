package app.onboarding.model

data class ImageSet(
	@km.a_2
	@km.c_2("url")
	val url: String? = null,

	@km.a_2
	@km.c_2("active")
	val activeImage: EncodedImage? = null,

	@km.a_2
	@km.c_2("inactive")
	val inactiveImage: EncodedImage? = null,
) {
	/**
	 * The url is printed under the label "image". Each nested image prints through
	 * EncodedImage.toString.
	 */
	override fun toString(): String = "Images(image=$url, active=$activeImage, inactive=$inactiveImage)"
}
