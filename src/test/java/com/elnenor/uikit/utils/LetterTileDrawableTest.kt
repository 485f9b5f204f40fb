/*
 * Checks that drawLetterTile takes its colour from the letter_tile_colors array by the key, not
 * the name. The index is abs(hashCode) mod 13, compared with the tile's pixel at (1,1).
 */
package com.elnenor.uikit.utils

import android.app.Application
import com.elnenor.fitsosports.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes getPixel return the colour that was actually drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class LetterTileDrawableTest {

    @Test
    fun tileTakesTheAppsColourForItsKey() {
        val context: Application = RuntimeEnvironment.getApplication()
        val tiles = context.resources.obtainTypedArray(R.array.letter_tile_colors)
        val tile = LetterTileDrawable(context).drawLetterTile("asha", "member-7", 48, 48)
        assertEquals(tiles.getColor(Math.abs("member-7".hashCode()) % 13, 0), tile.getPixel(1, 1))
        // The TypedArray is recycled only after the compared colour has been read.
        tiles.recycle()
    }
}
