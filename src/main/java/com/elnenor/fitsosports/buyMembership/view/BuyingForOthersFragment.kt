/*
 * Hosts the screen for buying memberships for other people. In onViewCreated it builds a
 * BuyingForOthersViewModel around the activity-scoped BuyMembershipViewModel and sets up a grid
 * RecyclerView with a UniversalAdapter of snippet renderers and spacing decoration. It then routes
 * fifteen view-model streams into BuyingForOthersObserver instances, told apart by an integer
 * index. Accordion actions arrive through a channel that is read in a coroutine on this fragment's
 * Main-dispatcher scope, and onDestroyView cancels that coroutine. Remove, update and
 * user-requested callbacks are forwarded to the view model's child-user methods with null trailing
 * arguments.
 */
package com.elnenor.fitsosports.buyMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.buyMembership.viewModel.BuyMembershipViewModel
import com.elnenor.fitsosports.buyMembership.viewModel.BuyingForOthersViewModel
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetItemDecorRules as SnippetItemRules
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.AccordionType3Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.AddButtonSnippetViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForHeaderImageTextRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForItemRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextSnippetType10ViewRenderer
import data.ConfigurableSpacingDecoration
import kotlinx.android.synthetic.main.buying_for_others_fragment.*
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.api.membership.MembershipApi

class BuyingForOthersFragment :
    Fragment(),
    CoroutineScope,
    BuyingForOthersCallbacks,
    BuyingForMyselfFragment.UserRequestListener {
    /**
     * Returns null before the view is created and after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    lateinit var viewModel: BuyingForOthersViewModel
    lateinit var adapter: UniversalAdapter
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Handed to the view-model factory in onViewCreated, so it must be assigned before then to
     * reach the view model.
     */
    var userData: HashMap<String, Any>? = null
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     * Dispatchers.Main lets children touch views and the adapter directly.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun getSnippetMap(): MutableMap<Int, V2ImageTextSnippetDataType31> {
        return viewModel.preferredCenterMap
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.buying_for_others_fragment, container, false)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance. It is
     * first read in onViewCreated, when requireActivity cannot fail.
     */
    private val activityViewModel: BuyMembershipViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BuyMembershipViewModel::class.java)
    }

    /**
     * Returns null for any name the view model has no entry for.
     */
    override fun findIdByName(str: String): Int? {
        return viewModel.userDataIdMap[str]
    }

    override fun onDestroyView() {
        // Cancels only the children, such as the channel loop. The SupervisorJob stays active, so
        // a recreated view can launch again in the same scope.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun removeItemAt(position: Int) {
        viewModel.removeKeyWithValue(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        nitroOverlay = view.findViewById(R.id.nitroOverlay)

        // ViewModelProvider consults the factory only when no BuyingForOthersViewModel exists yet
        // for this fragment. On later calls the existing instance is returned and the factory
        // arguments are ignored.
        val evm = ViewModelProvider(
            this@BuyingForOthersFragment,
            BuyingForOthersViewModel.Factory(
                ApiClient.create(MembershipApi::class.java),
                userData,
                activityViewModel,
                SnippetInteractionProvider(requireActivity(), "", ""),
                "buying_for_others"
            )
        ).get(BuyingForOthersViewModel::class.java)

        // Must be assigned before the adapter is built, because every renderer except the
        // separator and header takes the view model.
        viewModel = evm

        adapter = UniversalAdapter(
            listOf(
                BuyingForItemRenderer(viewModel),
                SectionHeaderVR(viewModel),
                AddButtonSnippetViewRenderer(viewModel),
                SnippetSeparatorRenderer(),
                AccordionType3Renderer(viewModel),
                V2ImageTextSnippetType10ViewRenderer(viewModel),
                BuyingForHeaderImageTextRenderer()
            )
        )
        // The span lookup gets this fragment so it can decide each row's span width.
        recycler_view.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                context,
                spanSizeLookup = BuyingForOthersSpanLookup(this@BuyingForOthersFragment)
            ).apply {
                isItemPrefetchEnabled = true
            }
        // The spacing decoration reads the adapter's items through these rules and uses
        // sushi_spacing_extra as its spacing.
        val snippetItemRules = SnippetItemRules(adapter)
        val configProvider = HomeSpacingConfigurationExtensionProvider(
            snippetItemRules,
            AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra),
            adapter
        )
        recycler_view.addItemDecoration(
            ConfigurableSpacingDecoration(configProvider)
        )

        // Each index tells the shared observer class which stream it is handling, from 0 for
        // headerData to 14 for addDetailsButtonData. Binding to viewLifecycleOwner removes the
        // observers when the view is destroyed.
        viewModel.headerData.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 0))
        viewModel.addButtonData.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 1))
        viewModel.editedChildUser.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 2))
        viewModel.editInfoOthersLd.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 3))
        viewModel.cartStartEventForOthers.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 4))
        viewModel.openCartFullPageLd.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 5))
        viewModel.universalRvList.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 6))
        viewModel.footerData.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 7))
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 8))
        viewModel.addOthers.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 9))
        viewModel.addedChildUser.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 10))
        viewModel.editedMyInfo.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 11))
        viewModel.updateProcessor.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 12))
        // This is the only stream taken from the activity view model rather than this fragment's
        // view model.
        activityViewModel.sendDataLiveData.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 13))
        viewModel.addDetailsButtonData.observe(viewLifecycleOwner, BuyingForOthersObserver(this, 14))

        // Hands every accordion snippet action from the view model to the adapter
        launch(
            context = CoroutineExceptionHandler { _, _ -> },
        ) {
            // The loop suspends until the channel yields an item and ends when the channel closes.
            // Failures inside it reach the empty handler, which does nothing with them.
            for (data in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.applyToAdapter(data, adapter)
            }
        }
        // Called only after every observer is attached.
        viewModel.fetchMembersData()
        header_layout.findViewById<ZIconFontTextView>(R.id.backButton).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun editUser(data: RequestUserData, position: Int) {
    }

    fun addUser(data: RequestUserData) {
    }

    override fun removeUser(data: RequestUserData) {
        viewModel.addChildUser(data, null, null)
    }

    override fun updateUserAt(user: RequestUserData, index: Int) {
        // The list index is forwarded unchanged to the view model.
        viewModel.editChildUserInfo(user, index, null, null)
    }

    override fun onUserRequested(requestUserData: RequestUserData) {
        // The user's id is used as the index, and a null id becomes 0.
        viewModel.editChildUserInfo(requestUserData, requestUserData.id ?: 0, null, null)
    }

    companion object
}
