package clicklisteners

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.profile2.UpdateProfilePictureFragment
import app.resetpassword.fragments.CallContactCenterFragment
import app.resetpassword.fragments.ForgotEmailFragment
import util.createImageChooserIntent
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import com.google.android.material.textfield.TextInputLayout
import passwordreset.ResetPasswordPresenter
import rs.pelveno.app.core.events.MoveContactMapEvent
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.profile.models.Office

/**
 * type picks the action, and target is cast to the matching class. A mismatched target throws
 * ClassCastException. Any type other than 1–6 is treated as the reset-password request.
 */
class ActionClickListener(val type: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // clears the text of the input
            // (the clear-text end icon of a TextInputLayout)
            1 -> {
                target as TextInputLayout
                val input = target.editText
                if (input != null) {
                    input.text?.clear()
                    target.refreshEndIconDrawableState()
                }
            }
            // toggles password visibility, keeping the cursor position
            // (the password-toggle end icon of a TextInputLayout)
            2 -> {
                target as TextInputLayout
                val input = target.editText
                if (input != null) {
                    // selectionEnd is -1 when the field has no selection, so the cursor is only
                    // restored when it is 0 or more.
                    val start: Int = input.selectionEnd
                    if (input.transformationMethod is PasswordTransformationMethod){
                        input.transformationMethod = null
                    } else {
                        input.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0) {
                        input.setSelection(start)
                    }
                    target.refreshEndIconDrawableState()
                }
            }
            // closes the hosting activity
            6 -> {
                target as CallContactCenterFragment
                target.activity?.finish()
            }
            // moves the contact map to the office
            4 -> {
                target as Office
                // An office without both coordinates posts nothing, so the map stays where it is.
                if (target.lat != null && target.lng != null) {
                    EventBus.getDefault().post(MoveContactMapEvent(target.lat, target.lng))
                }
            }
            // opens the image chooser for a profile picture
            5 -> {
                target as UpdateProfilePictureFragment
                val chooserIntent = createImageChooserIntent(target.activity!!)
                target.startActivityForResult(chooserIntent, target.pickImageRequestCode)
            }
            // dials the number shown in the clicked view
            3 -> {
                target as DetailsActivity
                val textView = v as TextView
                val callIntent = Intent(Intent.ACTION_DIAL)
                // The view's text is used as the number exactly as displayed.
                callIntent.data = Uri.parse("tel:" + textView.text)
                callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                target.startActivity(callIntent)
            }
            // sends the password reset request for the entered card number
            else -> {
                target as ForgotEmailFragment
                if (target.checkConnectionOrShowSnackbar(target.binding.root)) {
                    // When the connection check fails, nothing is sent and no toast is shown here.
                    if (target.binding.mInput.text.isNotEmpty()) {
                        val presenter = target.presenter as ResetPasswordPresenter
                        presenter.sendResetPassword(target.binding.mInput.text.toString())
                    } else {
                        target.activity?.let {
                            Toast.makeText(it, target.resources.getString(R.string.card_number_required), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
