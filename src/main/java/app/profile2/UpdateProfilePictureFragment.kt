package app.profile2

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
import app.profile.edit.ProfilePresenter
import app.profile.edit.ProfileView
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import app.util.fixOrientation
import app.util.getImageUriFromResult
import app.util.scaleBitmap
import com.upgroup.upfit.R
import java.io.File
import java.io.IOException
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.UpdateUserProfileEvent
import rs.pelveno.app.login.models.User

class UpdateProfilePictureFragment: BaseFragment<ProfilePresenter>(), ProfileView {

    lateinit var binding: ProfileHeaderBinding

    /**
     * Must match the request code checked in onActivityResult; results carrying any other code are
     * ignored.
     */
    private val requestCode = 5
    private var user: User? = null
    private var selectedBitmap: Bitmap? = null
    private var imageUri: Uri? = null
    private var uploadSubscription: y8.a_2<*>? = null

    private val permissionHelper by lazy {
        m4.i_2.t(
              this,
              arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA),
              LocationRationaleAdapter(this),
              LocationDeniedAdapter(this),
              LocationNeverAskAdapter(this),
              IntentChooserAdapter(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only a successful result for this fragment's own request code is handled; a cancelled
        // pick leaves the current preview unchanged.
        if(resultCode != Activity.RESULT_OK || requestCode != this.requestCode) return
            Log.i("data", intent.toString())
            // A result that resolves to a URI is decoded through the content resolver; otherwise
            // the image must arrive as a Bitmap under the "data" extra, and a missing intent or
            // extra throws.
            if (getImageUriFromResult(activity!!, intent) != null) {
                imageUri = getImageUriFromResult(activity!!, intent)
                try {
                    selectedBitmap =
                        MediaStore.Images.Media.getBitmap(activity?.contentResolver, imageUri)
                    // Orientation is corrected before scaling, while the bitmap still matches the
                    // source at imageUri.
                    selectedBitmap = fixOrientation(selectedBitmap!!, imageUri!!)
                    selectedBitmap = scaleBitmap(selectedBitmap!!)
                    binding.imageProfile.setImageBitmap(selectedBitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                val extras = intent!!.extras
                selectedBitmap = extras!!["data"] as Bitmap
                binding.imageProfile.setImageBitmap(selectedBitmap)
            }
    }

    override fun showMessage(message: String) {
        activity?.let {
            Toast.makeText(it, resources.getString(R.string.profile_updated_success), Toast.LENGTH_LONG).show()
        }
        // Refetching the user makes showUser rebind the avatar and post the profile update event.
        presenter.fetchUser()
    }

    override fun showUser(user: User?) {
        this.user = user
        user?.member?.avatar?.run{
            binding.displayName = "https://admin.gym-portal.example/uploads/member/medium/" + user.member.avatar
        }
        // Posted on every showUser call, even when user is null.
        zc.b_2.b().f(UpdateUserProfileEvent())
        binding.Q0()
    }

    override fun showError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
        user?.member?.avatar?.run{
            binding.displayName = "https://admin.gym-portal.example/uploads/member/medium/" + user?.member?.avatar
        }
        binding.Q0()
    }


    override fun showEmptyState() {
        // A null or empty URI falls through to the error toast below.
        imageUri?.takeIf { it != Uri.EMPTY }?.let {
            val absoluteUri =  it.toString()
            val  extension = MimeTypeMap.getFileExtensionFromUrl(absoluteUri)
            val mimeTypeMap = MimeTypeMap.getSingleton()
            // An unrecognised extension yields an empty MIME type rather than null.
            val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: ""
            // Skip past the first "/" and the one after it to get the file path
            val index = absoluteUri.toString().indexOf("/", 0, false)
            val path: String = absoluteUri.toString().substring(index + 2)
            // Percent escapes such as %20 are decoded so the File name matches the one on disk.
            val decoded = Uri.decode(path)
            val file = File(decoded)

            // Compress the picked image as WEBP at quality 75, then hand the result to the upload action
            val compressor = e8.b_2(requireContext())
            compressor.a = Bitmap.CompressFormat.WEBP
            compressor.b = 75
            val compression = u8.b_2(e8.a_2(compressor, file, file.name))
            val scheduler = c9.a_2.a ?: throw NullPointerException("scheduler is null")
            val bufferSize = m8.b_2.p
            q3.b_2.s0(bufferSize, "bufferSize")
            val single = u8.g_2(u8.i_2(compression, scheduler), n8.a_2.a(), bufferSize)
            val subscriber = y8.a_2(
                AvatarUploadAction(mimeType, this),
                { error: Throwable -> error.printStackTrace() }
            )
            single.b(subscriber)
            // Held so onDestroyView can dispose the upload.
            uploadSubscription = subscriber
            // Leaves the function, so the run block below only executes when there is no usable
            // URI.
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

        // Permissions are requested as soon as the view is created.
        permissionHelper.a()
        presenter.loggedUser
        user = presenter.loggedUser

        return binding.root
    }

    override fun createPresenter() = ProfilePresenter(this)

    override fun showLoading() {
        if (bindingInitialized) binding.progressBar.hideProgressBar()
    }

    override fun hideLoading() {
        if (bindingInitialized) binding.progressBar.showProgressBar()
    }

    override fun dismissDialog() {}
    override fun showContact(contact: Any?) {}

    override fun closeFragment() {
        zc.b_2.b().f(CloseCurrentFragmentEvent())
    }

    override fun showProgress() {}

    override fun showProfileImage(screen: FragmentScreen?) {}

    override fun showCountryCodes(list: List<String?>?) {}

    override fun onDestroyView() {
        uploadSubscription?.run {
            // Both subscriptions are disposed before the view goes away, so late results stop
            // reaching the released binding.
            z8.d.e(this)
        }
        presenter.subscription?.run {
            q8.b_2.f(this)
        }
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_STATE = 0

    }
}
