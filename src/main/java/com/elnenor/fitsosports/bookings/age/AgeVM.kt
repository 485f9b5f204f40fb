/*
 * Drives the age screen: handleClickAction branches on the action type to post the typed age, send
 * the cart parameters, save the age through SaveAgeApiService or pass the action on to the UI.
 * Saving runs each action the server returns through the same method, so actions can chain.
 * LiveData set directly is written on the main dispatcher; the rest use postValue, which works
 * from any thread.
 */
package com.elnenor.fitsosports.bookings.age

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.event.Event
import app.event.EventBus
import events.AgeUpdatedEvent
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.SaveMemberAgeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AgeVM(
    private val apiService: SaveAgeApiService,
    val extraParams: HashMap<String, Any>) : ViewModel() {

    val actionLiveData = MutableLiveData<ActionItemData>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val ageTextLiveData = MutableLiveData<String>()
    val cartParamsLiveData = MutableLiveData<HashMap<String, Any>>()

    /**
     * Lazy, so the cast runs once; a missing or differently typed entry yields null, and open_cart
     * then leaves out the parent user.
     */
    private val parentUser by lazy {
        extraParams["parent_user"] as? RequestUserData
    }

    /**
     * Must run in a coroutine; text is the raw age input and is passed unchanged to every nested
     * action.
     */
    suspend fun handleClickAction(actionItemData: ActionItemData, text: String) {
        when (actionItemData.actionType) {
            "dismiss_page" -> {
                withContext(Dispatchers.Main) {
                    EventBus.dispatch(Event(AgeUpdatedEvent, text))
                }
                // A dismiss action may carry a follow-up action to run before closing
                (actionItemData.actionData as? ActionItemData)?.let {
                    handleClickAction(it, text)
                }
                withContext(Dispatchers.Main) {
                    loadingLiveData.value = true
                }

            }
            "proceed_to_cart" -> {
                ageTextLiveData.postValue(text)
            }
            "save_member_age" -> {
                val saveMemberAgeData = actionItemData.actionData as? SaveMemberAgeData
                val postbackParams = saveMemberAgeData?.postbackParams ?: ""
                // The age is added to the server's postback params: text "12" adds "age":12, while
                // non-numeric text gives null, which JSONObject.put treats as removing the key.
                val json = JSONObject(postbackParams)
                json.put("age", text.toIntOrNull())
                val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                val apiResponse = apiService.saveAge(requestBody)
                apiResponse.actionList?.forEach { actionItemData ->
                    handleClickAction(actionItemData, text)
                }
            }
            "open_cart" -> {
                val cartParams = HashMap<String, Any>()
                // This changes the same RequestUserData object held in extraParams, so anything
                // else holding that map sees the new age too.
                parentUser?.age = text.toIntOrNull()
                parentUser?.let {
                    cartParams["parent_user"] = it
                }
                cartParams["product_id"] = 0
                cartParamsLiveData.postValue(cartParams)
            }
            else -> {
                withContext(Dispatchers.Main) {
                    actionLiveData.value = actionItemData
                }

            }
        }

    }

    class AgeVMFactory(
        private val apiService: SaveAgeApiService,
        private val extraParams: HashMap<String, Any>
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast: an AgeVM is returned whatever class is requested.
            return AgeVM(apiService, extraParams) as T
        }
    }
}
