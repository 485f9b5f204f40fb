/*
 * Robolectric tests of the form's input validators and of the text watcher inside
 * ZCustomEditInputText. One input is parsed from JSON with the states always, empty, min_age 5,
 * max_age 60 and char_length 10. field wraps that input as data for a named section with given
 * text, and valid checks a validator against an age-section field. The second test types into the
 * phone field and checks which state's title shows and what the interaction is told.
 */
package app.form.ui

import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputText
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormValidatorsTest {
    /**
     * The `!!` fails the test at once if the JSON does not parse into the input data.
     */
    private val input = JsonHelper.fromJson(
        """{"id":"f","states":{"always":{"title":{"text":"Always"}},"empty":{"title":{"text":"Required"}},
           "min_age":{"age":5,"title":{"text":"Min"}},"max_age":{"age":60,"title":{"text":"Max"}},
           "char_length":{"length":10,"title":{"text":"Ten digits"}}}}""",
        CustomEditInputTextData::class.java
    )!!

    private fun field(section: String, text: String?) =
        ZCustomEditInputTextData.fromData(input, false, null, "f", section).also { it.text = text }

    /**
     * Every validator check uses an age-section field; only the text differs.
     */
    private fun valid(validator: InputValidator, text: String?) = validator.isValid(TextInputValue(field("age", text)))

    @Test
    fun ageAndLengthValidatorsHoldTheirBounds() {
        val states = input.stateCollection!!
        // The boolean switches the bound between inclusive and exclusive: 5 passes min 5 when it
        // is false but not when it is true, and 6 passes when it is true.
        assertTrue(valid(MinAgeValidator(states.minAgeData, false), "5"))
        assertFalse(valid(MinAgeValidator(states.minAgeData, true), "5"))
        assertTrue(valid(MinAgeValidator(states.minAgeData, true), "6"))
        // Text that is not a number, a missing state and null text all give false.
        assertFalse(valid(MinAgeValidator(states.minAgeData, false), "five"))
        assertFalse(valid(MinAgeValidator(null, false), "99"))

        // The max bound mirrors the min bound: 60 passes only when the flag is false, and 61
        // fails.
        assertTrue(valid(MaxAgeValidator(states.maxAge, false), "60"))
        assertFalse(valid(MaxAgeValidator(states.maxAge, true), "60"))
        assertFalse(valid(MaxAgeValidator(states.maxAge, false), "61"))
        assertFalse(valid(MaxAgeValidator(null, false), "1"))
        assertFalse(valid(MaxAgeValidator(states.maxAge, false), null))

        // A true result here means the length state applies: five digits give true and ten give
        // false, and the watcher test below shows the Ten digits title for five digits.
        assertTrue(valid(MobileLengthValidator(states.charLength), "98765"))
        assertFalse(valid(MobileLengthValidator(states.charLength), "9876543210"))
        assertFalse(valid(MobileLengthValidator(null), "98765"))
    }

    @Test
    fun theWatcherShowsTheMatchingStateAndTellsTheForm() {
        val told = mutableListOf<Boolean>()
        val view = ZCustomEditInputText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZomatoAppBaseTheme_NoActionBar))
        view.interaction = object : CustomEditInteraction {
            override fun onRightButtonClicked(data: ZCustomEditInputTextData) {}
            override fun onEndIconClicked(data: ZCustomEditInputTextData) {}
            override fun onEditorActionClicked(data: ZCustomEditInputTextData, actionId: Int) {}
            // Records each state that the view reports to the form, so the test can check the
            // latest one.
            override fun onCustomEditTextChanged(data: ZCustomEditInputTextData, state: Boolean) { told += state }
            override fun showDateDialog(datePickerTag: String, dateExtraType: DateExtraType?) {}
        }
        val error = { view.findViewById<TextView>(R.id.error_text).text.toString() }
        val mobile = field("mobile", null)
        view.setData(mobile)
        val phone = view.findViewById<EditText>(R.id.phone_number_input)

        // Blank text shows the empty state's title and reports true.
        phone.setText(" ")
        assertEquals("Required", error())
        assertEquals(true, told.last())

        phone.setText("98765")
        assertEquals("Ten digits", error())
        // The watcher also copies the typed text into the bound data.
        assertEquals("98765", mobile.text)

        // A ten-digit number is also >= the min age, but mobile sections skip that state.
        phone.setText("1234567890")
        // When no other state matches, the always state shows, the form is told false, and the
        // view is not ready.
        assertEquals("Always", error())
        assertEquals(false, told.last())
        assertFalse(view.ready)
    }
}
