package com.elnenor.fitsosports.academy.baseClasses

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.baseClasses.view.ButtonFooterBinder
import com.elnenor.uikit.data.RequestUserData
import ui.callbacks.IdentifiableItem

class BaseMemberVM {
    class UserIdItem(private val userData: RequestUserData?) : IdentifiableItem {
        override fun getId(): String? {
            // Null when userData or its id is null.
            return userData?.id?.toString()
        }
    }
    internal object ParentUserId : () -> Int? {
        override fun invoke(): Int? {
            // Returns the stored 0 default when no id is saved, instead of treating it as absent.
            return PreferenceStore.getInt("userId", 0)
        }
    }
    internal object BottomButtonStateHandler : () -> ButtonFooterBinder? {
        override fun invoke(): ButtonFooterBinder? {
            // A new instance on every call.
            return ButtonFooterBinder()
        }
    }
}
