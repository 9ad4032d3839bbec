/*
 * Routes a check-in reply to the view. When status and access are both true, it shows the response
 * and posts the member's balance on the event bus. In every other case it shows the reply's
 * message, or an empty string if there is none.
 */
package app.main.rx

import app.events.BalanceUpdatedEvent
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.checkin.models.CheckInResponse

internal class CheckInResponseHandler(val presenter: CheckInResultPresenter) :
    Function1<CheckInResponse, Unit> {
    override fun invoke(response: CheckInResponse) {
        if (response.status) {
            if (response.hasAccess) {
                presenter.view.showCheckInResponse(response)
                EventBus.getDefault().post(BalanceUpdatedEvent(response.member!!.balance))
            } else {
                presenter.view.showCheckInError(response.message ?: "")
            }
        } else {
            presenter.view.showCheckInError(response.message ?: "")
        }
    }
}
