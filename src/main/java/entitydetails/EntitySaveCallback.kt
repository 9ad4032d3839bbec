/*
 * Success handler for the gym load: EntityDetailsPresenter wraps it in a ConsumerObserver, and
 * each loaded GymSingle goes straight to the presenter's view.
 */
package entitydetails

import rs.pelveno.app.entities.models.GymSingle

internal class EntitySaveCallback(
    private val presenter: EntityDetailsPresenter
) : (GymSingle) -> Unit {

    override fun invoke(entity: GymSingle) {
        with(presenter) {
            view.showEntity(entity)
        }
    }
}
