package rs.pelveno.app.core.events

/**
 * This event needs to handle both entity filters and map filters
 */

data class FilterActionComplete(val filterType: FilterType, val cityId: String = "", val areaName: String = "", val disciplineId: String = "", val sortType: SortType)
