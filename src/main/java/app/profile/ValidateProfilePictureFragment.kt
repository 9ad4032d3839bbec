/*
 * Lets the user pick or capture an avatar photo and uploads it while the user is being validated.
 * choosePicture asks for storage and camera permission, which opens an image chooser. The chosen
 * image comes back in onActivityResult, where it is previewed, compressed and passed to an
 * uploader. The presenter reports back through showLoading, showSuccess, showError and onLogout.
 * imageUri is shared state: only a non-empty URI from a picked file leads to an upload.
 */
package app.profile

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import com.upgroup.upfit.R
import app.databinding.AvatarBinding
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import permissions.dispatcher.ktx.constructPermissionsRequest
import rs.pelveno.app.login.models.User
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.main.ui.MainActivity
import rs.pelveno.app.userValidation.ui.UserValidationActivity
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import util.createImageChooserIntent
import util.fixOrientation
import util.getImageUriFromResult
import util.scaleBitmap
import app.validation.ValidateProfilePicturePresenter
import app.validation.ValidateProfilePictureView
import app.login.StackTracePrinter

/**
 * Fragment used for upload avatar photos
 */
class ValidateProfilePictureFragment : BaseFragment(), ValidateProfilePictureView {

    /**
     * Lazy, so that neverAsk, declared below, already exists when the request is built on the
     * first launch. The chooser opens only after both READ_EXTERNAL_STORAGE and CAMERA are
     * granted.
     */
    private val permissionsRequest by lazy {
        constructPermissionsRequest(READ_EXTERNAL_STORAGE, CAMERA,
                onShowRationale = ShowCameraRationaleAction(this),
                onPermissionDenied = ShowDeniedAction(this),
                onNeverAskAgain = neverAsk) {
            openImageChooser()
        }
    }

    /** Held here: the permission library keeps its never-ask callback only weakly. */
    private val neverAsk = ShowNeverAskAction(this)

    private var user: User? = null
    private lateinit var binding: AvatarBinding
    /**
     * The preview bitmap. A picked file is orientation-corrected and scaled; a camera thumbnail is
     * shown as it arrives.
     */
    private var selectedBitmap: Bitmap? = null
    /**
     * Non-null only for results that resolve to a URI, and cleared for camera thumbnails and in
     * showError.
     */
    private var imageUri: Uri? = null
    /**
     * The compress-and-upload subscription, disposed in onStop.
     */
    private var disposable: Disposable? = null

    /**
     * Matches the chooser result in onActivityResult to the request that started it.
     */
    private val pickImageRequestCode = 5

    override fun createPresenter(): BasePresenter<*> {
        return ValidateProfilePicturePresenter(this)
    }

    private fun openImageChooser() {
        startActivityForResult(createImageChooserIntent(activity!!), pickImageRequestCode)
    }

    /**
     * Ignores cancelled results and results for any other request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                Log.i("data", data.toString())
                // With a resolvable URI the full image is read through the content resolver.
                // Otherwise the result is treated as a camera thumbnail stored under the "data"
                // extra.
                if (getImageUriFromResult(activity!!, data) != null) {
                    imageUri = (getImageUriFromResult(activity!!, data))
                    try {
                        selectedBitmap =
                                MediaStore.Images.Media.getBitmap(activity?.contentResolver, imageUri)
                        selectedBitmap =
                                scaleBitmap(fixOrientation(selectedBitmap!!, imageUri!!))
                        binding.avatar.setImageBitmap(selectedBitmap)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // A camera bitmap has no file: an earlier pick's URI must not be uploaded for it.
                    imageUri = null
                    selectedBitmap = data!!.extras!!.get("data") as Bitmap
                    binding.avatar.setImageBitmap(selectedBitmap)
                }
                // Uploads only when a file-backed URI exists. A camera thumbnail always ends in
                // the toast below.
                if (imageUri != null && imageUri != Uri.EMPTY) {
                    var extension = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString())
                    val imageType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    val path: String = imageUri.toString().substring(imageUri.toString().indexOf("/") + 2)
                    // Turns percent-escapes such as %20 back into characters so the File path
                    // matches the name on disk.
                    var picturePath = Uri.decode(path)
                    val file = File(picturePath)
                    // Compresses to WEBP at quality 75 on the io scheduler and delivers the result
                    // on the main thread. AvatarUploader gets the MIME type, or "" when it is
                    // unknown, together with this fragment; errors go to StackTracePrinter.
                    disposable = Compressor(context)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .setQuality(75)
                            .compressToFileAsFlowable(file, file.name)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    AvatarUploader(if (imageType != null) imageType.toString() else "", this),
                                    StackTracePrinter
                            )
                } else {
                    activity?.let {
                        Toast.makeText(it, resources.getString(R.string.alertAvatar_errorMsg), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * The isAdded check keeps a callback that arrives after detach away from the progress bar.
     */
    override fun hideLoading() {
        if (isAdded) {
            hideProgressBar(binding.progressBar)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AvatarBinding.inflate(
                inflater, container, false)

        user = (presenter as ValidateProfilePicturePresenter).loadUser()

        // The layout reaches this fragment through its image variable.
        binding.image = this
        return binding.root
    }

    override fun onStop() {
        // Cancels both this fragment's upload subscription and the presenter's, so work still
        // running when the screen stops is dropped.
        disposable?.dispose()
        (presenter as ValidateProfilePicturePresenter).disposable?.dispose()
        super.onStop()
    }

    override fun showLoading() {
        if (isAdded) {
            showProgressBar(binding.progressBar)
        }
    }

    /**
     * Logs out by emptying the stored user, clearing the logged-in flag, closing this screen and
     * opening the login screen.
     */
    override fun onLogout() {
        activity?.let {
            Toast.makeText(it, resources.getString(R.string.profile_logout_success), Toast.LENGTH_LONG)
                    .show()
        }
        (presenter as ValidateProfilePicturePresenter).prefs.edit().putString("user_prefs", "").apply()
        (presenter as ValidateProfilePicturePresenter).prefs.edit().putBoolean("is_user_logged_in", false).apply()
        activity?.finish()
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    /**
     * The message argument is ignored and a fixed text is shown. The host must be a
     * UserValidationActivity, or the cast throws ClassCastException.
     */
    override fun showSuccess(message: String?) {
        activity?.let {
            Toast.makeText(it, resources.getString(R.string.profile_updated_success), Toast.LENGTH_LONG).show()
        }
        (activity as UserValidationActivity).apply {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun choosePicture() {
        permissionsRequest.launch()
    }

    /**
     * Clearing imageUri and the title resets the screen. executePendingBindings applies the title
     * change right away instead of on the next frame.
     */
    override fun showError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
        imageUri = null
        binding.title = null
        binding.executePendingBindings()
    }
}
