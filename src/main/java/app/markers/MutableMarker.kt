package app.markers

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Declares no members of its own; it only extends KMappedMarker as a distinct type.
 */
interface MutableMarker : KMappedMarker
