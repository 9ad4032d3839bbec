package app.events

/**
 * Posted when a screen needs the device location; the map tab asks for the permission and starts
 * tracking.
 */
class LocationRequestEvent
