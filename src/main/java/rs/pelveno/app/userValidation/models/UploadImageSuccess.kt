/*
 * Holds the image name that Moshi reads from the JSON field image_name.
 */
package rs.pelveno.app.userValidation.models

import com.squareup.moshi.Json

data class UploadImageSuccess(
  @Json(name = "image_name")
  val imageName: String,
)
