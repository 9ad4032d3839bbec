/*
 * Immutable holder pairing a first and second value set at construction.
 */
package pair

import kc.b0_2
import kc.w

class Pair(val first: w, val second: b0_2)
