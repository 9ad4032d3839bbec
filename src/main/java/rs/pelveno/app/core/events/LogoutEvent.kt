/*
 * Event class with no fields, so its type is the only signal.
 */
package rs.pelveno.app.core.events

class LogoutEvent
