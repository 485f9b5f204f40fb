package com.elnenor.commons.imageLoader

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import b3.m_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import h3.j_2
import java.util.Objects

/**
 * Throws before any lookup when the view has no context; otherwise it always returns a request
 * manager and falls back to the application context when nothing more specific is found.
 */
fun View.getRequestManager(): RequestManager {
    val context = context ?: throw NullPointerException(
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                "returns null (which usually occurs when getActivity() is called before the Fragment " +
                "is attached or after the Fragment is destroyed)."
    )
    val retriever = Glide.b(context).f
    Objects.requireNonNull(retriever)
    return if (j_2.h()) {
        retriever.f(context.applicationContext)
    } else {
        Objects.requireNonNull(context, "Unable to obtain a request manager for a view without a Context")
        val activity = m_2.a(context)
        if (activity != null) {
            if (activity is FragmentActivity) {
                val fragmentActivity = activity
                // Cleared before filling so the walk only sees fragments collected in this call,
                // and cleared again afterwards so no view or fragment stays referenced.
                retriever.f.clear()
                m_2.c(fragmentActivity.Z().O(), retriever.f)
                val activityRoot: View? = fragmentActivity.findViewById(android.R.id.content)
                var fragment: Fragment? = null
                // Walk up from this view until a fragment's root view is found
                var view: View = this
                // Stops at the activity content root, at the first view mapped to a fragment, or
                // when the parent is not a View.
                while (view != activityRoot) {
                    fragment = retriever.f.getOrDefault(view, null)
                    if (fragment != null || view.parent !is View) {
                        break
                    }
                    view = view.parent as View
                }
                retriever.f.clear()
                // With no enclosing fragment, the activity itself is passed instead.
                if (fragment == null) {
                    retriever.g(fragmentActivity)
                } else {
                    // Throws NullPointerException with this message when the fragment gives no
                    // context.
                    Objects.requireNonNull(
                        fragment.x(),
                        "You cannot start a load on a fragment before it is attached or after it is destroyed"
                    )
                    if (j_2.h()) {
                        retriever.f(fragment.x().applicationContext)
                    } else {
                        if (fragment.u() != null) {
                            retriever.w.a(fragment.u())
                        }
                        val manager: FragmentManager = fragment.w()
                        retriever.k(fragment.x(), manager, fragment, fragment.b0())
                    }
                }
            } else {
                // Same walk for activities that are not FragmentActivity, using platform
                // android.app.Fragment instances and the separate map g.
                retriever.g.clear()
                retriever.b(activity.fragmentManager, retriever.g)
                val activityRoot: View? = activity.findViewById(android.R.id.content)
                var frag: android.app.Fragment? = null
                var view: View = this
                while (view != activityRoot) {
                    frag = retriever.g.getOrDefault(view, null)
                    if (frag != null || view.parent !is View) {
                        break
                    }
                    view = view.parent as View
                }
                retriever.g.clear()
                if (frag == null) {
                    retriever.e(activity)
                } else {
                    // An unattached platform fragment is rejected here rather than falling back to
                    // the activity.
                    if (frag.activity == null) {
                        throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                    }
                    if (!j_2.h()) {
                        if (frag.activity != null) {
                            retriever.w.a(frag.activity)
                        }
                        val childFragmentManager = frag.childFragmentManager
                        retriever.d(frag.activity, childFragmentManager, frag, frag.isVisible)
                    } else {
                        retriever.f(frag.activity.applicationContext)
                    }
                }
            }
        } else {
            // No activity was found for this context, so the application context is used.
            retriever.f(context.applicationContext)
        }
    }
}
