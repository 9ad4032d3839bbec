/*
 * Event carrying the code text that was read from an SMS.
 */
package rs.pelveno.app.core.events

class SmsCodeReadEvent(val code: String)
