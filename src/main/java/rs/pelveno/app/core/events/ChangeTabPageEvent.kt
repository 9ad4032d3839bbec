package rs.pelveno.app.core.events

/**
 * Event that indicates a change of tab page
 */

class ChangeTabPageEvent(val tabIndex: Int)
