package app.renronex

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import rs.pelveno.app.entities.models.Gym

interface GymListView : MessageView, LoadingView, ViewContract {

    /**
     * Show list of gyms
     *
     * @param gyms List of gyms
     */
    fun showGyms(gyms: List<Gym>)

    /**
     * Called after favourite flags are changed in place on the same gym objects.
     */
    fun refreshGyms(gyms: List<Gym>)

    /**
     * Show gym details activity
     *
     * @param gym Gym
     */
    fun openGymDetails(gym: Gym)

    /**
     * Return default error message
     *
     * @return String
     */
    fun getDefaultErrorMessage(): String

    /** Redraws the screen; nothing to redraw by default. */
    fun refreshView() {}

}
