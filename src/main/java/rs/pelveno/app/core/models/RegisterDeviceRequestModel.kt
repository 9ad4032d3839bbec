package rs.pelveno.app.core.models

import z7.j_2

/**
 * The uuid_device property is serialized under the key uuid, not its own name.
 */
data class RegisterDeviceRequestModel(
    @j_2(name = "os") val os: String,
    @j_2(name = "uuid") val uuid_device: String,
    @j_2(name = "version") val version: String
)
