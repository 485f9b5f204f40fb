/*
 * Base fragment that tags crash reports with the visible fragment, logs attach, detach, pause and
 * resume through ThreadPools.logsExecutor, and answers service lookups by delegating to its parent
 * fragment or activity. Each resolve call climbs one host up, so a chain of such hosts is walked
 * upward.
 */
package com.elnenor.uikit.lazystubfragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.elnenor.commons.concurrency.ThreadPools
import com.elnenor.commons.logging.CrashLogger
import navigation.BackPressAware
import navigation.BackPressHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.ui.common.ServiceLocator

abstract class BaseFragment : Fragment(), ServiceLocator {
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // canonicalName is null for anonymous and local classes, so such subclasses throw
            // here.
            val fragmentId = this::class.java.canonicalName!!
            if (fragmentId.isNotBlank()) {
                CrashReporter.getInstance().setCustomKey("fragment", fragmentId)
            }
        }
    }

    fun <T> findHostOf(clazz: Class<T>): T? {
        // The parent fragment is asked first and the activity only for top-level fragments; a host
        // that is not a ServiceLocator yields null.
        val host = parentFragment ?: activity
        return (host as? ServiceLocator)?.resolve(clazz)
    }

    override fun <T> resolve(clazz: Class<T>): T? {
        return findHostOf(clazz)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is BackPressHandler) {
            val fragmentName = this::class.java.simpleName
            // Only back-press handlers are checked; a parent that is not BackPressAware is
            // reported as an exception, but attach still continues.
            val parentName = (parentFragment ?: context)::class.java.simpleName
            (parentFragment ?: context).takeIf { it !is BackPressAware }
                ?.let { CrashLogger.reportException(Throwable("Parent $parentName of $fragmentName should be a BackPressPropagator")) }
        }
        // Each lifecycle log names the fragment by its canonical class name, with the same null
        // rule as above.
        ThreadPools.logsExecutor.execute(UiEventLogRunnable(CrashLogger.UiType.FRAGMENT,
            CrashLogger.UiEventType.ATTACHED,
            this::class.java.canonicalName!!))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls the overridable hook, so a subclass override replaces this class's clearing unless
        // it calls super.
        clearViewCache()
    }

    override fun onDetach() {
        super.onDetach()
        ThreadPools.logsExecutor.execute(UiEventLogRunnable(CrashLogger.UiType.FRAGMENT,
            CrashLogger.UiEventType.DETACHED,
            this::class.java.canonicalName!!))
    }

    override fun onPause() {
        super.onPause()
        ThreadPools.logsExecutor.execute(UiEventLogRunnable(CrashLogger.UiType.FRAGMENT,
            CrashLogger.UiEventType.PAUSED,
            this::class.java.canonicalName!!))
    }

    override fun onResume() {
        super.onResume()
        ThreadPools.logsExecutor.execute(UiEventLogRunnable(CrashLogger.UiType.FRAGMENT,
            CrashLogger.UiEventType.RESUMED,
            this::class.java.canonicalName!!))
    }

    private val viewCache = mutableMapOf<Int, View>()

    protected open fun clearViewCache() {
        viewCache.clear()
    }
}
