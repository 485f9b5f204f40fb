/*
 * Supplies a Random chosen by Android SDK level. It uses b_2 below level 24 and
 * ThreadLocalRandomSource otherwise, including when the level cannot be read.
 */
package app.random

import app.errors.compat.ThrowableSuppressor
import kotlin.random.Random
import kotlin.random.b_2
import util.random.ThreadLocalRandomSource

open class SdkAwareRandomSource : ThrowableSuppressor() {
    override fun createRandom(): Random {
        return if (SdkVersion.sdkInt?.let { it < 24 } == true) {
            b_2()
        } else {
            ThreadLocalRandomSource()
        }
    }

    object SdkVersion {
        // Read once by reflection; null when unavailable or not positive
        @JvmField
        val sdkInt: Int? = (try {
            // Where this class does not exist, the lookup throws and yields null.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { it > 0 }
    }
}
