package app.onboarding.model

/**
 * Without arguments every field is empty except navigationBarType, which is "opaque".
 */
class WebViewData(
	// url of the web view that we want to show
	@km.a_2
	@km.c_2("webview_url")
	val webviewUrl: String = "",

	// type of navigation bar
	@km.a_2
	@km.c_2("navigation_bar_type")
	val navigationBarType: String = "opaque",

	@km.a_2
	@km.c_2("title")
	val title: String = "",

	@km.a_2
	@km.c_2("track_id")
	val trackId: String = ""
)
