/*
 * Shows the coupon tray as a bottom-sheet list driven by CouponTrayVM, which serves as the list
 * view model, the interaction provider and the source of dismiss and toast events. The page data
 * comes from extraParams and goes into the view model factory, along with an interaction provider
 * whose bottom-button events are routed back into the same view model. bindUi sets the view alpha
 * and then observes the view model's LiveData, so those observers follow the view lifecycle.
 */
package com.elnenor.fitsosports.cart.coupon.view

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.BaseRVBottomSheet
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.baseClasses.view.ButtonFooterBinder
import com.elnenor.fitsosports.baseClasses.view.FooterBinder
import com.elnenor.fitsosports.cart.coupon.data.CouponTrayData
import com.elnenor.fitsosports.cart.coupon.viewModel.CouponTrayVM
import com.elnenor.fitsosports.cart.view.AdapterSpacingConfig
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.postAlpha
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.ConfigurableSpacingDecoration
import com.elnenor.fitsosports.memberSelection.addMembers.view.AddMemberItemRenderer as CouponTrayItem

class CouponTrayFragment : BaseRVBottomSheet<CouponTrayData>() {

    /**
     * Resolves to null when "page_data" is missing or is not a CouponTrayData, and the factory
     * then receives null.
     */
    private val pageData: CouponTrayData? by lazy {
        extraParams?.get("page_data") as? CouponTrayData
    }

    /**
     * Lazy, so requireActivity runs only on first access, which needs the fragment to be attached.
     * ViewModelProvider uses the factory only when no CouponTrayVM exists yet for this fragment.
     * The anonymous provider's override reads couponTrayVM only when an event arrives, after
     * initialisation has finished.
     */
    val couponTrayVM: CouponTrayVM by lazy {
        ViewModelProvider(this, CouponTrayVM.CouponTrayVMFactory(
            pageData,
            object : SnippetInteractionProvider(requireActivity(), "key_garrania_interaction_source_cart") {
                override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
                    couponTrayVM.onChangeBottomButtonEvent(data)
                }
            },
            extraParams
        )).get(CouponTrayVM::class.java)
    }

    companion object {
    }

    override val interactionProvider: BaseSnippetInteractionProvider
        get() = couponTrayVM

    /**
     * Needs super.buildItemList to return an ArrayList, or the cast throws. The coupon item is
     * appended after the base items.
     */
    override fun buildItemList(): List<Any> {
        val items = super.buildItemList()

        (items as ArrayList<Any>).add(CouponTrayItem(couponTrayVM))

        return items
    }

    override fun getViewModel(): BaseRvVM<CouponTrayData> = couponTrayVM

    override fun bindUi() {
        // With no results the alpha is 0.4; otherwise it is 0.7.
        view.postAlpha((if (pageData?.results == null) 0.4 else 0.7))

        // Only a true value dismisses; false and null are ignored.
        couponTrayVM.dismissLd.observe(viewLifecycleOwner) { shouldDismiss ->
            if (shouldDismiss == true) {
                dismiss()
            }
        }

        // Null messages are skipped, so posting null shows no toast.
        couponTrayVM.showToastLd.observe(viewLifecycleOwner) {
            it?.let { message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun createViewConfig(): FooterBinder {
        return ButtonFooterBinder()
    }

    /**
     * The spacing provider combines the adapter-based spacing config with the extra spacing
     * dimension in pixels.
     */
    override fun createSpacingConfig(universalAdapter: UniversalAdapter): ConfigurableSpacingDecoration.SpacingProvider {
        return HomeSpacingConfigurationExtensionProvider(
            AdapterSpacingConfig(universalAdapter),
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            universalAdapter
        )
    }
}
