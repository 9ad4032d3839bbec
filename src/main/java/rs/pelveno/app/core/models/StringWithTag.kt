package rs.pelveno.app.core.models

/**
 * A class that represents a string with associated tag.
 */
class StringWithTag(val string: String, val tag: Int) {
    /**
     * Returns only the string, so the tag never shows wherever the object is displayed as text.
     */
    override fun toString(): String {
        return string
    }
}
