package rs.pelveno.app.core.events

/**
 * Constants to handle the event type
 */

enum class FilterType {MAP_FILTER, ENTITY_FILTER}
