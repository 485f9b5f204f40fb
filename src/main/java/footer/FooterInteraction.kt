package footer

import com.elnenor.uikit.data.button.ButtonData

interface FooterInteraction {
    fun onFooterButtonClicked(button: ButtonData)

    /** Extra tracking keys for a footer button's click; none unless the screen adds some. */
    fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? = null
}
