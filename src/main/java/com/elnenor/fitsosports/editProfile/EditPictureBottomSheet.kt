/*
 * Shows a bottom sheet with delete, change-photo and cancel options, each wired to an
 * EditPictureClickListener that carries an option code. The delete option is hidden when the
 * stored preference says no profile picture exists. View lookups go through a per-view cache that
 * is emptied when the view is destroyed.
 */
package com.elnenor.fitsosports.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import app.profile.edit.EditPictureClickListener

class EditPictureBottomSheet : BaseBottomSheetProviderFragment() {

    // Looked-up views are kept until the view is destroyed
    private val sheetViewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * A null lookup is not remembered, because getOrPut treats a null value as missing, so the
     * next call looks the view up again.
     */
    private fun <T : View?> findViewCached(id: Int): T? {
        return sheetViewCache.getOrPut(id) {
            view?.findViewById<T>(id)
        } as? T
    }

    var listener: OptionClickListener? = null

    companion object {
        const val CHANGE_PHOTO_OPTION = 1
        const val CANCEL_OPTION = 2
    }

    interface OptionClickListener {
        fun onOptionSelected(option: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.edit_profile_bottom_sheet, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops a recreated view from getting views that belonged to the
        // destroyed layout.
        sheetViewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Delete passes the literal 0, which is neither of the two named option constants.
        findViewCached<ZTextView>(R.id.bottom_delete_photo)?.setOnClickListener(EditPictureClickListener(this, 0))
        findViewCached<ZTextView>(R.id.bottom_change_photo)?.setOnClickListener(EditPictureClickListener(this, CHANGE_PHOTO_OPTION))
        findViewCached<ZTextView>(R.id.bottom_cancel)?.setOnClickListener(EditPictureClickListener(this, CANCEL_OPTION))
        // The default of true keeps delete visible when the preference was never written.
        if(!PreferenceStore.getBoolean("userProfilePicExist",true)) {
            findViewCached<ZTextView>(R.id.bottom_delete_photo)?.visibility = View.GONE
        }
    }



}
