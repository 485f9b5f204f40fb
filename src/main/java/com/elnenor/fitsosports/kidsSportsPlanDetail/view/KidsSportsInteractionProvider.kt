package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.SnippetInteractionProvider

/**
 * Binds SnippetInteractionProvider to the activity under the key "key_garrania_kids_sports".
 */
class KidsSportsInteractionProvider(activity: FragmentActivity) :
    SnippetInteractionProvider(activity, "key_garrania_kids_sports")
