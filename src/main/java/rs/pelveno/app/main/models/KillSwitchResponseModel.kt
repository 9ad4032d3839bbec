/*
 * Moshi maps the reply's min_versions object here; null when it is absent.
 */
package rs.pelveno.app.main.models

import com.squareup.moshi.Json

data class KillSwitchResponseModel(@Json(name = "min_versions") val minVersions: MinVersions?)
