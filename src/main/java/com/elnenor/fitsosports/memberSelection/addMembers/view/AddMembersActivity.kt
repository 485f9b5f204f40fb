/*
 * Hosts the add-members fragment, either shown as a bottom sheet over a transparent theme or added
 * into a full-screen container, chosen from flags in the launch params map. That map travels from
 * launch() through the intent extra into the fragment's arguments. API callbacks reaching the
 * activity are forwarded to the listener set through setApiCallMultiActionListener. Results for
 * request 2002 pass action items to the fragment's view model.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetCallback
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.fitsosports.uikit.DelegatingApiCallMultiActionListener
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.GenericBottomSheetData

class AddMembersActivity :
    BaseAppGarraniaActivity(),
    ApiCallMultiActionListener,
    BottomSheetCallback {
    private var fragment: AddMembersFragment? = null
    val apiCallHelper = DelegatingApiCallMultiActionListener()
    private val params by lazy {
        intent.extras?.getSerializable("params") as? HashMap<String, Any>
    }

    private val pageData by lazy {
        (params?.get("page_data") as? AddMemberPageActionData)?.editInfo
    }

    /**
     * Flags are checked in order. force_bottom_sheet or is_bring_buddy wins, then editPageType
     * when is_action_data is set, then page_open_type inside postback_params. Only a Boolean true
     * matches, so a string "true" counts as false. Params of just {is_action_data: true} with no
     * page_data give false.
     */
    private val bottomSheetLazy by lazy {
        if (params?.get("force_bottom_sheet") == true ||
            params?.get("is_bring_buddy") == true
        ) {
            true
        } else if (params?.get("is_action_data") == true) {
            pageData?.editPageType == "bottom_sheet"
        } else {
            var postbackParams = params?.get("postback_params")
            postbackParams = postbackParams as? HashMap<String, Any>
            postbackParams?.get("page_open_type") == "bottom_sheet"
        }
    }

    companion object Launcher {
        fun launch(activity: FragmentActivity, params: HashMap<String, Any>? = null) {
            val intent = Intent(activity, AddMembersActivity::class.java)
            intent.putExtra("params", params)
            // Request code 5001 lets the launching activity identify this result in its own
            // onActivityResult.
            activity.startActivityForResult(intent, 5001)
        }
    }

    fun isBottomSheet() = bottomSheetLazy

    /**
     * Any data update from the bottom sheet closes the activity, whether success is true or false.
     */
    override fun onDataUpdated(success: Boolean, data: GenericBottomSheetData?) = finish()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Action items are forwarded only when the fragment and its view model already exist;
        // otherwise they are dropped.
        if (requestCode == 2002 && resultCode == RESULT_OK) {
            val dataList = data?.getSerializableExtra("action_items") as? List<Any>
            dataList?.let { fragment?.viewModel?.handleActionList(it) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window is built with it.
        if (isBottomSheet()) {
            setTheme(R.style.TransparentThemeNoToolbar)
        } else {
            setTheme(R.style.ZomatoAppBaseTheme_NoActionBar)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_fragment_container)
        // Both display paths use the same tag, so after recreation the restored fragment is found
        // here, and returning avoids adding a second copy.
        fragment = supportFragmentManager.findFragmentByTag("AddMembersBottomSheet") as? AddMembersFragment
        if (fragment != null) return
        fragment = AddMembersFragment().apply {
            val fragmentBundle = Bundle()
            // An empty map is passed when there are no params, so the fragment always gets an
            // extra_params entry.
            fragmentBundle.putSerializable("extra_params", params ?: HashMap<String, Any>())
            arguments = fragmentBundle
        }

        if (isBottomSheet()) {
            fragment?.show(supportFragmentManager, "AddMembersBottomSheet")
        } else {
            fragment?.let {
                supportFragmentManager.beginTransaction().add(
                    R.id.fragment_container,
                    it,
                    "AddMembersBottomSheet"
                ).commit()
            }
        }
    }

    /**
     * Without a registered listener, the callback is silently dropped.
     */
    override fun onSuccess(response: APICallMultiActionResponse?) {
        apiCallHelper.listener?.onSuccess(response)
    }

    override fun onSuccess(data: Any?) {
        apiCallHelper.listener?.onSuccess(data)
    }

    override fun onActionCompleted() {
        // no-op
    }

    override fun onFormResult(formData: java.util.HashMap<String, String?>?) {
        // no-op
    }

    override fun onFailure() {
        apiCallHelper.onFailure()
    }

    override fun onStarted() {
        apiCallHelper.onStarted()
    }

    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
        apiCallHelper.setApiCallMultiActionListener(apiCallMultiActionListener)
    }
}
