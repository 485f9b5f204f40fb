/*
 * Handles the values one observed stream emits and turns each into a UI action, chosen by the
 * caseId fixed at construction. onChanged casts the untyped value to the type its case expects. It
 * then updates the fragment's adapter rows, header or footer, opens the cart or an edit screen, or
 * sends a member's edits back to the fragment's viewModel. The fragment, its adapter and its
 * viewModel are the state shared by all cases, and results from the edit screens come back to the
 * fragment, which is passed as their interaction or listener.
 */
package com.elnenor.fitsosports.buyMembership.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ui.callbacks.AdapterRefreshListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.fitsosports.cart.view.CartActivity
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class BuyingForOthersObserver(
    private val fragment: BuyingForOthersFragment,
    private val caseId: Int,
) : Observer<Any?> {

    /**
     * Each branch casts with a plain as, so a value of another type, or a null where a non-null
     * type is expected, throws. Any caseId outside 0 to 13 falls to the else branch, which expects
     * BuyingForData.
     */
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                val unwrapData = (it as TextData)
                // The safe calls leave the title unchanged when the header or its title view is
                // not found.
                fragment.findCachedViewById(R.id.header_layout)
                    ?.findViewById<ZTextView>(R.id.titleHeader)?.text = unwrapData.text
            }
            1 -> {
                val unwrapData = (it as UniversalRvData)
                with(fragment.adapter) {
                    // Overwrites the add-member row (placeholder or add button), which sits above the thick separator.
                    setItemAt(items.indexOf(SnippetConfigSeparatorType.THICK) - 1, unwrapData)
                }
            }
            2 -> {
                val unwrapData = (it as BuyingForItemData)
                // Only BuyingForItemData rows are matched, by id, so an update whose id is not in
                // the list (index -1) is dropped.
                val index = fragment.adapter.items.indexOfFirst {
                    it is BuyingForItemData &&
                        it.id == unwrapData.id
                }
                if (index != -1) {
                    with(fragment.adapter) {
                        setItemAt(index, unwrapData)
                    }
                }
            }
            3 -> {
                // Keys are written into the emitted map itself, not a copy, and nothing at all
                // happens when the host activity is not a BuyingForActivity.
                val unwrapData = (it as HashMap<String, Any?>)
                (fragment.activity as? BuyingForActivity)?.let { activity ->
                    unwrapData["type"] = "editOthersData"
                    unwrapData["source"] = "BuyForOthers"
                    // Tracking attributes are added only when the LiveData holds a value at this
                    // moment.
                    fragment.viewModel.trackingAttributes.value?.let { trackingAttributesProvider ->
                        unwrapData["tracking_attributes"] = trackingAttributesProvider
                    }
                    // Results from the edit screen come back through the fragment, which is set as
                    // its interaction.
                    val editInfoFragment = BuyingForEditInfoFragment().apply {
                        arguments = Bundle()
                        initParams = unwrapData
                        interaction = fragment
                    }
                    activity.showEditInfoFragment(editInfoFragment)
                }
            }
            8 -> {
                val unwrapData = (it as NitroOverlayData)
                // When the overlay view is null, the update is ignored.
                fragment.nitroOverlay?.setItem(unwrapData)
            }
            4 -> {
                // first is the optional parent user and second is the child users list; the whole
                // branch is skipped when the fragment has no context.
                val data = (it as Pair<*, *>)
                fragment.context?.let { ctx ->
                    val hashMap = HashMap<String, Any?>()
                    // second must be non-null, because the cast to Any throws on null.
                    hashMap["child_users"] = data.second as Any

                    val parentUser = data.first as RequestUserData?
                    if (parentUser != null) {
                        hashMap["parent_user"] = parentUser
                    }

                    if (fragment.userData?.get("product_id") != null) {
                        hashMap["product_id"] = fragment.userData?.get("product_id")
                    }
                    // This runs after the userData check, so a viewModel productId wins: userData
                    // product_id 5 with viewModel productId 7 sends 7.
                    if (fragment.viewModel.productId != null) {
                        hashMap["product_id"] = fragment.viewModel.productId
                    }
                    fragment.startActivity(
                        MembershipCartActivity.createIntent(
                            ctx,
                            MembershipCartInitModel(
                                hashMap
                            )
                        )
                    )
                }
            }
            5 -> {
                // The map is passed to the cart screen as it is, and the call is skipped without a
                // context.
                val hashMap = (it as HashMap<String, Any?>)
                fragment.context?.let { ctx ->
                    CartActivity.start(ctx, hashMap)
                }
            }
            6 -> {
                val unwrapData = (it as List<UniversalRvData>)
                // The whole list is replaced, and then the adapter is assigned to the recycler
                // view again.
                with(fragment.adapter) {
                    replaceItems(unwrapData)
                }
                (fragment.findCachedViewById(R.id.recycler_view) as RecyclerView).adapter = fragment.adapter
            }
            7 -> {
                // Setting the viewModel as the footer's interaction sends footer taps to the
                // viewModel.
                val unwrapData = (it as FooterSnippetType2Data)
                (fragment.findCachedViewById(R.id.purchase_bottom_button) as ZFooterSnippetType2).run {
                    setData(unwrapData)
                    interaction = fragment.viewModel
                }
            }
            9 -> {
                // The new map is a copy of userData, so the keys added below leave the fragment's
                // map unchanged; userData must be non-null here.
                val unwrapData = (it as EditInfoData)
                (fragment.activity as? BuyingForActivity)?.let { activity ->
                    val hashMap: HashMap<String, Any?> = HashMap(fragment.userData!!)
                    hashMap["type"] = "create_user"
                    hashMap["data"] = unwrapData
                    hashMap["source"] = "BuyForOthers"
                    fragment.viewModel.trackingAttributes.value?.let { trackingAttributesProvider ->
                        hashMap["tracking_attributes"] = trackingAttributesProvider
                    }
                    val editInfoFragment = BuyingForEditInfoFragment().apply {
                        arguments = Bundle()
                        initParams = hashMap
                        interaction = fragment
                    }
                    activity.showEditInfoFragment(editInfoFragment)
                }
            }
            10, 11 -> {
                // Case 10 inserts at the viewModel's newItemPosition. Case 11 overwrites the row
                // four from the end, so itemCount 9 gives position 5, and fewer than 4 items gives
                // 0.
                val position = if (caseId == 10) {
                    fragment.viewModel.newItemPosition
                } else {
                    val index = fragment.adapter.itemCount.let { if (it >= 4) it - 4 else 0 }
                    index
                }
                val unwrapData = (it as UniversalRvData)
                with(fragment.adapter) {
                    if (caseId == 10) {
                        insertItem(unwrapData, position)
                    } else {
                        setItemAt(position, unwrapData)
                    }
                }
            }
            12 -> {
                val unwrapData = (it as AdapterRefreshListener)
                // The listener gets the fragment's adapter, with true as the second argument.
                unwrapData.onAdapterRefresh(fragment.adapter, true)
            }
            13 -> {
                val unwrapMap = (it as HashMap<String, Any?>)
                val parentUser = unwrapMap["parent_user"] as? RequestUserData
                // A missing or non-Boolean flag counts as false and takes the edit path.
                val isUserAdded = unwrapMap["is_user_added"] as? Boolean ?: false
                if (isUserAdded) {
                    fragment.viewModel.addChildUser(
                        parentUser,
                        unwrapMap["product_detail"] as? ProductDetails,
                        unwrapMap["preferred_center_data"] as? PreferredCenterData
                    )
                } else {
                    // Id 0 is passed when the parent user or its id is null.
                    val userId = parentUser?.id ?: 0
                    fragment.viewModel.editChildUserInfo(
                        parentUser,
                        userId,
                        unwrapMap["product_detail"] as? ProductDetails,
                        unwrapMap["preferred_center_data"] as? PreferredCenterData,
                    )
                }
            }
            else -> {
                val unwrapData = (it as BuyingForData)
                // This builds a fresh map rather than copying userData; product_id is the only key
                // taken from userData.
                val hashMap = HashMap<String, Any?>()
                hashMap["type"] = "editForMyself"
                hashMap["data"] = unwrapData
                hashMap["source"] = "AddYourDetails"
                fragment.viewModel.trackingAttributes.value?.let { trackingAttributesProvider ->
                    hashMap["tracking_attributes"] = trackingAttributesProvider
                }
                val productId = fragment.userData?.get("product_id")
                if (productId != null) {
                    hashMap["product_id"] = productId
                }
                // The fragment is set as currentFragment and then added over android.R.id.content,
                // not in place of the screen. It goes on the back stack, so Back removes it. The
                // fragment receives user results through userRequestListener.
                val buyingForMyselfFragment = BuyingForMyselfFragment().apply {
                    arguments = Bundle()
                    params = hashMap
                    userRequestListener = fragment
                }
                (fragment.activity as? BuyingForActivity)?.let { activity ->
                    activity.currentFragment = buyingForMyselfFragment
                    activity.supportFragmentManager.beginTransaction().run {
                        add(
                            android.R.id.content,
                            buyingForMyselfFragment,
                            "BuyingForEditInfoFragment"
                        )
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }
}
