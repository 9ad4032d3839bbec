package rs.pelveno.app.entities.models

import json.JsonName

/**
 * total is always present, but score may be null.
 */
data class Comments(
    @JsonName(name = "total")
    val total: Int,
    @JsonName(name = "score")
    val score: Score?
)
