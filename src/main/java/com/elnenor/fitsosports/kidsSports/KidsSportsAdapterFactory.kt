/*
 * Supplies a universal adapter with a footer row built as a GenericFooterHolder; isFooterVisible
 * always returns true, so this provider never hides it.
 */
package com.elnenor.fitsosports.kidsSports

import android.content.Context
import app.snippet.holder.BaseViewHolder
import com.elnenor.fitsosports.baseClasses.view.GenericFooterHolder
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class KidsSportsAdapterFactory : UniversalAdapter.FooterProvider {

    override fun createFooterView(context: Context): BaseViewHolder = GenericFooterHolder(context)

    override fun isFooterVisible(): Boolean = true
}
