/*
 * Stateless helpers for snippet-driven screens: launching an activity with a parameter map,
 * swapping one footer button by id, and validating text input while pushing a hint or error label
 * to LiveData.
 */
package com.elnenor.fitsosports.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data

object SnippetUtils {

    /**
     * The map travels as one serializable extra under extra_params; a request code is used only
     * from an Activity, otherwise it is dropped, so a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK in mask.
     */
    @JvmStatic
    fun startActivityWithParams(extraParams: HashMap<String, Any?>?, context: Context, klass: Class<*>, code: Int? = null, mask: Int = 0) {
        val intent = Intent(context, klass)
        intent.putExtra("extra_params", extraParams)
        intent.addFlags(mask)
        if (code != null && context is Activity) {
            context.startActivityForResult(intent, code)
        } else {
            context.startActivity(intent)
        }
    }
    /**
     * Mutates and returns the same footer object, replacing the button whose id equals buttonId at
     * the same position, e.g. [a, b, c] with b matched gives [a, new, c]; a missing item holder,
     * list or match returns the input untouched.
     */
    fun replaceButton(updateScreenCallback: FooterSnippetType2Data, actionData: ChangeBottomButtonActionData): FooterSnippetType2Data {
        val timerBasedUntilCountdown =
            updateScreenCallback.buttonItems ?: return updateScreenCallback
        val buttonList = timerBasedUntilCountdown.buttonList ?: return updateScreenCallback
        val index = buttonList.toList().indexOfFirst {
            it.id == actionData.buttonId
        }
        return when (index) {
            -1 -> updateScreenCallback
            else ->
                updateScreenCallback.apply {
                    val listCopy = ArrayList(buttonList)
                    // The new button takes the target id so later lookups still find it; with no
                    // buttonData the list is only reassigned as an equal copy.
                    actionData.buttonData?.let { processedData ->
                        processedData.id = actionData.buttonId
                        listCopy.removeAt(index).run {
                            listCopy.add(index, processedData)
                        }
                    }
                    timerBasedUntilCountdown.buttonList = ArrayList(listCopy)
                }
        }
    }
    /**
     * Returns true without touching LiveData when there is no state collection; otherwise shows
     * the always title in blue, then replaces it in red and returns false for empty text or a
     * length other than charLength.length, e.g. 5 characters against 10.
     */
    fun validateInput(
        text: String,
        inputData: CustomEditInputTextData?,
        textLiveData: MutableLiveData<ZTextData>?
    ): Boolean {
        inputData?.stateCollection?.let { stateCollection ->
            textLiveData?.setValue(
                ZTextData.fromTextData(
                    12,
                    stateCollection.always?.title,
                    colorResId = R.color.sushi_blue_500
                )
            )

            // Empty text is checked before length, so it gets the empty message even when a length
            // rule exists; a null empty title leaves the blue hint.
            if (text.isEmpty()) {
                stateCollection.empty?.title?.apply {
                    textLiveData?.setValue(
                        ZTextData.fromTextData(
                            12,
                            this,
                            colorResId = R.color.sushi_red_500
                        )
                    )
                }
                return false
            }
            stateCollection.charLength?.let {
                if (it.length != null && text.length != it.length) {
                    textLiveData?.setValue(
                        ZTextData.fromTextData(
                            12,
                            it.title,
                            colorResId = R.color.sushi_red_500
                        )
                    )
                    return false
                }
            }
        }
        return true
    }
}
