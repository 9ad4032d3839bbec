/*
 * Shows the terms screen: the fragment binds itself into the layout, gives TermsPresenter the
 * shared preferences and attaches a LegalDocumentClickListener to each of two items. Each listener
 * gets the stored acceptLanguage and a document index. Closing posts CloseCurrentFragmentEvent for
 * whatever handles fragment navigation, and onDestroyView lets the presenter clean up before the
 * base teardown.
 */
package app.profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.base.BaseFragment
import app.base.BasePresenter
import app.common.LegalDocumentClickListener
import app.databinding.SettingsBinding
import app.profile.edit.TermsPresenter
import app.profile.edit.TermsView
import app.util.getPrefs

import com.upgroup.upfit.R

import org.greenrobot.eventbus.EventBus

import rs.pelveno.app.core.events.CloseCurrentFragmentEvent

class TermsFragment : BaseFragment(), TermsView {


    companion object {
        const val FIRST_INDEX = 0
    }

    private lateinit var binding: SettingsBinding

    override fun createPresenter(): BasePresenter<*> {
        return TermsPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: (Bundle?)
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.terms_fragment, container, false)
        binding.terms = this

        (presenter as TermsPresenter).prefs = context!!.getPrefs()

        // Falls back to "ro" when no acceptLanguage has been stored.
        val lang = requireActivity().getPrefs().getString("acceptLanguage", "ro")

        // Item two opens document 2; item one opens FIRST_INDEX + 1, that is 0 + 1 = 1, so the
        // indexes here start at 1.
        binding.termsItemTwo.itemLayout.setOnClickListener(LegalDocumentClickListener(lang, 2, this))
        binding.termsItemOne.itemLayout.setOnClickListener(LegalDocumentClickListener(lang, FIRST_INDEX + 1, this))

        binding.version.text = "1.6"

        return binding.root
    }

    override fun closeFragment() {
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    // The screen loads nothing and shows no errors.
    override fun showError(message: String?) {}

    override fun showLoading() {}

    override fun hideLoading() {}




    override fun onDestroyView() {
        (presenter as TermsPresenter).onDestroy()
        super.onDestroyView()
    }
}
