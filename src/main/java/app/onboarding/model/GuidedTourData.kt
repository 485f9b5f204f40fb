package app.onboarding.model

data class GuidedTourData(
	@km.a_2
	@km.c_2("title")
	val title: String = "",

	@km.a_2
	@km.c_2("subtitle")
	val subtitle: String = ""
) {
	/**
	 * Prints only the title and subtitle, under the label GuidedTour.
	 */
	override fun toString(): String = "GuidedTour(title=$title, subtitle=$subtitle)"
}
