/*
 * Renders an accordion card as a horizontal LinearLayout: a header with image, title, subtitle and
 * a rotating icon, a row of overlapping avatar images, a bottom button, and two RecyclerViews for
 * users and penalties. The init block inflates the layout, wires the clicks and creates one
 * UniversalAdapter per list. setData then binds every part from FAccordionSnippetDataTypes1 and
 * calls updateExpandedState. That method uses data.expanded to show either the users list or the
 * avatar row. Footer-button clicks from child type-3 snippets are forwarded to
 * interaction.handleNoShowClick.
 */
package com.elnenor.uikit.torlaNia.accordionType1

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.snippet.accordion.AccordionClickListener
import app.snippet.accordion.AccordionPenaltyItemProvider
import app.snippet.accordion.AccordionUsersItemProvider
import app.ui.imagetext3.ImageTextType3Delegate
import com.elnenor.fitsosports.R
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetType3
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetType4
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.ImageTextSnippetSpacingHelper
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import data.ConfigurableSpacingDecoration
import data.DataReceiver
import tellatec.BaseHorizontalRenderer
import imagetextsnippet.FImageTextType4Delegate

class FAccordionSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
):LinearLayout(context,attrs,defStyleAttr), DataReceiver<FAccordionSnippetDataTypes1>,FImageTextSnippetType3.Interaction, FImageTextSnippetType4.RightImageClickListener{

    /**
     * Backs rcv_users and is assigned in init, so it is always ready before setData runs.
     */
    lateinit var usersAdapter: UniversalAdapter
    lateinit var penaltyAdapter: UniversalAdapter
    /**
     * Holds the last non-null value given to setData; updateExpandedState reads its expanded flag,
     * so setData stores it before that call.
     */
    @JvmField var data: FAccordionSnippetDataTypes1? = null
    init {
        View.inflate(context, R.layout.layout_garrania_accordion_snippet_type_1,this)
        orientation = LinearLayout.HORIZONTAL
        // The header and the bottom button each get an AccordionClickListener built with this view
        // and a distinct index, 0 for the header and 1 for the button.
        findViewById<LinearLayout>(R.id.header_container)
      .setOnClickListener(
        AccordionClickListener(this,0)
      )
        findViewById<ZButton>(R.id.bottom_button).setOnClickListener(AccordionClickListener(this,1))
        // Each list gets its own adapter and its own spacing decoration built from that same
        // adapter, so spacing follows the items in that list only.
        usersAdapter = UniversalAdapter(getVerticalRendererList())
        findViewById<RecyclerView>(R.id.rcv_users).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, spanItemProvider = AccordionUsersItemProvider(this@FAccordionSnippetType1)).apply {
                // Auto-measure lets the grid layout manager measure its children, so a list with
                // wrap-content height takes the height of its items.
                isAutoMeasureEnabled = true
            }
            addItemDecoration(
                ConfigurableSpacingDecoration(HomeSpacingConfigurationExtensionProvider(
                    ImageTextSnippetSpacingHelper(usersAdapter),AppResources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_base),usersAdapter))
            )
            adapter = usersAdapter
        }
        penaltyAdapter = UniversalAdapter(getVerticalRendererList())
        findViewById<RecyclerView>(R.id.rcv_penalty).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, spanItemProvider = AccordionPenaltyItemProvider(this@FAccordionSnippetType1)).apply {
                isAutoMeasureEnabled = true
            }
            addItemDecoration(
                ConfigurableSpacingDecoration(HomeSpacingConfigurationExtensionProvider(
                    ImageTextSnippetSpacingHelper(penaltyAdapter),AppResources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_base),penaltyAdapter))
            )
            adapter = penaltyAdapter
        }
    }

    /**
     * Builds a fresh renderer list on each call, so the two adapters never share renderer
     * instances; the type-3 and type-4 delegates receive this view, which routes their callbacks
     * to the overrides below.
     */
    private fun getVerticalRendererList(): List<BaseHorizontalRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        listOf(
            SectionHeaderVR(),
            SnippetSeparatorRenderer(),
            ImageTextType3Delegate( this),
            FImageTextType4Delegate(this),
            TitleRenderer(null)
        )
  /**
   * A null or empty list converts to no items and hides rcv_penalty without touching the adapter;
   * any items replace the adapter contents and show the list.
   */
  private fun setPenaltyList(list: List<SnippetResponseData>?){
      val penaltyItemsList = arrayListOf<UniversalRvData>()
      penaltyItemsList.addAll(SnippetCurator.convertSnippetListTo(list))
      if(penaltyItemsList.isEmpty()) {
          findViewById<RecyclerView>(R.id.rcv_penalty).visibility = View.GONE
      }else {
          penaltyAdapter.replaceItems(penaltyItemsList)
          findViewById<RecyclerView>(R.id.rcv_penalty).visibility = View.VISIBLE
      }
  }
  /**
   * Only swaps the items; whether rcv_users is visible is decided by updateExpandedState.
   */
  private fun setUserList(list: List<UniversalRvData>){
      usersAdapter.replaceItems(list)
  }
  /**
   * A null data or null expanded counts as collapsed. Expanded shows rcv_users and hides the
   * avatar row; collapsed does the reverse. The icon animates to an absolute angle of 180 or 0
   * degrees over 200 ms, so calling this repeatedly with the same state leaves the icon where it
   * is.
   */
  fun updateExpandedState(){
      val isExpanded = data?.expanded ?: false
      val angle = if (data?.expanded == true) 180f else 0f
      if(isExpanded){
          findViewById<RecyclerView>(R.id.rcv_users).visibility = View.VISIBLE
          findViewById<LinearLayout>(R.id.player_list).visibility = View.GONE
      }else{
          findViewById<RecyclerView>(R.id.rcv_users).visibility = View.GONE
          findViewById<LinearLayout>(R.id.player_list).visibility = View.VISIBLE
      }
      findViewById<ZIconFontTextView>(com.razorpay.R.id.icon)
        .animate()
        .rotation(angle)
        .setDuration(200L)
        .start()

  }
    /**
     * A null newData returns early and keeps the previous bindings. The separator is decided last
     * because it reads the visibility that the button binding and setPenaltyList have just set.
     */
    override fun setData(newData: FAccordionSnippetDataTypes1?) {
        val data = newData ?: return
        this.data = newData
        findViewById<ZRoundedImageView>(R.id.left_image_view).bindImageIfPresent(data.image)
        findViewById<ZTextView>(com.razorpay.R.id.title).bindTextViewDefaults(data.title)
        findViewById<ZTextView>(R.id.subtitle).bindTextViewDefaults(data.subtitle)
        findViewById<ZIconFontTextView>(com.razorpay.R.id.icon).bindIconText(data.icon)
        findViewById<ZButton>(R.id.bottom_button).bindData(data.buttonData, R.dimen.size_6)
        updateExpandedState()
        // The avatar row is rebuilt on every bind; without clearing it, images would pile up each
        // time the view is rebound.
        findViewById<LinearLayout>(R.id.player_list).removeAllViews()
        data.images?.forEachIndexed { index, imageData ->
            val playerImage = ZRoundedImageView(context)
            playerImage.setCornerRadius(
                when (imageData.type) {
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    ImageType.CIRCLE -> resources.getDimension(R.dimen.size_12)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
            )
            // Width and height are converted from dp, and a missing value falls back to size_24
            // for that side only.
            val layoutParams = LinearLayout.LayoutParams(
                imageData.width?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_24),
                imageData.height?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_24)
            )
            // Every image after the first gets a negative left margin, so the avatars overlap.
            // With three images, the second and third each slide left over the one before.
            if (index != 0)
                layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro_negative), 0, 0, 0)
            playerImage.layoutParams = layoutParams
            // Grey images are drawn in grayscale (saturation 0) at imageAlpha 128 out of 255,
            // which is about half opacity.
            if (imageData.isGrey) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                playerImage.colorFilter = filter
                playerImage.imageAlpha = 128
            }
            playerImage.loadImage(imageData)
            findViewById<LinearLayout>(R.id.player_list).addView(playerImage)

        }
        // Null entries are dropped, and a null penalty_list passes null through, which hides the
        // penalty list.
        setPenaltyList(data.penalty_list?.filterNotNull())
        // When curatedExpandedSnippets is null, the users adapter keeps whatever items it had
        // before.
        data.curatedExpandedSnippets?.let { setUserList(it.filterNotNull()) }
        // The separator is visible when either the button or the penalty list is visible, and gone
        // when both are hidden.
        if (findViewById<ZButton>(R.id.bottom_button).visibility == VISIBLE  || findViewById<RecyclerView>(R.id.rcv_penalty).visibility == VISIBLE)
            findViewById<ZSeparator>(R.id.user_penalty_separator).visibility = View.VISIBLE
         else findViewById<ZSeparator>(R.id.user_penalty_separator).visibility = View.GONE
    }

    /**
     * With no interaction set, the click is ignored.
     */
    override fun onFImageTextSnippetType3FooterButtonClicked(buttonData: ButtonData?) {
       interaction?.handleNoShowClick(buttonData)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        return
    }
    /**
     * Of these callbacks, only handleNoShowClick is called from this class's own code.
     */
    interface Interaction{
        fun handleNoShowClick(buttonData: ButtonData?)
        fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?)
        fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?)
    }
    companion object{
        const val DEFAULT_OFFSET = 0
    }
}
