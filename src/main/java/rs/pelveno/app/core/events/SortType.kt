/*
 * Sort choices used by DoSortEvent and FilterActionComplete, including an explicit NOTHING.
 */
package rs.pelveno.app.core.events

enum class SortType {
    DISTANCE_SORT,
    RATING_SORT,
    NOTHING
}
