/*
 * Holds the single request code that location results come back under.
 */
package locationconfig

/**
 * Request codes under which location results return to their requester.
 */
object LocationRequestCodes {
    const val LOCATION = 1
}
