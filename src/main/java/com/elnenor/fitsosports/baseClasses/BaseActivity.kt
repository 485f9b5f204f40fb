/*
 * Base screen that inflates a data-binding layout from getLayoutId and then calls initViews. If
 * the framework's create or state restore throws, it reports the exception and launches Splash as
 * the root of a new task. Each resume registers InAppUpdateHelperImpl on this activity's lifecycle
 * and passes it a weak reference to the activity.
 */
package com.elnenor.fitsosports.baseClasses

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.app.view.Splash
import com.elnenor.fitsosports.inapp.update.InAppUpdateHelperImpl

import java.lang.ref.WeakReference

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    abstract fun getLayoutId(): Int
    abstract fun initViews()

    /**
     * Set in onCreate before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding

    fun getStringById(id: Int): String {
        return resources.getString(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
        } catch (exception: Exception) {
            CrashLogger.reportException(exception)

            // The clear-top, single-top and new-task flags bring Splash to the front of its task
            // and reuse an existing Splash at the top instead of stacking another one.
            val intent = Intent(this, Splash::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // This comes before initViews so that subclasses can read binding there.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId())
        initViews()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (exception: Exception) {
            CrashLogger.reportException(exception)
            val intent = Intent(this, Splash::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Empty default, so subclasses handle only the clicks they register.
     */
    override fun onClick(view: View) {

    }

    override fun onResume() {
        super.onResume()
        InAppUpdateHelperImpl.apply {
            lifecycle.addObserver(this)
            attach(WeakReference(this@BaseActivity))
        }
    }
}
