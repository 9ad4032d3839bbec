/*
 * Runs the main screen: a five-page view pager switched by a bottom navigation bar, plus dialogs
 * for updated terms, app-update warnings and kill notices, and a press-back-twice-to-exit prompt.
 * onCreate builds the tab items from TabMenuHolder's menu. It then fills DetailsPagerAdapter with
 * new fragments, or after recreation with the fragments found by the tags onSaveInstanceState
 * wrote. Last it asks MainPresenter to load settings, kill-switch data, the current user and
 * disciplines. showTerms and showKillSwitch implement MainView and build dialogs from the data
 * passed in. Pages change from the bottom bar through onTabSelected and from EventBus
 * ChangeTabPageEvent, which is delivered only between onStart and onStop.
 */
package rs.pelveno.app.main.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.android.material.snackbar.SnackbarContentLayout
import com.upgroup.upfit.R
import app.base.BaseActivity
import app.base.BaseViewPresenter
import app.checkin.barcode.CheckInFragment
import app.checkin.barcode.KillSwitchListener
import app.databinding.MainNavBaseBinding
import app.entities.EntitiesFragment
import app.entities.EntityMapFragment
import app.listeners.DismissOrLogoutListener
import app.listeners.MainDialogListener
import app.listeners.PolicyAcceptListener
import app.listeners.TermsLinkListener
import app.base.LoadingView
import app.main.MainPresenter
import app.main.MainView
import app.main.adapter.DetailsPagerAdapter
import app.main.model.FragmentEntry
import app.profile2.ProfileContainerFragment
import app.tabs.TabMenuHolder
import favourites.FavouritesFragment
import io.reactivex.internal.disposables.DisposableHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.pelveno.app.core.events.ChangeTabPageEvent
import rs.pelveno.app.core.exceptions.NumberOfFragmentsNotMatchException
import rs.pelveno.app.main.models.KillSwitchResponseModel
import rs.pelveno.app.main.models.SettingsData

/**
 * The presenter is created as a MainPresenter, so the casts to MainPresenter in this class hold.
 */
class MainActivity : BaseActivity(), MainView, LoadingView, AHBottomNavigation.OnTabSelectedListener {
    /**
     * Created lazily on the first back press and kept, so later presses can test whether the same
     * snackbar is still shown.
     */
    private var exitSnackbar: Snackbar? = null
    private lateinit var pagerAdapter: DetailsPagerAdapter
    private lateinit var binding: MainNavBaseBinding

    override fun createPresenter(): BaseViewPresenter<*> {
        return MainPresenter(this)
    }

    /**
     * Opens the app's store listing through the market scheme; if no activity handles that URI, it
     * falls back to the web listing for the same package name.
     */
    fun handleDialogConfirm() {
        val appPackageName = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Loading state is not shown on this screen; both LoadingView callbacks do nothing.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showTerms(
        settings: SettingsData
    ) {
        // The stored "terms_version" is compared with the server's tos version to decide whether
        // the terms dialog is needed.
        val preferences = (presenter as MainPresenter).preferences
        // A stored 0 means no version saved yet: the current server version is saved, so on that
        // run the check below compares equal values and no dialog appears.
        if (preferences.getFloat(
                "terms_version",
                0f
            ) == 0f
        ) {
            val termsVersion = settings.tos.terms_version.toFloat()
            preferences.edit().putFloat("terms_version", termsVersion).apply()
        }
        // Only a server version strictly greater than the saved one shows the dialog, e.g. saved
        // 2.0 and server 3.0; an equal or lower server version shows nothing.
        if (preferences.getFloat(
                "terms_version",
                0f
            ) < settings.tos.terms_version.toFloat()
        ) {
            val dialogView =
                layoutInflater.inflate(R.layout.terms_dialog_content_layout, null)
            val termsLink = dialogView.findViewById<TextView>(R.id.tv_terms_url_dialog)
            // The language key defaults to "ro" when unset; the empty fallback applies only when a
            // null value is read.
            val lang = preferences.getString("acceptLanguage", "ro") ?: ""
            termsLink.setOnClickListener(
                TermsLinkListener(
                    lang,
                    settings,
                    this
                )
            )
            // Not cancelable, so the dialog closes only through the accept or the negative button
            // and their listeners.
            AlertDialog.Builder(this)
                .setTitle(R.string.terms_dialog_title)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.permission_accept_button_title,
                    PolicyAcceptListener(
                        this,
                        settings
                    )
                )
                .setNegativeButton(
                    R.string.alert_dialog_negative_button_title,
                    DismissOrLogoutListener(
                        1
                    )
                )
                .show()
        }
    }

    override fun context(): Context {
        return this
    }

    /**
     * Runs on the main thread because it changes views; it is only called while the activity is
     * registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTabPage(event: ChangeTabPageEvent) {
        // The pager and the bottom bar are both set, so the highlighted tab matches the shown
        // page.
        binding.viewPager.currentItem = event.tabIndex
        binding.bottomNavigation.currentItem = event.tabIndex
    }

    override fun showKillSwitch(killSwitchResponseModel: KillSwitchResponseModel) {
        // Parses the activation date as a date only, so it becomes midnight in the device's
        // default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = Date()


        // Null when the model, its minVersions or its activationDate is null.
        val activateDate: Date? =
            killSwitchResponseModel.minVersions?.activationDate?.let { dateFormat.parse(it) }
        // only minimum versions above 9 show the dialog
        val updateRequired =
            (killSwitchResponseModel.minVersions?.minVersion ?: 0) > 9
        if (!updateRequired) return
        val message: String
        val updateButton: String
        val negativeButton: String
        val negativeListener: DialogInterface.OnClickListener
        val positiveListener: MainDialogListener
        // A missing activation date counts as Long.MAX_VALUE, so the warning branch is taken.
        // Before the activation midnight the warning message is used; from that moment on the kill
        // message is used.
        if (currentDate.time < (activateDate?.time ?: Long.MAX_VALUE)
        ) {
            message = killSwitchResponseModel.minVersions?.warningMessage ?: ""
            updateButton = resources.getString(R.string.KillSwitch_Alert_update)
            negativeButton = resources.getString(R.string.KillSwitch_Alert_ok)
            negativeListener = DismissOrLogoutListener(0)
            positiveListener = MainDialogListener(
                0,
                this
            )
        } else {
            // The kill branch swaps in the kill-specific negative button text and a
            // KillSwitchListener instead of a DismissOrLogoutListener.
            message = killSwitchResponseModel.minVersions?.killMessage ?: ""
            updateButton = resources.getString(R.string.KillSwitch_Alert_update)
            negativeButton = resources.getString(R.string.kill_switch_negative_kill_button)
            negativeListener =
                KillSwitchListener(
                    1,
                    this
                )
            positiveListener = MainDialogListener(
                1,
                this
            )
        }
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.kill_switch_title)
        alertDialog.setMessage(message)
        // Not cancelable, so back or an outside tap cannot close it; only its two buttons can.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(
            updateButton,
            positiveListener
        )
        alertDialog.setNegativeButton(negativeButton, negativeListener)
        alertDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val currentPage = binding.viewPager.currentItem

        // The pager index is used directly as the index into the adapter's entries.
        val entry = pagerAdapter.entries[currentPage]
        val fragment = entry.fragment

        // When the page is added and its child back stack is not empty, back pops that stack and
        // the activity neither exits nor shows the snackbar.
        if (fragment.isAdded) {
            // Child fragments of the current page are on that page's own back stack; back pops one
            // entry from it before any exit handling.
            val count = fragment.childFragmentManager.backStackEntryCount
            if (count > 0) {
                fragment.childFragmentManager.popBackStack()
                return
            }
        }
        if (exitSnackbar == null) {
            val snackbar = Snackbar.make(
                binding.coordinator, resources.getString(R.string.app_exit_label),
                Snackbar.LENGTH_LONG
            )
            val orangeColor = ContextCompat.getColor(this, R.color.orange)
            ((snackbar.view as SnackbarLayout).getChildAt(0) as SnackbarContentLayout)
                .actionView.setTextColor(orangeColor)
            exitSnackbar = snackbar
        }
        // Exit on a second press: the first press only shows the snackbar; a press while it is
        // still shown, within LENGTH_LONG, calls super and leaves the activity.
        if (exitSnackbar?.isShown == true) {
            super.onBackPressed()
        }
        exitSnackbar?.show()
    }

    /**
     * Order matters: the adapter must hold its entries before it is set on the pager, and the
     * presenter loads start only after the views are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        val tabMenuHolder = TabMenuHolder(this)
        // Reuses the holder's tab list after clearing it, or creates one and stores it in the
        // holder, so the holder and this method share the same list.
        val items = tabMenuHolder.tabs?.apply { clear() }
            ?: ArrayList<AHBottomNavigationItem>().also { tabMenuHolder.tabs = it }
        val menu = tabMenuHolder.menu
        if (menu != null) {
            // Builds one bottom tab per menu item, in menu order; if the holder has no menu, the
            // bottom bar keeps the items it already has.
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                val title = "${menuItem.title}"
                val drawable = menuItem.icon

                val tabItem = AHBottomNavigationItem(title, drawable)
                items.add(tabItem)
            }
            binding.bottomNavigation.removeAllItems()
            binding.bottomNavigation.addItems(items)
        }

        binding.bottomNavigation.run {
            accentColor = (Color.parseColor(
                this@MainActivity.resources.getString(R.color.orange)
            ))
            setBehaviorTranslationEnabled(false)
        }

        binding.viewPager.setPagingEnabled(false)
        // With five pages, a limit of 4 keeps every page's fragment alive, so switching tabs does
        // not recreate them.
        binding.viewPager.offscreenPageLimit = 4
        pagerAdapter =
            DetailsPagerAdapter(
                supportFragmentManager
            )

        // Fresh start: pages are map, entities, favourites, check-in and profile, at indices 0 to
        // 4, matched to tab positions by index.
        if (savedInstanceState == null) {
            val profileFragment = ProfileContainerFragment()
            val entitiesFragment = EntitiesFragment()
            val mapFragment = EntityMapFragment()
            val favouritesFragment = FavouritesFragment()
            val checkInFragment = CheckInFragment()

            pagerAdapter.entries.add(
                FragmentEntry(
                    mapFragment,
                    ""
                )
            )
            pagerAdapter.entries.add(
                FragmentEntry(
                    entitiesFragment,
                    ""
                )
            )
            pagerAdapter.entries.add(
                FragmentEntry(
                    favouritesFragment,
                    ""
                )
            )
            pagerAdapter.entries.add(
                FragmentEntry(
                    checkInFragment,
                    ""
                )
            )
            pagerAdapter.entries.add(
                FragmentEntry(
                    profileFragment,
                    ""
                )
            )
        } else {

            // After recreation the fragment manager has already restored the fragments; the tags
            // saved under "First" to "Fifth" find them so the adapter keeps the same order.
            val first = savedInstanceState.get("First")
            val second = savedInstanceState.get("Second")
            val third = savedInstanceState.get("Third")
            val fourth = savedInstanceState.get("Fourth")
            val fifth = savedInstanceState.get("Fifth")

            if (first != null) pagerAdapter.entries.add(
                FragmentEntry(
                    supportFragmentManager.findFragmentByTag(first as String)!!,
                    ""
                )
            )

            if (second != null) pagerAdapter.entries.add(
                FragmentEntry(
                    supportFragmentManager.findFragmentByTag(second as String)!!,
                    ""
                )
            )


            if (third != null) pagerAdapter.entries.add(
                FragmentEntry(
                    supportFragmentManager.findFragmentByTag(third as String)!!,
                    ""
                )
            )

            if (fourth != null) pagerAdapter.entries.add(
                FragmentEntry(
                    supportFragmentManager.findFragmentByTag(fourth as String)!!,
                    ""
                )
            )

            if (fifth != null) pagerAdapter.entries.add(
                FragmentEntry(
                    supportFragmentManager.findFragmentByTag(fifth as String)!!,
                    ""
                )
            )

        }

        binding.viewPager.adapter = pagerAdapter
        // Set after the adapter so a tab selection always has pages to move to.
        binding.bottomNavigation.setOnTabSelectedListener(this)

        (presenter as MainPresenter).run {
            loadSettings()
            loadKillSwitch()
            fetchCurrentUser()
            loadDisciplines()
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.dark_gray)   //status bar or the time bar at the top
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.app_background)
        }
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        // The tab position is used as the pager index; reselecting the current tab changes
        // nothing, and returning true tells the bar to accept the selection.
        if (!wasSelected) binding.viewPager.currentItem = position
        return true
    }

    override fun onDestroy() {
        (presenter as MainPresenter).subscription?.let { DisposableHelper.dispose(it) }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (binding.viewPager != null) {
            // The restore in onCreate reads exactly five tagged entries, so any other page count
            // throws here instead of saving a partial state.
            if (pagerAdapter.count != 5)
                throw NumberOfFragmentsNotMatchException()
            // Fragment tags are saved rather than the fragments themselves; onCreate uses them to
            // find the restored instances.
            outState.putString("First", pagerAdapter.entries[0].fragment.tag)
            outState.putString("Second", pagerAdapter.entries[1].fragment.tag)
            outState.putString("Third", pagerAdapter.entries[2].fragment.tag)
            outState.putString("Fourth", pagerAdapter.entries[3].fragment.tag)
            outState.putString("Fifth", pagerAdapter.entries[4].fragment.tag)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The check prevents a second register call, which EventBus rejects for a subscriber
        // already registered.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop means ChangeTabPageEvent posts are not handled while the
        // activity is stopped.
        if (EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().unregister(this)
    }
}
