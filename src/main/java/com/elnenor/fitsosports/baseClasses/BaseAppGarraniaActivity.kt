/*
 * Activity base that ties page tracing, event-bus subscriptions and in-app update hooks to the
 * lifecycle. onCreate ends the deeplink trace and starts a trace that onResume stops, tagged with
 * the class's simple name. onStart subscribes eventObserver under the key from getPageType, and
 * onDestroy unsubscribes it. A result for request 11222 that carries an ActionItemData is replayed
 * as a click action when the activity implements ClickActionHandler.
 */
package com.elnenor.fitsosports.baseClasses

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import app.event.Event
import app.event.EventBus

import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.fitsosports.app.TraceManager
import com.elnenor.fitsosports.inapp.update.InAppUpdateHelperImpl
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.baseClasses.BaseAppCompactActivity
import com.elnenor.uikit.data.action.ActionItemData

import i8.PageKey

import java.lang.ref.WeakReference

open class BaseAppGarraniaActivity: BaseAppCompactActivity() {

    /**
     * The same instance is passed to both addObserver and removeObserver, so removal matches the
     * registration.
     */
    @Suppress("UNCHECKED_CAST")
    val eventObserver: Observer<Event> = ObserverSwitch(this) as Observer<Event>


    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set to true only when the 11222 result arrives with RESULT_OK; nothing here resets it.
     */
    var hasActivityResult: Boolean = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11222 && resultCode == Activity.RESULT_OK) {
            hasActivityResult = true
            val actionData = data?.extras?.getSerializable(
                "return_with_result_data"
            ) as? ActionItemData
            // Nothing happens when the extras are missing or the value is not an ActionItemData.
            actionData?.let {
                val this2 = this
                if (this2 is ClickActionHandler) {
                    this2.handleClickActionEvent(
                        it.actionData,
                        SnippetClickHandlerData(
                            actionType = it.actionType,
                            openClickActionInSnippetInteractionProvider = false,
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // simpleName is null for anonymous classes, which skips both trace calls.
        val pageType = this::class.simpleName
        if (pageType != null) {
            TraceManager.stopTrace("deeplink_to_page")
            TraceManager.startTrace("on_create_to_on_resume", mapOf("page_type" to pageType))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val pageType = getPageType()
        pageType?.let {
            EventBus.removeObserver(PageKey(it), eventObserver)
        }

    }

    override fun onResume() {
        super.onResume()
        val pageType = this::class.simpleName
        if (pageType != null) {
            TraceManager.stopTrace("on_create_to_on_resume")
        }
        InAppUpdateHelperImpl.apply {
            lifecycle.addObserver(this)
            attach(WeakReference(this@BaseAppGarraniaActivity))
        }
    }

    override fun onStart() {
        super.onStart()
        val pageType = getPageType()
        pageType?.let {
            EventBus.addObserver(PageKey(it), eventObserver)
        }
    }

    /**
     * Returning null, the default, keeps the activity off the event bus.
     */
    open fun getPageType(): String? = null
}
