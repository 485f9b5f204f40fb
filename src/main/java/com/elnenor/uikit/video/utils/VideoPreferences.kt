/*
 * Shared observable for video settings, with one lazily created instance and two companion maps.
 * Only VideoPreferenceObserver instances may subscribe, and addObserver throws
 * IllegalArgumentException for any other observer. Sound state is read from the communicator's
 * VIDEO_SOUND_ENABLED preference, which defaults to false.
 */
package com.elnenor.uikit.video.utils

import uikitsetup.UiKitProvider
import java.util.HashMap
import java.util.Observable
import java.util.Observer

class VideoPreferences : Observable() {
    interface VideoPreferenceObserver : Observer

    class Marker internal constructor() {}
    class BooleanValue internal constructor(val enabled: Boolean) {}

    companion object {
        @get:JvmName("instanceLazy")
        val instance: VideoPreferences by lazy { SingletonHolder.instance }
        val booleanCache = HashMap<String, Boolean>()
        /** Videos seen in this session, by id. */
        val seenVideoMap = HashMap<String, Boolean>()

        /**
         * setChanged is protected in Observable, so these wrappers expose it; notifyObservers
         * sends nothing unless setChanged was called first.
         */
        fun markChanged(preferences: VideoPreferences) {
            preferences.setChanged()
        }

        fun getInstance(): VideoPreferences {
            return instance
        }

        fun isSoundEnabled(): Boolean =
            UiKitProvider.communicator?.getBooleanPreference("VIDEO_SOUND_ENABLED", false)!!

        /** Audio focus is requested only while sound is on. */
        fun isAudioFocusEnabled(): Boolean = isSoundEnabled()
    }

    override fun addObserver(o: Observer?) {
        require(o is VideoPreferenceObserver)
        super.addObserver(o as Observer?)
    }

    fun markChanged() = setChanged()

    object SingletonHolder {
        val instance = VideoPreferences()
    }
}
