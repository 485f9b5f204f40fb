package com.elnenor.uikit.utils.rv.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.RecycleCallback
import tellatec.BaseHorizontalRenderer
import tellatec.HorizontalRailAdapter
import java.lang.reflect.Type

/**
 * Base for adapters where UI items are consumed from Renderer delegates.
 * @param list Renderers to register with this adapter; entries of other types are skipped.
 */
open class RendererAdapter<ITEM: UniversalRvData>(
    list: List<Any?>
) : ItemListAdapter<ITEM, ViewHolder>() {

    companion object {

    }

    /* given a integer(viewType) it will return the corresponding renderer in O(1) */
    private val renderers = ArrayList<BaseHorizontalRenderer<ITEM, ViewHolder>>()

    /* list of types of renderers added to adapter, used to identify corresponding data bound to a renderer*/
    private val registeredTypes = ArrayList<Type>()

    var viewPool: RecyclerView.RecycledViewPool? = null

    fun getRenderer(data: UniversalRvData): BaseHorizontalRenderer<ITEM, ViewHolder> {
        // The data's exact class must be registered. Otherwise the index is Int.MIN_VALUE and the
        // list lookup throws.
        val index = getTypeIndex(data::class.java)
        return renderers[index]
    }

    /**
     * Returns the integer associated with a type of data, which would be used in recyclerView for it's view types
     */
    fun getTypeIndex(type: Type): Int {
        // The view type is the type's position in registeredTypes. An unknown type gives
        // Int.MIN_VALUE, which onCreateViewHolder turns into an EmptyViewHolder.
        val index = registeredTypes.indexOf(type)
        return if (index == -1) {
            Int.MIN_VALUE
        } else {
            index
        }
    }

    /**
     * Registers a renderer for its data type; its position is stored for later lookup
     * and used as the view type of that data.
     */
    fun registerRenderer(renderer: BaseHorizontalRenderer<ITEM, ViewHolder>) {
        val dataType = renderer.dataType

        // Duplicates throw, so each data type maps to exactly one renderer and view type.
        if (registeredTypes.contains(dataType)) {
            throw RuntimeException("ViewRenderer already registered for this type: $dataType")
        }


        // Both lists grow together, so registeredTypes[i] and renderers[i] always describe the
        // same renderer.
        this.registeredTypes.add(dataType)
        renderers.add(renderer)
    }

    /**
     * Registers the renderers passed to the adapter
     */
    init {
        if (list.isNotEmpty()) {
            for (renderer in list) {
                @Suppress("UNCHECKED_CAST")
                val baseHorizontalRenderer =
                    renderer as? BaseHorizontalRenderer<ITEM, ViewHolder>
                if (baseHorizontalRenderer != null) {
                    registerRenderer(baseHorizontalRenderer)
                }
            }
        }
    }

    /**
     * Left empty because the payload overload below handles every bind; RecyclerView calls that
     * overload.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An EmptyViewHolder has no renderer and nothing to bind.
        if (holder is EmptyViewHolder)
            return

        val item = items[position]
        val renderer = getRenderer(item)
        // Non-empty payloads mean a partial update of an already bound holder.
        if (payloads.isNotEmpty()) {
            renderer.bindPayloads(item, holder, payloads)
        } else {
            renderer.bindItem(item, holder)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Matching uses the runtime class exactly, so a subclass of a registered type is not found
        // and becomes Int.MIN_VALUE.
        return getTypeIndex(items[position].javaClass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == Int.MIN_VALUE)
            return EmptyViewHolder(parent.context)
        val renderer = renderers[viewType]
        if (renderer is HorizontalRailAdapter)
            // Nested rails share the outer pool, so their holders can be reused across rows.
            renderer.recycledViewPool = viewPool
        return renderer.createViewHolder(parent)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is RecycleCallback)
            holder.onHolderRecycled(holder)
        if (holder is EmptyViewHolder)
            return
        val baseViewRenderer: BaseHorizontalRenderer<ITEM, ViewHolder> =
            this.renderers[holder.itemViewType]
        //do nothing for now
    }

    /**
     * Empty view holder used for invalid viewTypes
     */
    class EmptyViewHolder(context: Context) :
        ViewHolder(Space(context).apply {
            /**
             * A Space of WRAP_CONTENT size takes up no visible room for unrenderable items.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
}
