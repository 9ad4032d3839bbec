/*
 * Resolves the link at click time from the presenter's preferences, so a link saved after the view
 * was built still opens.
 */
package app.common

import android.content.Intent
import android.net.Uri
import android.view.View
import app.profile.edit.TermsPresenter
import app.profile2.TermsFragment

/**
 * Opens a legal document of the terms screen: index 1 the privacy policy, 2 the terms of use. The link is the
 * one stored at login for the saved language ("_en" for "en", the native one otherwise); without one nothing opens.
 */
class LegalDocumentClickListener(private val lang: String?, private val index: Int, private val fragment: TermsFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Any index but 1, not only 2, falls to the terms key.
        val key = if (index == 1) "privacy_policy_url" else "terms_url"
        // Throws ClassCastException if the fragment's presenter is not a TermsPresenter.
        val prefs = (fragment.presenter as TermsPresenter).prefs
        val link = prefs.getString(if (lang == "en") key + "_en" else key, null) ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
