package com.elnenor.uikit.lazystubfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import android.view.ViewStub
import androidx.databinding.ViewStubProxy
import com.elnenor.fitsosports.R

abstract class LazyStubFragment : BaseFragment() {

    protected var stubHashCode : Long = 0

    protected var stubBinding: ViewStubProxy? = null

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The stub content is inflated lazily once the fragment becomes visible
        if (isVisibleToUser) {
            if (!isStubInflated()) inflateStubIfNeeded()
        }
        // A missing provider or a null state compares unequal to false, so reset runs only on an
        // explicit false.
        val shouldResetPadding =
            findHostOf(StateProvider::class.java)?.getState()?.value == false
        if (shouldResetPadding) {
            findHostOf(StateResetter::class.java)?.reset()
        }
    }

    fun inflateStubIfNeeded() {
        // Does nothing before onCreateView sets stubBinding, and the inflated check keeps the stub
        // from being inflated twice.
        if (!isStubInflated() && userVisibleHint)
            stubBinding?.viewStub?.inflate()
    }

    fun isStubInflated(): Boolean {
        return stubBinding?.isInflated == true
    }

    private val viewCache4 = mutableMapOf<Int, View?>()


    /**
     * Does not call super, so only viewCache4 is cleared here.
     */
    override fun clearViewCache() {
        viewCache4.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments take precedence over savedInstanceState; when neither is present the id falls back to
        // DEFAULT_STUB_ID.
        stubHashCode = (arguments ?: savedInstanceState)
            ?.getLong(STUB_HASH_CODE_KEY, DEFAULT_STUB_ID.toLong()) ?: DEFAULT_STUB_ID.toLong()
    }
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated against the container for its layout params but not attached; the fragment's
        // container attaches the returned root.
        val root = inflater.inflate(R.layout.fragment_lazy_view_stub, container, false)
        val holder = ViewStubProxy(root.findViewById<ViewStub>(R.id.viewStub))
        // Layout resource and inflater must be set before the stub inflates, so both are set as
        // soon as the holder exists.
        holder.viewStub?.layoutInflater = inflater
        holder.viewStub?.layoutResource = getStubLayoutId()
        // The listener keeps this savedInstanceState so the inflate callback gets the same bundle.
        holder.setOnInflateListener { _, inflated -> onStubInflated(inflated, savedInstanceState) }
        stubBinding = holder
        return root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        inflateStubIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Written under the key read back in onCreate, so the id survives recreation.
        outState.putLong(STUB_HASH_CODE_KEY, stubHashCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @LayoutRes
    protected abstract fun getStubLayoutId(): Int

    protected abstract fun onStubInflated(view: View, savedInstanceState: Bundle?)

    companion object{
        private const val DEFAULT_STUB_ID = 0
        private const val STUB_HASH_CODE_KEY = "STUB_HASH_CODE_KEY"
    }
}
