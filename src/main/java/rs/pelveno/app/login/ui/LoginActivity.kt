/*
 * Runs the login screen: on creation it either refreshes a stored session's user from the server
 * or routes that stored user onward, then always requests settings and builds the two consent
 * checkbox labels. Submitting checks connectivity, both consents and both fields, then sends the
 * email and a Base64 password through LoginApi. When showLoginSuccess is called, registerDevice
 * sends a device id and keeps three navigation flags in fields. showDeviceRegistered or
 * showRegisterDeviceFailed later reads those flags, and navigateAfterLogin opens MainActivity or
 * UserValidationActivity. Every request writes its observer into the presenter's single
 * loginDisposable, which onDestroy disposes together with userRefresh.
 */
package rs.pelveno.app.login.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import api.DeviceApi
import app.base.BaseActivity
import app.base.BaseViewPresenter
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.upgroup.upfit.R
import app.databinding.LoginFormBaseBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import json.JsonMapper
import login.PrivacyLinkSpan
import login.TermsLinkSpan
import app.login.DeviceRegisterErrorHandler
import app.login.DeviceRegisterSuccessHandler
import app.login.HttpErrorHandler
import app.login.LoginPresenter
import app.login.LoginView
import login.HideLoadingAction
import app.login.SettingsSaveHandler
import app.login.StackTracePrinter
import app.login.UnknownErrorHandler
import app.login.UserLoginHandler
import rs.pelveno.app.core.models.RegisterDeviceRequestModel
import rs.pelveno.app.login.models.LoginRequestModel
import rs.pelveno.app.login.models.User
import rs.pelveno.app.main.models.Settings
import rs.pelveno.app.main.ui.MainActivity
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity
import rs.pelveno.app.userValidation.ui.UserValidationActivity
import app.main.rx.CompletionHandler
import app.main.rx.ErrorConsumer
import settingsapi.SettingsApi
import app.api.LoginApi
import app.ui.util.hideKeyboard
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar

class LoginActivity : BaseActivity(), LoginView {

    // Navigation flags remembered until the device registration finishes
    var uploadPending = false
    var passwordUpdatePending = false
    var phoneValidationPending = false
    /**
     * Set at the start of onCreate, before any listener or loading call that reads it.
     */
    lateinit var binding: LoginFormBaseBinding
    /**
     * Filled by showSettings, by language, together with termsLink; null until showSettings runs.
     */
    var privacyPolicyLink: String? = null
    var termsLink: String? = null
    // The stored session's user refresh: the settings request replaces it in loginDisposable.
    private var userRefresh: Disposable? = null

    /**
     * binding is set first because every later step reads it. When the stored-session branch calls
     * navigateAfterLogin, that method calls finish(), yet the rest of onCreate still runs. The
     * listeners, the settings request and the checkbox labels are still set up, and onDestroy then
     * disposes the stored handles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login) as LoginFormBaseBinding
        val presenter: LoginPresenter = presenter as LoginPresenter

        val preferences = presenter.prefs
        // Defaults to false, so without a stored flag only the form and the settings request are
        // set up.
        val isUserLoggedIn = preferences.getBoolean("is_user_logged_in",false)

        if (isUserLoggedIn) {
            val userPrefs: String? = preferences.getString("user_prefs", "{}")
            val userData: User? = JsonMapper.instance().adapter(User::class.java).fromJson(userPrefs)
            // Defaults to true, so a session without this flag is refreshed from the server rather
            // than routed on stored data; userData then goes unused.
            if (preferences.getBoolean("is_need_refresh_user_data", true)) {
                presenter!!.view.showLoading()

                val userRequest = presenter!!.appServiceClient.retrofit
                    .create(LoginApi::class.java)
                    .getUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally(HideLoadingAction(presenter, 2))
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second. Here UserLoginHandler receives the fetched user and UnknownErrorHandler
                // any failure. The position decides the role, not the wrapper class names, and the
                // same holds for the settings, login and register observers below.
                val userObserver = ConsumerSingleObserver(
                    ErrorConsumer(UserLoginHandler(presenter), 8),
                    CompletionHandler(UnknownErrorHandler(presenter), 8)
                )
                userRequest.subscribe(userObserver)
                // Each request stores its handle in this one field, replacing the previous one;
                // onDestroy disposes the handle stored last and this refresh.
                presenter!!.loginDisposable = userObserver
                userRefresh = userObserver
            } else {
                // Example: a stored member with isMobileValid false, avatar "" and isFirstTime
                // null gives phoneValidation true, avatarMissing true and shouldUpdatePassword
                // false. UserValidationActivity then opens with the upload and phone extras. A
                // null userData or member counts as phone not valid and avatar missing.
                val phoneValidation: Boolean = !(userData?.member?.isMobileValid ?: false)
                val avatar: String? = userData?.member?.avatar
                val avatarMissing: Boolean = avatar == null || avatar.isEmpty()
                val shouldUpdatePassword: Boolean = userData?.isFirstTime ?: false
                navigateAfterLogin(phoneValidation, avatarMissing, shouldUpdatePassword)
            }


        }

        // Binds the ButterKnife views and listeners of this activity
        // (by hand: no annotation processor builds ButterKnife's binder here)
        binding.mSubmitButton.setOnClickListener { login() }
        findViewById<View>(R.id.text_view_forgot_password).setOnClickListener { forgotPw() }
        binding.checkBoxTerms.setOnCheckedChangeListener { _, _ -> onTermsOfConditionsStatusChanged() }
        binding.checkBoxPp.setOnCheckedChangeListener { _, _ -> onPolicyStatusChanged() }

        // Sign-in options based on the defaults, requesting an ID token for the server client id
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        // The layout has no Google button, so nothing starts this client's sign-in intent; its
        // result would come back to onActivityResult (request 245).
        GoogleSignIn.getClient(this, gso)

        // This class's showLoading also hides both consent checkboxes through setTermsLoading
        // until hideLoading runs.
        presenter.view.showLoading()
        val settingsRequest = presenter.appServiceClient.retrofit
            .create(SettingsApi::class.java)
            .getSettings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally(HideLoadingAction(presenter, 1))
        val settingsObserver = ConsumerSingleObserver(
            CompletionHandler(SettingsSaveHandler(presenter), 7),
            ErrorConsumer(StackTracePrinter, 7)
        )
        settingsRequest.subscribe(settingsObserver)
        presenter.loginDisposable = settingsObserver

        val termsLabel = resources.getString(R.string.toc_label)
        val termsBaseText = resources.getString(R.string.toc_check_box_label)
        val termsText = "$termsBaseText $termsLabel" // Adaugăm un spațiu între cele două texte
        val termsSpannable = SpannableString(termsText)
        val termsSpan = TermsLinkSpan(this)
        // The span starts at the inserted space and ends at the text's length, so it covers the
        // space plus the label. With a 10-character base and a 5-character label the text has 16
        // characters and the span runs from 10 to 16.
        val termsStart = termsBaseText.length
        val termsEnd = termsBaseText.length + termsLabel.length + 1 // Adăugăm 1 pentru a include spațiul

        // setSpan throws IndexOutOfBoundsException for bounds outside the text. The catch lets the
        // label show without a link instead of ending onCreate.
        try {
            termsSpannable.setSpan(
                termsSpan,
                termsStart,
                termsEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        binding!!.checkBoxTerms.text = termsSpannable
        // LinkMovementMethod routes taps on the text to the clickable span; without it the span
        // would not react.
        binding!!.checkBoxTerms.movementMethod = LinkMovementMethod.getInstance()

        val privacyLabel = resources.getString(R.string.pp_label)
        // Uses the same base text as the terms checkbox; only the appended label and the span
        // class differ.
        val privacyBaseText = resources.getString(R.string.toc_check_box_label)
        val privacyText = "$privacyBaseText $privacyLabel" // Adaugăm un spațiu între cele două texte
        val privacySpannable = SpannableString(privacyText)
        val privacySpan = PrivacyLinkSpan(this)
        val privacyStart = privacyBaseText.length
        val privacyEnd = privacyBaseText.length + privacyLabel.length + 1

        try {
            privacySpannable.setSpan(
                privacySpan,
                privacyStart,
                privacyEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        binding!!.checkBoxPp.text = privacySpannable
        binding!!.checkBoxPp.movementMethod = LinkMovementMethod.getInstance()


        // setAutofillHints exists only from API 26, hence the check; older devices get no hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding!!.mEmailInput.setAutofillHints("emailAddress")
            binding!!.mPasswordInput.setAutofillHints("password")
        }
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Builds the presenter that every method here casts to LoginPresenter, passing this view and
     * the resources.
     */
    public override fun createPresenter(): BaseViewPresenter<*> {
        return LoginPresenter(this, this.resources)
    }

    /**
     * Consent is checked before the fields. Each unticked box gets an empty error text and focus,
     * and then one toast appears; if both are unticked, the privacy box ends with focus because it
     * is handled last. A request goes out only when both boxes are ticked and email and password
     * are non-empty.
     */
    @OnClick
    internal fun login() {
        val isConnected = checkConnectionOrShowSnackbar(binding!!.loginActivityRoot)
        if(isConnected){
            var isTermsOfConditionAccepted = binding!!.checkBoxPp.isChecked && binding!!.checkBoxTerms.isChecked
            if(!binding!!.checkBoxTerms.isChecked){
                binding!!.checkBoxTerms.hideKeyboard()
                binding!!.checkBoxTerms.error = ""
                binding!!.checkBoxTerms.requestFocus()
            }
            if(!binding!!.checkBoxPp.isChecked){
                binding!!.checkBoxPp.hideKeyboard()
                binding!!.checkBoxPp.error = ""
                binding!!.checkBoxPp.requestFocus()
            }

            if(!isTermsOfConditionAccepted){
                val errorMessage = resources.getString(R.string.alertLogin_invalidTOC)
                Toast.makeText(this,errorMessage, Toast.LENGTH_LONG).show()
            }

            val requiredFields = binding!!.mEmailInput.text.toString().isNotEmpty() && binding!!.mPasswordInput.text.toString().isNotEmpty()
            // This toast appears only once consent is given, so a user missing both consent and
            // fields sees only the consent toast.
            if(isTermsOfConditionAccepted && !requiredFields){
                val errorMessage = resources.getString(R.string.fields_required)
                Toast.makeText(this,errorMessage, Toast.LENGTH_LONG).show()
                isTermsOfConditionAccepted = false
            }
            if(isTermsOfConditionAccepted && requiredFields){

                val presenter: LoginPresenter = presenter as LoginPresenter

                var email = binding!!.mEmailInput.text.toString()
                var password = binding!!.mPasswordInput.text.toString()
                // The password is encoded as UTF-8 and then Base64 with the DEFAULT flag, which
                // ends the output with a line feed; "abc" is sent as "YWJj\n". The email is sent
                // as typed.
                var passwordBytes = password.toByteArray(StandardCharsets.UTF_8)
                var encodedPassword =   Base64.encodeToString(passwordBytes, Base64.DEFAULT);
                presenter.view.showLoading()

                val loginRequest = presenter.appServiceClient.retrofit
                    .create(LoginApi::class.java)
                    .login(LoginRequestModel(email, encodedPassword, "login"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally(HideLoadingAction(presenter, 1))
                val loginObserver = ConsumerSingleObserver(
                    ErrorConsumer(presenter.userLoginCallback, 6),
                    CompletionHandler(HttpErrorHandler(presenter), 6)
                )
                loginRequest.subscribe(loginObserver)
                presenter.loginDisposable = loginObserver
                // Disabled after subscribing so a second tap cannot start another login.
                // showLoginSuccess, showError and both device-registration callbacks enable it
                // again.
                binding!!.mSubmitButton.isEnabled = false
            }
        }
    }

    /**
     * Picks the device id: ANDROID_ID when it is non-empty, otherwise the hardware serial
     * (getSerial from API 26, the SERIAL field below that), or "" if that is null. The id and the
     * three flags go to registerDevice, and navigation waits until that request ends.
     */
    override fun showLoginSuccess(message: String, showPhoneValidation: Boolean, avatarMissing: Boolean, shouldUpdatePassword: Boolean) {
        val androidID: String? = android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        if(androidID == null || androidID.isEmpty()){
            val serial  = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else {
                Build.SERIAL
            }) ?: ""

            Log.i("AndroidIdSerial", serial)
            registerDevice(serial, showPhoneValidation, avatarMissing, shouldUpdatePassword, message)
        } else {
            registerDevice(androidID, showPhoneValidation, avatarMissing, shouldUpdatePassword, message)
        }

        // Re-enabled at once, while the device registration is still running.
        binding!!.mSubmitButton.isEnabled = true
    }

    override fun hideLoading() {
        hideProgressBar(binding!!.progressBar)
        setTermsLoading(false)
    }

    override fun showLoading() {
        showProgressBar(binding!!.progressBar)
        setTermsLoading(true)
    }

    /**
     * Goes straight to MainActivity only when all three flags are false. Otherwise a single
     * UserValidationActivity intent carries an extra for each true flag; with only avatarMissing
     * true, only "openUploadFragmet" is set. Both paths finish this activity, so Back does not
     * return to the login form.
     */
    fun navigateAfterLogin(showPhoneValidation: Boolean, avatarMissing: Boolean, shouldUpdatePassword: Boolean){
        var navigateByPass = !showPhoneValidation && ! avatarMissing && !shouldUpdatePassword
        if(navigateByPass){
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            val validationIntent = Intent(this, UserValidationActivity::class.java)

            if(avatarMissing){
                validationIntent.putExtra("openUploadFragmet", avatarMissing)
            }
            if(showPhoneValidation){
                validationIntent.putExtra("phoneValidationFragment", showPhoneValidation)
            }
            if(shouldUpdatePassword){
                validationIntent.putExtra("forcePwUpdate", shouldUpdatePassword)
            }

            startActivity(validationIntent)
            finish()
        }
    }

    /**
     * Only a stored language of "en" selects the English links; the default "ro" and any other
     * code select the native ones.
     */
    override fun showSettings(settings: Settings) {
        var currentLanguage = (presenter as LoginPresenter).prefs.getString("acceptLanguage", "ro") ?: ""
        if(currentLanguage == "en"){
            privacyPolicyLink = settings.settings.pp.pp_link_english
            termsLink = settings.settings.tos.terms_link_english
        }else{
            privacyPolicyLink = settings.settings.pp.pp_link_native
            termsLink = settings.settings.tos.terms_link_native
        }

    }

    /**
     * Re-enables the submit button so the user can try again after the error toast.
     */
    override fun showError(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        binding!!.mSubmitButton.isEnabled = true
    }

    /**
     * INVISIBLE rather than GONE keeps the checkboxes' space, so the form does not shift while the
     * spinner shows.
     */
    fun setTermsLoading(isLoading: Boolean){
        if(isLoading){
            showProgressBar(binding!!.termsProgressBar)
            binding!!.checkBoxTerms.visibility = View.INVISIBLE
            binding!!.checkBoxPp.visibility = View.INVISIBLE
        }else{
            hideProgressBar(binding!!.termsProgressBar)
            binding!!.checkBoxTerms.visibility = View.VISIBLE
            binding!!.checkBoxPp.visibility = View.VISIBLE
        }

    }


    /**
     * Sends the platform, the device id and the SDK level as a string (34 becomes "34"), and keeps
     * the three flags in fields for the callbacks. Setting the flags after subscribe still works:
     * results are observed on the main thread, which this method occupies until it returns, so no
     * callback can read them first.
     */
    fun registerDevice(deviceId: String, phoneValidationMissing : Boolean, uploadMissing: Boolean, shouldUpdatePassword: Boolean, message: String?) {
        val presenter = presenter as LoginPresenter
        var sdkVersion: Int = Build.VERSION.SDK_INT

        presenter!!.view.showLoading()

        val registerRequest = presenter!!.appServiceClient.retrofit
            .create(DeviceApi::class.java)
            .registerDevice(
                RegisterDeviceRequestModel(
                    "android",
                    deviceId,
                    sdkVersion.toString()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally(HideLoadingAction(presenter!!, 0))
        val registerObserver = ConsumerSingleObserver(
            CompletionHandler(DeviceRegisterSuccessHandler(presenter!!, deviceId), 5),
            ErrorConsumer(DeviceRegisterErrorHandler(presenter!!, deviceId), 5)
        )
        registerRequest.subscribe(registerObserver)
        presenter!!.loginDisposable = registerObserver
        this.phoneValidationPending = phoneValidationMissing
        this.uploadPending = uploadMissing
        this.passwordUpdatePending = shouldUpdatePassword

        // Shows the message passed to showLoginSuccess while the registration runs.
        Toast.makeText( this, message, Toast.LENGTH_LONG).show()
    }

    override fun showDeviceRegistered(msg: String) {
        Log.i("registcerDevice", "registerDeviceSuccess")
        // Success and failure navigate the same way and differ only in the log line, so a failed
        // registration never keeps the user on the login screen.
        this.navigateAfterLogin(this.phoneValidationPending, this.uploadPending, this.passwordUpdatePending)
        binding!!.mSubmitButton.isEnabled = true

    }

    override fun showRegisterDeviceFailed(deviceId: String) {
        Log.i("registcerDevice", "registerDeviceFailed")
        this.navigateAfterLogin(this.phoneValidationPending, this.uploadPending, this.passwordUpdatePending)
        binding!!.mSubmitButton.isEnabled = true
    }

    @OnClick
    internal fun forgotPw() {
        startActivity(Intent(this, ResetPasswordActivity::class.java))
    }

    /**
     * Disposing before super.onDestroy stops late results of the last stored request and of the
     * user refresh from reaching this destroyed view.
     */
    override fun onDestroy() {
        val presenter = presenter as LoginPresenter
        val disposable = presenter!!.loginDisposable
        disposable?.dispose()
        userRefresh?.dispose()
        super.onDestroy()
    }

    /**
     * Clears the error that login set once the box is ticked; unticking does not restore it,
     * because login sets it again only on the next submit.
     */
    @OnCheckedChanged
    fun onTermsOfConditionsStatusChanged() {
        if (binding!!.checkBoxTerms.isChecked) {
            binding!!.checkBoxTerms.error = null
        }
    }

    @OnCheckedChanged
    fun onPolicyStatusChanged() {
        if (binding!!.checkBoxPp.isChecked) {
            binding!!.checkBoxPp.error = null
        }
    }

    /**
     * Only request code 245 is handled. getResult throws ApiException for a failed sign-in, which
     * is only logged with its status code. A missing email or ID token reaches googleLogin as an
     * empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 245){
            val completedTask: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                    val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
                    Log.i("GoogleSuccess", "email:"+account?.email+" \n photo:"+account?.photoUrl +" \n id:"+account?.id)
                    val email = account?.email ?: ""
                    val imageUrl = account?.photoUrl.toString()
                    val tokenId = account?.idToken ?: ""
                    val presenter = presenter as LoginPresenter
                    presenter.googleLogin(email, tokenId, imageUrl)
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                Log.w("GoogleLogin", "signInResult:failed code=" + e.statusCode)
            }
        }

    }
}
