/*
 * Orders gyms by descending rating, parsing ratings as numbers and treating a null or empty rating
 * as 0.
 */
package app.renronex

import rs.pelveno.app.entities.models.Gym

class RatingComparator : Comparator<Gym> {

    override fun compare(g1: Gym, g2: Gym): Int {
        return compareValues(if (g2.rating.isNullOrEmpty()) 0.0 else g2.rating.toString().toDouble(), if (g1.rating.isNullOrEmpty()) 0.0 else g1.rating.toString().toDouble())
    }
}
