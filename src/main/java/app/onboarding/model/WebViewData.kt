package app.onboarding.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Without arguments every field is empty except navigationBarType, which is "opaque".
 */
class WebViewData(
	// url of the web view that we want to show
	@Expose
	@SerializedName("webview_url")
	val webviewUrl: String = "",

	// type of navigation bar
	@Expose
	@SerializedName("navigation_bar_type")
	val navigationBarType: String = "opaque",

	@Expose
	@SerializedName("title")
	val title: String = "",

	@Expose
	@SerializedName("track_id")
	val trackId: String = ""
)
