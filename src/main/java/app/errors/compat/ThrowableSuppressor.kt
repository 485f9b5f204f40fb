/*
 * Routes addSuppressed either to the base implementation or to the platform
 * Throwable.addSuppressed, depending on an Android SDK level read once by reflection.
 */
package app.errors.compat

import app.errors.base.SuppressionBase

open class ThrowableSuppressor : SuppressionBase() {
    override fun addSuppressed(self: Throwable, suppressed: Throwable) {
        // Only a known level below 19 uses the base path; an unknown level, such as on a plain
        // JVM, calls the platform method.
        if (SdkVersion.sdkInt != null && (SdkVersion.sdkInt ?: Int.MAX_VALUE) < 19) {
            super.addSuppressed(self, suppressed)
        } else {
            self.addSuppressed(suppressed)
        }
    }

    object SdkVersion {
        /**
         * Reads Build.VERSION.SDK_INT reflectively and treats zero or negative values as unknown.
         */
        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int)
                ?.takeIf { it > 0 }
        } catch (t: Throwable) {
            // Any lookup failure, such as a missing Build class, also yields null.
            null
        }
    }
}
