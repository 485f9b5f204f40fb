/*
 * Hosts one bottom sheet, chosen by the "fragment_type" extra set in start(). The "PARAMS" map
 * from the caller is passed on to the sheet as its "extraParams" argument. A missing or unknown
 * type falls back to CancellableSelectMemberSheet, which gets no arguments.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.elnenor.fitsosports.safetyInfo.informationFor.view.InformationForBottomSheet

class BaseSelectMembersActivity : BaseAppGarraniaActivity() {

    companion object {
        fun start(context: Context, params: HashMap<String, Any>, fragmentType: String) {
            val intent = Intent(context, BaseSelectMembersActivity::class.java)
            // A HashMap is Serializable, so it goes in as a Serializable extra and is read back
            // with getSerializable.
            intent.putExtra("PARAMS", params)
            intent.putExtra("fragment_type", fragmentType)
            context.startActivity(intent)
        }
    }

    private lateinit var fragmentManager: FragmentManager

    private val fragmentType by lazy {
        intent.extras?.getString("fragment_type")
    }

    @Suppress("UNCHECKED_CAST")
    val postbackParams: HashMap<String, Any>? by lazy {
        val data = intent.extras?.getSerializable("PARAMS")
        // The check can only see a raw HashMap, so the key and value types are assumed unchecked;
        // any other value gives null.
        return@lazy if (data is HashMap<*, *>) data as? HashMap<String, Any>
        else null
    }

    /**
     * Only the InformationForBottomSheet type reports a page type; every other type gives null.
     */
    override fun getPageType(): String? {
        return when (fragmentType) {
            "InformationForBottomSheet" -> "safety_info_list"
            else -> null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_members)

        StatusBarUtils.setStatusBarColor2(this, R.color.color_transparent)

        fragmentManager = supportFragmentManager
        val fragment = when (fragmentType) {
            "InformationForBottomSheet" -> {
                val args = Bundle()
                args.putSerializable("extraParams", postbackParams)
                InformationForBottomSheet().apply {
                    arguments = args
                }
            }
            "SelectBuddyBottomSheet" -> {
                val args = Bundle()
                args.putSerializable("extraParams", postbackParams)
                SelectBuddyBottomSheet().apply {
                    arguments = args
                }
            }
            else -> CancellableSelectMemberSheet()
        }
        // Every sheet is shown under the same tag, whatever its type.
        fragment.show(fragmentManager, "SelectBuddyBottomSheet")
    }
}
