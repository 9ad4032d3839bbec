/*
 * Success consumer that passes the user to handleLoginSuccess.
 */
package app.login

import rs.pelveno.app.login.models.User

class UserLoginHandler(val presenter: LoginPresenter) : (User) -> Unit {

    override fun invoke(user: User) {
        presenter.handleLoginSuccess(user)
    }

}
