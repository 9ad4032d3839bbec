/*
 * Lets the user pick or capture a new profile picture, previews it, compresses it and starts its
 * upload, then shows the refreshed user. onCreateView inflates the binding, seeds the user and
 * launches the storage and camera permission request. onActivityResult fills imageUri and
 * selectedBitmap, and onSaveClick reads imageUri. onSaveClick compresses that file to WEBP off the
 * main thread and hands the result to AvatarUploadAction or ImageChangeErrorHandler. The presenter
 * then calls back through showMessage, showUser and showError. onDestroyView disposes both pending
 * subscriptions.
 */
package app.profile2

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
import app.databinding.ProfileHeaderBinding
import app.navigation.FragmentScreen
import app.profile.edit.ImageChangeErrorHandler
import app.profile.edit.ProfilePresenter
import app.profile.edit.ProfileView
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import util.fixOrientation
import util.getImageUriFromResult
import util.scaleBitmap
import com.upgroup.upfit.R
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.ktx.constructPermissionsRequest
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.UpdateUserProfileEvent
import rs.pelveno.app.login.models.User

class UpdateProfilePictureFragment: BaseFragment(), ProfileView {

    /**
     * Assigned only in onCreateView, so the loading callbacks check isInitialized before they
     * touch it.
     */
    lateinit var binding: ProfileHeaderBinding

    /**
     * onActivityResult ignores any result whose request code differs from this value.
     */
    val pickImageRequestCode = 5
    var user: User? = null
    private var selectedBitmap: Bitmap? = null
    /**
     * Set only by the URI branch of onActivityResult; when it is null or Uri.EMPTY, onSaveClick
     * shows an alert instead of uploading.
     */
    private var imageUri: Uri? = null
    /**
     * Kept so onDestroyView can cancel a compression that is still running.
     */
    private var uploadSubscription: Disposable? = null

    /** Held here: the permission library keeps its never-ask callback only weakly. */
    private val neverAsk = StorageNeverAskAdapter(this)

    /**
     * Lazy, so the adapters wrapping this fragment are built on first use, at launch in
     * onCreateView; the requiresPermission adapter runs once both permissions are granted.
     */
    private val permissionHelper by lazy {
        constructPermissionsRequest(
              READ_EXTERNAL_STORAGE, CAMERA,
              onShowRationale = StorageRationaleAdapter(this),
              onPermissionDenied = StorageDeniedAdapter(this),
              onNeverAskAgain = neverAsk,
              requiresPermission = IntentChooserAdapter(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if(resultCode != Activity.RESULT_OK || requestCode != this.pickImageRequestCode) return
            Log.i("data", intent.toString())
            // A result with a resolvable URI is loaded from that URI; otherwise the image is read
            // as a bitmap from the "data" extra.
            if (getImageUriFromResult(activity!!, intent) != null) {
                imageUri = getImageUriFromResult(activity!!, intent)
                try {
                    // getBitmap can throw IOException, which the catch below turns into an error
                    // toast.
                    selectedBitmap =
                        MediaStore.Images.Media.getBitmap(activity?.contentResolver, imageUri)
                    selectedBitmap = fixOrientation(selectedBitmap!!, imageUri!!)
                    selectedBitmap = scaleBitmap(selectedBitmap!!)
                    binding.imageProfile.setImageBitmap(selectedBitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // The preview still shows the earlier image, so that file is not swapped in.
                    imageUri = null
                    showError(resources.getString(R.string.profile_image_change_error))
                }
            } else {
                // Throws if the intent or its extras are missing; imageUri keeps whatever value it
                // had before.
                val extras = intent!!.extras
                selectedBitmap = extras!!["data"] as Bitmap
                binding.imageProfile.setImageBitmap(selectedBitmap)
            }
    }

    /**
     * Ignores the message text, shows the fixed success string, then refetches the user so
     * showUser redraws the avatar.
     */
    override fun showMessage(message: String) {
        activity?.let {
            Toast.makeText(it, resources.getString(R.string.profile_updated_success), Toast.LENGTH_LONG).show()
        }
        presenter<ProfilePresenter>().fetchUser()
    }

    override fun showUser(user: User?) {
        this.user = user
        user?.member?.avatar?.run{
            // The URL is a plain concatenation, so base_url must end with "/"; avatar "a.jpg"
            // gives base_url + "uploads/member/medium/a.jpg".
            binding.avatarImage = getString(R.string.base_url) + "uploads/member/medium/" + user.member.avatar
        }
        // Lets other event bus subscribers refresh their copy of the profile.
        EventBus.getDefault().post(UpdateUserProfileEvent())
        binding.invalidateAll()
    }

    override fun showError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
        // Rebinds the avatar URL of the last known user, which onCreateView seeds, so an error
        // still leaves the stored avatar bound.
        user?.member?.avatar?.run{
            binding.avatarImage = getString(R.string.base_url) + "uploads/member/medium/" + user?.member?.avatar
        }
        binding.invalidateAll()
    }


    override fun onSaveClick() {
        imageUri?.takeIf { it != Uri.EMPTY }?.let {
            val absoluteUri =  it.toString()
            // The extension comes from the URI string; an unknown extension gives an empty mime
            // type.
            val  extension = MimeTypeMap.getFileExtensionFromUrl(absoluteUri)
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: ""
            // Skip past the first "/" and the one after it to get the file path
            val index = absoluteUri.toString().indexOf("/", 0, false)
            val path: String = absoluteUri.toString().substring(index + 2)
            // Turns percent escapes back into characters, e.g. "%20" becomes a space, so File gets
            // a real path.
            val decoded = Uri.decode(path)
            val file = File(decoded)

            // Compress the picked image as WEBP at quality 75, then hand the result to the upload action
            val compressor = Compressor(requireContext())
                .setCompressFormat(Bitmap.CompressFormat.WEBP)
                .setQuality(75)
            // Compression runs on the IO scheduler and its result arrives on the main thread,
            // where the upload action and error handler can touch views.
            val subscriber = compressor.compressToFileAsFlowable(file, file.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                AvatarUploadAction(mimeType, this),
                ImageChangeErrorHandler(presenter<ProfilePresenter>())
            )
            uploadSubscription = subscriber
            // Returns from onSaveClick itself, so the alert below only runs when there is no
            // usable URI.
            return
        } ?: run {
            activity?.let {
                Toast.makeText(
                    it,
                    resources.getString(R.string.alertAvatar_errorMsg),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileHeaderBinding.inflate(
            inflater,
            container,
            false
        )
        binding.profile = this

        // Runs the permission request each time the view is created.
        permissionHelper.launch()
        presenter<ProfilePresenter>().loggedUser
        // Gives showError a user to rebuild the avatar URL from before the first showUser call.
        user = presenter<ProfilePresenter>().loggedUser

        return binding.root
    }

    override fun createPresenter() = ProfilePresenter(this)

    override fun hideLoading() {
        if (this::binding.isInitialized) hideProgressBar(binding.progressBar)
    }

    override fun showLoading() {
        if (this::binding.isInitialized) showProgressBar(binding.progressBar)
    }

    /**
     * These ProfileView callbacks do nothing on this screen.
     */
    override fun logout() {}
    override fun showContact(contact: Any?) {}

    override fun closeFragment() {
        // The fragment does not close itself; a subscriber to this event does.
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    override fun showProgress() {}

    override fun openScreen(screen: FragmentScreen) {}

    override fun showCountryCodes(codes: List<String>) {}

    /**
     * Both subscriptions are disposed before the view goes away, so their callbacks cannot reach
     * the destroyed binding.
     */
    override fun onDestroyView() {
        uploadSubscription?.run {
            dispose()
        }
        presenter<ProfilePresenter>().subscription?.run {
            dispose()
        }
        super.onDestroyView()
    }
}
