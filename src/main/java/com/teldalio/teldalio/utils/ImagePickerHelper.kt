/*
 * Lets a fragment get an image Uri from the camera or the gallery. showImagePicker checks the
 * camera permission, requests it if missing, and on grant shows a two-item dialog whose clicks go
 * to a ChoiceDialogListener built with this helper. onImagePickerOptionClicked maps item 0 to a
 * camera capture into an app file shared through a FileProvider, and item 1 to a gallery pick.
 * Each successful result is sent into a channel exposed as pickerResponse. The launchers are
 * registered in the constructor, so the helper has to be built before the fragment is started.
 */
package com.teldalio.teldalio.utils

import app.listeners.ChoiceDialogListener
import android.content.DialogInterface
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.teldalio.teldalio.R
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ImagePickerHelper(var fragment: Fragment) {

    /**
     * TakePicture only reports success, so the target Uri is kept here between launch and
     * callback.
     */
    private var cameraPhotoUri: Uri? = null

    /**
     * With no buffer, send suspends until someone collects pickerResponse, which is why sends run
     * in launched coroutines instead of inside the callback.
     */
    private val _pickerResponse: Channel<Uri?> = Channel()
    val pickerResponse: Flow<Uri?> = _pickerResponse.receiveAsFlow()

    // Register for the camera result
    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if (success) {
                // A cancelled capture sends nothing, so a collector just hears nothing back.
                GlobalScope.launch(Dispatchers.IO) { _pickerResponse.send(cameraPhotoUri) }
            }
        }

    // Register for pick image
    private val pickImageLauncher: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result has no data Uri, null is sent.
            GlobalScope.launch(Dispatchers.IO) { _pickerResponse.send(result.data?.data) }
        }
    }

    // Register for permission results
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Granting continues straight to the choice dialog; denying only shows the toast.
                showImagePickerOptions()
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    "Permission denied. You cannot access the camera or gallery.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    private fun dispatchTakePictureIntent() {
        // Create a File to store the photo
        val cameraImagesDir = File(fragment.requireContext().filesDir, "camera_images")

        if (!cameraImagesDir.exists()) {
            cameraImagesDir.mkdirs() // Create the directory if it doesn't exist
        }

        // Named by the current time, for example 1714558530123.png, so each capture gets a fresh
        // file.
        val photoFile =
            File(cameraImagesDir, Calendar.getInstance().timeInMillis.toString() + ".png")

        // The authority is the package name plus .fileprovider; getUriForFile throws if no
        // provider with that authority covers this directory.
        val photoUri = FileProvider.getUriForFile(
            fragment.requireContext(),
            "${fragment.requireContext().packageName}.fileprovider",
            photoFile
        )
        // Must be stored before launching, because the result callback reads it.
        cameraPhotoUri = photoUri
        takePictureLauncher.launch(photoUri)
    }

    private fun openGallery() {
        val pickImageIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickImageLauncher.launch(pickImageIntent)
    }

    private fun showImagePickerOptions() {
        // These are null when the fragment has no context, though requireContext below would then
        // throw.
        val title = fragment.context?.resources?.getString(R.string.options)
        val takePhoto = fragment.context?.resources?.getString(R.string.take_photo)
        val chooseFromGallery = fragment.context?.resources?.getString(R.string.choose_from_gallery)
        // The order fixes the indices: 0 takes a photo and 1 opens the gallery, matching
        // onImagePickerOptionClicked.
        val options = arrayOf(takePhoto, chooseFromGallery)
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(
                fragment.requireContext()
            )
        builder.setTitle(title)
        builder.setItems(options, ChoiceDialogListener(this, 6))

        // Create and show the dialog
        builder.show()
    }

    companion object {
        /**
         * Static for Java callers; any index other than 0 or 1 does nothing.
         */
        @JvmStatic
        fun onImagePickerOptionClicked(helper: ImagePickerHelper, dialog: DialogInterface, which: Int) {
            when (which) {
                0 -> helper.dispatchTakePictureIntent()
                1 -> helper.openGallery()
            }
        }
    }

    fun showImagePicker() {
        val cameraPermission =
            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)

        val permissionsNeeded: MutableList<String> = ArrayList()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) permissionsNeeded.add(Manifest.permission.CAMERA)

        // Only CAMERA is checked, so a denial blocks the gallery option too, as the toast says.
        if (!permissionsNeeded.isEmpty()) {
            for (permission in permissionsNeeded) {
                // The list holds at most CAMERA, so this makes one request, and its result arrives
                // in requestPermissionLauncher.
                requestPermissionLauncher.launch(permission)
            }
        } else {
            showImagePickerOptions()
        }
    }
}
