/*
 * Exception with a fixed message asking for the bottom navigation fragment count to be updated.
 */
package rs.pelveno.app.core.exceptions

class NumberOfFragmentsNotMatchException : Exception("You must update count of bottom navigation fragments") {
}
