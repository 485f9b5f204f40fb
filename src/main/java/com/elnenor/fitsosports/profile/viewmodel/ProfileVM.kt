/*
 * Supplies the profile screen with its data and handles its actions. fetchDataFromRepo returns the
 * profile from the API, and handleResult splits a response into separate LiveData streams for the
 * header, the memberships, the main items and the bottom items. When there are several
 * memberships, they become one horizontal rail of progress button snippets. Profile artifact
 * clicks and empty-container button clicks go to handleClickActionEvent, and logout sends the
 * stored tokens to the API. The nested Factory builds the view model from an API and an
 * interaction provider.
 */
package com.elnenor.fitsosports.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.ProfileApi
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.profile.EmptyContainerClickListener
import com.elnenor.fitsosports.profile.FitProfileArtifactData
import com.elnenor.fitsosports.profile.FitProfileClickHandler
import com.elnenor.fitsosports.profile.data.ProfileBaseHeaderData
import com.elnenor.fitsosports.profile.data.ProfileItemArtifact
import com.elnenor.fitsosports.profile.data.ProfileMembershipData
import com.elnenor.fitsosports.profile.data.ProfileResponseData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.progressbutton.ZProgressButtonData
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.SharedResources

/**
 * Members of BaseSnippetInteractionProvider are delegated to the instance passed in, so this class
 * implements that interface without overriding its members.
 */
class ProfileVM constructor(
    private val apiService: ProfileApi,
    baseSnippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseApiVM<ProfileResponseData>(), BaseSnippetInteractionProvider by baseSnippetInteractionProvider,
    FitProfileClickHandler, EmptyContainerClickListener {

    /**
     * Can be set twice in one handleResult call: first from membershipData, then replaced by the
     * only entry of a one-element membershipList.
     */
    val membershipLd = MutableLiveData<ProfileMembershipData>()
    val profileBaseHeaderLd = MutableLiveData<ProfileBaseHeaderData>()
    val itemsArtifactLd = MutableLiveData<List<ProfileItemArtifact>>()
    val bottomItemsLd = MutableLiveData<List<ProfileItemArtifact>>()
    /**
     * Only ever posts true, so a failed logout leaves the last value in place.
     */
    val logOutResponse = MutableLiveData<Boolean>()
    /**
     * Set only when membershipList has more than one entry, and then always holds exactly one
     * HorizontalRvData.
     */
    val listItemsLd = MutableLiveData<List<UniversalRvData>>()

    // Wraps every membership in a progress button snippet inside a single horizontal rail
    fun curateHorizontalList(
        data: List<ProfileMembershipData>
    ): List<UniversalRvData> {

        // An empty input still yields one rail, just with no items.
        val list = mutableListOf<UniversalRvData>().apply {
            for (item in data) {
                val snippetData = ZProgressButtonData(
                    title = ZTextData.fromTextData(
                        25,
                        title = item.title,
                        alignment = TextData.ALIGNMENT.center.name
                    ),
                    subtitle = ZTextData.fromTextData(
                        22,
                        title = item.subtitle,
                        alignment = TextData.ALIGNMENT.center.name,
                        textColor = R.color.sushi_blue_500
                    ),
                    buttonData = item.button,
                    progressBarData = item.progressData,
                    subtitle1 = ZTextData.fromTextData(
                        22,
                        title = item.subtitle1,
                        alignment = TextData.ALIGNMENT.center.name,
                        textColor = R.color.sushi_orange_500
                    ),
                    layoutConfig = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingBottom = R.dimen.sushi_spacing_base
                    )
                ).apply {
                    extractAndSaveBaseTrackingData(item)
                }
                add(snippetData)
            }

        }

        val horizontalRvData = HorizontalRvData(horizontalListItems = list)
        // For example, three memberships give a one-element list whose rail holds three
        // ZProgressButtonData snippets.
        return listOf(horizontalRvData)
    }

    override suspend fun fetchDataFromRepo(): ProfileResponseData {
        return apiService.fetchProfile()
    }

    override fun handleFitProfileClick(data: FitProfileArtifactData) {
        // Analytics is skipped when cachedModel is null, but the click action is still handled. A
        // null clickAction passes null for both the action data and the action type.
        SharedResources.cachedModel?.getAnalytics()?.trackPurchase(data)
        handleClickActionEvent(
            data.clickAction?.actionData,
            SnippetClickHandlerData(
                actionType = data.clickAction?.actionType
            )
        )
    }

    fun logOutApi() {
        // A token is added only if it is stored, so the request map can hold zero, one or two
        // entries.
        val map = HashMap<String, String>().apply {
            PreferenceStore.getString(ACCESS_TOKENVM, null)?.let { this[ACCESS_TOKENVM] = it }
            PreferenceStore.getString(FCM_TOKENVM, null)?.let { this[FCM_TOKENVM] = it }
        }

        // postValue is used because it works from any thread. A response that is not successful
        // changes nothing, and thrown errors go to exceptionHandler.
        viewModelScope.launch(exceptionHandler) {
            val response = apiService.logOut(map)
            if(response.isSuccessful) logOutResponse.postValue(true)
        }
    }

    companion object {
        /**
         * These strings are both the preference keys that are read and the keys sent in the logout
         * map.
         */
        const val ACCESS_TOKENVM = "access_token"
        const val FCM_TOKENVM = "fcm_token"
    }

    override fun onEmptyContainerButtonClicked(data: ButtonData) {
        // Unlike profile clicks, this path sets redirectToLogin to true.
        handleClickActionEvent(data.clickAction, SnippetClickHandlerData(redirectToLogin = true))

    }

    class Factory(
        private val apiService: ProfileApi,
        private val baseSnippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("Unchecked_Cast")
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // The requested class is ignored, so a ProfileVM is returned whatever type is asked
            // for.
            return ProfileVM(apiService, baseSnippetInteractionProvider) as T
        }
    }

    override suspend fun handleResult(data: ProfileResponseData?) {
        // A null response leaves every LiveData unchanged.
        if (data != null)
            // LiveData.value must be set on the main thread, so all updates are moved there.
            withContext(Dispatchers.Main) {
                nitroOverlayLd.value = getNitroOverlayData(0)

                data.header?.let { headerData ->
                    profileBaseHeaderLd.value = headerData
                    headerData.membershipData?.let { membershipLd.value = it }
                    // For example, a size of 0 changes nothing, a size of 1 replaces membershipLd,
                    // and a size of 3 fills listItemsLd with a rail of three snippets.
                    headerData.membershipList?.let {
                        if (it.size == 1) {
                            membershipLd.value = it[0]
                        } else if (it.size > 1) {
                            listItemsLd.value = curateHorizontalList(it)
                        }
                    }
                }

                // A null list keeps the previous value instead of clearing it.
                data.profileItems?.let {
                    itemsArtifactLd.value = it
                }

                data.bottomSectionItems?.let {
                    bottomItemsLd.value = it
                }
            }
    }

}
