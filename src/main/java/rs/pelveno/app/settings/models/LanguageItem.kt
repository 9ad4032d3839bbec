/*
 * Pairs an accept value with a name, and toString yields only the name.
 */
package rs.pelveno.app.settings.models

data class LanguageItem(
  val accept: String,
  val name: String
) {

  override fun toString(): String {
    return name
  }
}
