/*
 * A clickable span that sends the login activity's terms link to an ACTION_VIEW intent. It ignores
 * clicks while the link is null, and it draws as a link with the underline removed.
 */
package login

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import rs.pelveno.app.login.ui.LoginActivity

class TermsLinkSpan(val activity: LoginActivity) : ClickableSpan() {

    override fun onClick(textView: View) {
        activity.termsLink?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            activity.startActivity(intent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
