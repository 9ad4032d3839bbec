/*
 * Checks that two rating comparators and two distance comparators order gyms the same way. Ratings
 * sort highest first with an empty rating last, and distances sort nearest first with an unknown
 * distance ahead of every known one. Each test builds its gyms by copying one parsed template and
 * sorts the same list with each comparator in turn.
 */
package app.renronex

import json.JsonMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import rs.pelveno.app.entities.models.Gym

class GymComparatorsTest {
    /**
     * Parsed once from JSON so that every required Gym field has a value; the tests then vary only
     * name, rating and distance through copy.
     */
    private val base = JsonMapper.instance().adapter(Gym::class.java).fromJson(
        """{"id":0,"name":"","entity_uuid":"","is_popular":false,"rating":"","is_student":false,
           "address":{"country":"RS"},"disciplines":[],"photos":[],"dont_check_location":false}""")!!

    private fun gym(name: String, rating: String = "", distance: Double? = null) = base.copy(name = name, rating = rating, distance = distance)

    @Test
    fun ratingSortsHighestFirstAndCountsAnEmptyRatingAsZero() {
        val gyms = listOf(gym("none"), gym("low", "7.40"), gym("high", "9.10"), gym("mid", "8.6"))
        for (comparator in listOf(RatingComparator(), RatingSortComparator()))
            assertEquals(listOf("high", "mid", "low", "none"), gyms.sortedWith(comparator).map { it.name })
    }

    @Test
    fun distanceSortsNearestFirstAndAnUnknownDistanceBeforeAll() {
        val gyms = listOf(gym("far", distance = 60.2), gym("near", distance = 0.3), gym("unknown"))
        for (comparator in listOf(GymListPresenter.DistanceComparator(), GymListPresenter.FilteredDistanceComparator()))
            assertEquals(listOf("unknown", "near", "far"), gyms.sortedWith(comparator).map { it.name })
    }
}
