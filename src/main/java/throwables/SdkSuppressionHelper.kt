/*
 * Attaches one throwable to another as suppressed. Throwable.addSuppressed is only present from
 * API 19. When reflection finds an Android SDK level below that, the work falls back to
 * SuppressionHelper's own suppress. In every other case it calls addSuppressed directly, including
 * off Android.
 */
package throwables

import app.suppress.SuppressionHelper

open class SdkSuppressionHelper : SuppressionHelper() {
    final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        // For example, sdkInt 18 takes the parent path, while 19 or null uses addSuppressed.
        if (sdkInt != null && sdkInt < 19) {
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkVersion {
        // Read once via reflection; null when not on Android or the value is not positive
        @JvmField
        val sdkInt: Int? = run {
            try {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildClass.getField("SDK_INT")
                val sdkInt = sdkIntField.get(null)
                return@run if (sdkInt is Int) sdkInt else null
            } catch (e: Throwable) {
            }
            null
        }?.takeIf { it > 0 }
    }
}
