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
import p5.f_2
import p5.v_2
import passwordreset.ResetPasswordPresenter
import rs.pelveno.app.core.events.MoveContactMapEvent
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.profile.models.Office

/**
 * type picks the action, and obj is cast to the matching class. A mismatched obj throws
 * ClassCastException. Any type other than 1–6 is treated as the reset-password request.
 */
class ActionClickListener(val type: Int, obj: Any?) : View.OnClickListener {

    val member = obj

    override fun onClick(v: View?) {
        when (type) {
            // clears the text of the input
            1 -> {
                member as f_2
                if (member.i != null) {
                    member.i.text?.clear()
                    member.q()
                }
            }
            // toggles password visibility, keeping the cursor position
            2 -> {
                member as v_2
                if (member.f != null) {
                    // selectionEnd is -1 when the field has no selection, so the cursor is only
                    // restored when it is 0 or more.
                    val start: Int = member.f.selectionEnd
                    if (member.f.transformationMethod is PasswordTransformationMethod){
                        member.f.transformationMethod = null
                    } else {
                        member.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0) {
                        member.f.setSelection(start)
                    }
                    member.q()
                }
            }
            // closes the hosting activity
            6 -> {
                member as CallContactCenterFragment
                member.activity?.finish()
            }
            // moves the contact map to the office
            4 -> {
                member as Office
                // An office without both coordinates posts nothing, so the map stays where it is.
                if (member.lat != null && member.lng != null) {
                    EventBus.getDefault().post(MoveContactMapEvent(member.lat, member.lng))
                }
            }
            // opens the image chooser for a profile picture
            5 -> {
                member as UpdateProfilePictureFragment
                val choserIntent = createImageChooserIntent(member.activity!!)
                member.startActivityForResult(choserIntent, member.requestCode)
            }
            // dials the number shown in the clicked view
            3 -> {
                member as DetailsActivity
                val textView = v as TextView
                val callIntent = Intent(Intent.ACTION_DIAL)
                // The view's text is used as the number exactly as displayed.
                callIntent.data = Uri.parse("tel:" + textView.text)
                callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                member.startActivity(callIntent)
            }
            // sends the password reset request for the entered card number
            else -> {
                member as ForgotEmailFragment
                if (member.isInputValid(member.binding.root)) {
                    // When isInputValid fails, nothing is sent and no toast is shown here.
                    if (member.binding.editTextResetPwCardNumber.text.isNotEmpty()) {
                        val presenter = member.presenter as ResetPasswordPresenter
                        presenter.sendResetPassword(member.binding.editTextResetPwCardNumber.text.toString())
                    } else {
                        member.activity?.let {
                            Toast.makeText(it, member.resources.getString(R.string.card_number_required), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
