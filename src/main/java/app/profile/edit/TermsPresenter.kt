/*
 * Terms presenter whose only state is a lateinit preferences field.
 */
package app.profile.edit

import android.content.SharedPreferences
import app.base.BasePresenter

class TermsPresenter(termsView: TermsView) : BasePresenter<TermsView>(termsView) {
    lateinit var prefs: SharedPreferences
}
