/*
 * Carries a FragmentScreen value plus an optional payload that defaults to null.
 */
package rs.pelveno.app.core.events

import app.navigation.FragmentScreen

class OpenCertainFragmentEvent(val fragmentType: Enum<FragmentScreen>, val payload: Any? = null)
