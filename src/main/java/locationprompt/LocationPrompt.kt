package locationprompt

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData

/**
 * The "new location" tooltip on home: server texts when given, else the fallback button texts.
 */
data class LocationPrompt(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null
)
