/*
 * Hosts LookingForBottomSheet: it reads a serializable "params" map from the intent extras and
 * passes it to the sheet under "extraParams".
 */
package com.elnenor.fitsosports.productSelection.view

import android.os.Bundle
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookings.selectMembers.view.LookingForBottomSheet

class LookingForActivity : BaseAppGarraniaActivity() {
    val params by lazy {
        // This is null when the extra is missing or is not a HashMap.
        intent.extras?.getSerializable("params") as? HashMap<String, Any>
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_members)
        val manager = supportFragmentManager
        val bundle = Bundle()
        bundle.putSerializable("extraParams", params)
        val sheet = LookingForBottomSheet()
        sheet.arguments = bundle
        // After a recreation the fragment manager restores the existing sheet, so showing it again
        // would stack a second one.
        if (savedInstanceState == null) sheet.show(manager, LookingForBottomSheet.TAG)
    }

    companion object
}
