/*
 * Declares two empty classes, w and b0_2, with no members.
 */
package kc

// The two OkHttp types pair.Pair holds. Nothing constructs or reads a Pair, so no build or run shows
// which OkHttp classes they are, and they declare nothing.

class w

class b0_2
