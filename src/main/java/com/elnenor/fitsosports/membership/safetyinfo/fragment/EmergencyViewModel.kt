/*
 * Drives an emergency-contact form from page data handed in at construction. fetchDataFromRepo
 * returns that data unchanged, and handleResult sends it to doOnSuccess or to the error path.
 * doOnSuccess publishes the header, footer, title and the name and phone field configs through
 * LiveData, and it records the fields' server ids. validateFields reads the values stored in
 * fields and switches the footer on or off. A footer click runs its action, posts the entered
 * values keyed by those ids, and reports them to analytics.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.membership.safetyinfo.data.EmergencyContactData
import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoPageData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import safetydata.HeaderTypeData
import safetydata.SafetyFooterData
import safetyinfo.FooterActionListener
import shared.SharedResources

class EmergencyViewModel(
    val data: SafetyInfoPageData?,
    snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseApiVM<SafetyInfoPageData>(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    FooterActionListener {

    companion object {
        const val FIELD_PHONE = "phone"
        const val FIELD_NAME = "name"
    }

    val nameFieldLd = MutableLiveData<CustomEditInputTextData?>()
    val numberFieldLd = MutableLiveData<CustomEditInputTextData?>()
    val pageHeaderLd = MutableLiveData<TextData?>()
    val headerLd = MutableLiveData<HeaderTypeData?>()
    val footerLd = MutableLiveData<SafetyFooterData?>()
    val nameErrorTextLd = MutableLiveData<ZTextData>()
    val phoneErrorTextLd = MutableLiveData<ZTextData>()
    val enteredData = MutableLiveData<HashMap<String, Any?>?>()
    /**
     * Stays 10 until doOnSuccess replaces it with the mobile field's configured length.
     */
    var phoneCharLength = 10


    /**
     * Builds an EmergencyViewModel whatever class is requested, so it must only be used for this
     * ViewModel.
     */
    class ViewModelFactory(
        val data: SafetyInfoPageData?,
        val interaction: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(clazz: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EmergencyViewModel(data, interaction) as T
        }
    }

    fun doOnSuccess(responseData: SafetyInfoPageData) {
        (responseData.getHeaderTypeInterface() as? HeaderTypeData)?.let {
            headerLd.postValue(it)
        }
        (responseData.getFooterData() as? SafetyFooterData)?.let {
            footerLd.postValue(it)
        }
        // This uses plain let, not ?.let, so a null inner pageData fails the type check and goes
        // to doOnErrorMain.
        responseData.pageData?.pageData.let { pageData ->
            if (pageData is EmergencyContactData) {
                pageHeaderLd.postValue(pageData.pageTitle)
                nameFieldLd.postValue(pageData.name)
                numberFieldLd.postValue(pageData.mobile)

                // Phone length comes from the mobile field's state, defaulting to 10.
                phoneCharLength = pageData.mobile?.stateCollection?.charLength?.length ?: 10
                // When an id is missing, the footer click falls back to the literal keys "phone"
                // and "name".
                fieldsId[FIELD_PHONE] = pageData.mobile?.id
                fieldsId[FIELD_NAME] = pageData.name?.id
            } else {
                doOnErrorMain()
            }
        }
    }

    /**
     * Nothing in this class writes to fields, so values must be stored under FIELD_PHONE and
     * FIELD_NAME before validation or a footer click.
     */
    var fields: HashMap<String, Any?> = HashMap()
    private val fieldsId: MutableMap<String, String?> = mutableMapOf()

    override suspend fun fetchDataFromRepo(): SafetyInfoPageData? {
       return data
    }

    override fun handleFooterClickActionEvent(data: ButtonData?) {
        data?.clickAction?.let {
            handleClickActionEvent(it)
        }
        // With a phone id of p1 and no name id, this posts {p1=<phone>, name=<name>}. If both ids
        // are equal, the name entry overwrites the phone entry.
        enteredData.postValue(
            hashMapOf(
                (fieldsId[FIELD_PHONE] ?: FIELD_PHONE) to fields[FIELD_PHONE],
                (fieldsId[FIELD_NAME] ?: FIELD_NAME) to fields[FIELD_NAME]
            )
        )
        // Analytics always uses the fixed keys and replaces missing values with "", whereas
        // enteredData keeps nulls.
        SharedResources.cachedModel?.getAnalytics()?.let {
            it.trackPurchase(
                data,
                hashMapOf(
                    FIELD_PHONE to (fields[FIELD_PHONE]?: ""),
                    FIELD_NAME to (fields[FIELD_NAME]?: ""),
                )
            )
        }

    }

    fun validateFields() {
        val isPhoneValid = com.elnenor.fitsosports.utils.SnippetUtils.validateInput(
            fields[FIELD_PHONE]?.toString() ?: "",
            numberFieldLd.value,
            phoneErrorTextLd
        )
        val isNameValid = com.elnenor.fitsosports.utils.SnippetUtils.validateInput(
            fields[FIELD_NAME]?.toString() ?: "",
            nameFieldLd.value,
            nameErrorTextLd
        )
        // A field with no config counts as optional, so it never blocks the footer.
        val isPhoneOptional = numberFieldLd.value?.isOptional ?: true
        val isNameOptional = nameFieldLd.value?.isOptional ?: true
        if ((isPhoneOptional || isPhoneValid) && (isNameOptional || isNameValid)) {
            // The footer object is changed in place and then set again so observers are notified.
            // Because doOnSuccess uses postValue, this does nothing if the footer has not arrived
            // yet.
            footerLd.value?.let {
                it.active = true
                footerLd.value = it
            }
        } else {
            footerLd.value?.let {
                it.active = false
                footerLd.value = it
            }
        }
    }

    /**
     * Null data goes straight to doOnErrorMain.
     */
    override suspend fun handleResult(data: SafetyInfoPageData?) {
        data?.let {
            doOnSuccess(it)
        } ?: doOnErrorMain()
    }
}
