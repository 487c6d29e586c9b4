package com.teldalio.teldalio.fragments.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.callbacks.SendImageClickListener
import app.callbacks.SendImageFragmentArgs
import app.databinding.CallListener
import com.bumptech.glide.Glide
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.MediaType
import com.teldalio.teldalio.utils.formatFileSize
import com.teldalio.teldalio.utils.getFileName
import com.teldalio.teldalio.utils.getFileSize

/**
 * Shows the picked image, video or file ("media", of "mediaType") for the chat named "name", with a
 * caption field. Send hands them to the chat's "sendAttachment" result (SendImageClickListener 1).
 */
class SendImageFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val args: SendImageFragmentArgs by navArgs()

    lateinit var binding: CallListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_image, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactTextView.text = args.name
        // Images and videos show their picture (a video's first frame, with the play mark); other
        // files their name and size.
        if (args.mediaType == MediaType.IMAGE || args.mediaType == MediaType.VIDEO) {
            binding.playFrameLayout.isVisible = args.mediaType == MediaType.VIDEO
            Glide.with(this).load(args.media).into(binding.selectedImageView)
        } else {
            binding.fileContainerConstraintLayout.isVisible = true
            binding.fileNameTextView.text = requireContext().getFileName(args.media) ?: args.media.lastPathSegment
            binding.fileSizeTextView.text = requireContext().getFileSize(args.media)?.formatFileSize()
        }
        binding.closeButton.setOnClickListener(SendImageClickListener(this, 0))
        binding.sendImageView.setOnClickListener(SendImageClickListener(this, 1))
        binding.contentFrameLayout.setOnClickListener(SendImageClickListener(this, 2))
    }

    /** A tap beside the caption closes the keyboard. */
    fun navigateOrHideKeyboard() {
        binding.captionEditText.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.captionEditText.windowToken, 0)
    }
}
