/*
 * Fragment base that inflates getLayoutId, preferring data binding and falling back to plain
 * inflation, then calls initViews once the view exists. mContext holds the context that showToast
 * uses and is refreshed on each resume. The view cache is cleared when the view is destroyed.
 */
package com.elnenor.fitsosports.baseClasses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.elnenor.commons.logging.CrashLogger

abstract class BaseFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onAttach and reassigned in onResume. Reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    fun showToast(message: String?) {
        // Throws if called before onAttach, because mContext is still unset then.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT)?.show()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return try {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
            // Falls back to plain inflation when the layout yields no binding; the binding itself
            // is not kept.
            binding?.root ?: inflater.inflate(getLayoutId(), container, false)
        } catch (exception: Exception) {
            CrashLogger.reportException(exception)
            // Any inflation exception is reported, and the same layout is inflated again without
            // binding.
            inflater.inflate(getLayoutId(), container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onResume() {
        super.onResume()
        val contentContext = activity
        // Uses Sports.reset() when the fragment has no activity.
        mContext = contentContext ?: Sports.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
