/*
 * Provides the shared binding base for rail item renderers. bindItem checks which optional
 * interfaces the item implements, then sets the content description, a press scale animator and
 * padding on the holder's item view. It ends with applyStyle, which sets the background shape and
 * elevation. The subclasses shown call super before doing their own work. bindPayloads,
 * getFooterView and getPayloadDecoration do nothing or return null unless overridden.
 */
package tellatec

import app.uikit.accessibility.ContentDescriptionProvider
import app.snippet.action.ClickActionProvider
import android.animation.AnimatorInflater
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.callbacks.ElevationProvider
import ui.callbacks.ViewProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundDataImplWithDefault
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableItemFetch
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.PaddingProvider
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackground
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import data.ScaleAnimationPolicy
import tracking.PageEvent
import com.google.gson.reflect.TypeToken

abstract class BaseHorizontalRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(type: Class<out DATA>) :
    SnippetDelegate<DATA, VH>(type), ScaleAnimationPolicy {
    open fun bindItem(item: DATA, holder: VH?) {
        with(item) {
            if (this is ContentDescriptionProvider) {
                holder?.itemView?.contentDescription = this.contentDescription
            }
            // The item's own policy decides here. The animator is set only when the item offers a
            // non-null click action; otherwise it is cleared, so a recycled view does not keep an
            // earlier item's press animation.
            if (this is ScaleAnimationPolicy && this.shouldAddScaleAnimation()) {
                holder?.itemView?.run {
                    stateListAnimator = if (item !is ClickActionProvider || item.clickAction == null)
                        null
                    else
                        AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
                }
            }
            // Padding is applied only for items whose background color is non-null and whose type
            // is not "white". For example, a null bgColor or the type "white" leaves the view's
            // existing padding untouched.
            if (this is PaddingProvider && this is BackgroundColorProvider && (this.bgColor != null && this.bgColor?.type != "white")) {
                holder?.itemView?.setPadding(this.sideSpacing, this.verticalPadding, this.sideSpacing, this.verticalPadding)
            }
            applyStyle(item, holder)
        }
    }

    open fun bindPayloads(item: DATA, holder: VH?, payloads: List<Any>) {}

    open fun getFooterView(view: View): View? = null
    open fun getPayloadDecoration(data: DATA?): PageEvent? = null

    @Suppress("UNCHECKED_CAST")
    fun applyStyle(item: DATA, holder: VH?) {
        // This cast checks only the raw SelectableStateData type, so the templateClassType
        // comparison below is what guards the CornerRadiusBackgroundStrokeData path.
        val selectableStateData = item as? SelectableStateData<CornerRadiusBackgroundStrokeData>
        selectableStateData?.let {
            val view =
                (holder?.itemView as? ViewProvider)?.view ?: holder?.itemView
            if (selectableStateData.templateClassType == object :
                    TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>() {}.type) {
                // All eight corner-radius entries get the same value. With no current state the
                // fallbacks are a white fill, a black stroke of width 0 and square corners.
                val selectableState = selectableStateData.getCurrentState(
                    CornerRadiusBackgroundDataImplWithDefault(item as SelectableItemFetch)
                ) as CornerRadiusBackgroundStrokeData?
                view?.applyShapeBackground(
                    selectableState?.backgroundColor
                        ?: AppResources.getColor(R.color.sushi_white),
                    FloatArray(8) { selectableState?.cornerRadius ?: 0f },
                    selectableState?.strokeColor
                        ?: AppResources.getColor(R.color.sushi_black),
                    selectableState?.strokeWidth ?: 0,
                )
            }
        }

        val elevationItem = item as? ElevationProvider
        elevationItem?.let {
            val view =
                (holder?.itemView as? ViewProvider)?.view ?: holder?.itemView
            // A null elevation falls back to the size_4 dimension.
            view?.elevation = elevationItem.elevation ?: AppResources.getDimension(R.dimen.size_4)
            // outlineAmbientShadowColor exists only from API 28 (P), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view?.outlineAmbientShadowColor = AppResources.getColor(R.color.sushi_grey_500)
            }
        }
    }


    /**
     * This is the renderer's own policy; bindItem consults the item's policy, not this one.
     */
    override fun shouldAddScaleAnimation(): Boolean = true

}
