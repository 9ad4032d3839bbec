package app.markers

/**
 * Declares no members of its own; it only extends MappedMarker as a distinct type.
 */
interface MutableMarker : MappedMarker
