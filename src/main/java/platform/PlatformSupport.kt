/*
 * Exposes one SdkSuppressionHelper, created when the object first loads, as a static field.
 */
package platform

import app.suppress.SuppressionHelper
import throwables.SdkSuppressionHelper

/**
 * The platform's helper implementation (suppression, the default random source), chosen once.
 */
object PlatformSupport {
    @JvmField
    val instance: SuppressionHelper = SdkSuppressionHelper()
}
