package app.events

/**
 * Posted when a check-in screen closes; the scanner resumes its camera preview.
 */
class CheckInResetEvent
