/*
 * Sends the user to UserValidationActivity and finishes the current activity when validation is
 * needed. One function handles a first login and asks for a forced password update. The other
 * handles an unverified phone and passes along the phone details.
 */
package app.ui.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import rs.pelveno.app.login.models.User
import rs.pelveno.app.userValidation.ui.UserValidationActivity

public fun User.redirectIfFirstTime(activity: FragmentActivity): Boolean {
    // Only true counts, so a null isFirstTime returns false and causes no redirect.
    if (isFirstTime == true) {
        val intent = Intent(activity, UserValidationActivity::class.java)
        intent.putExtra("forcePwUpdate", true)
        activity.startActivity(intent)
        activity.finish()
        return true
    }
    return false
}

public fun User.redirectIfPhoneUnverified(activity: FragmentActivity) {
    // A missing member or a null isMobileValid also causes the redirect, and the prefix and number
    // then fall back to empty strings.
    if (member?.isMobileValid != true) {
        val intent = Intent(activity, UserValidationActivity::class.java)
        intent.putExtra("phoneValidationFragment", true)
        intent.putExtra("countryPrefix", member?.countryPrefix ?: "")
        intent.putExtra("phoneNumberMain", member?.phoneNumberMain ?: "")
        activity.startActivity(intent)
        activity.finish()
    }
}
