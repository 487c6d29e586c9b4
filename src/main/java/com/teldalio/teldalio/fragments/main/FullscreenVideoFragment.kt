/*
 * Shows a video from the navigation argument URI in a full-window dialog with its own ExoPlayer,
 * which a close button dismisses. The player is built and attached to the binding's player view
 * when the dialog starts or resumes, and it is released when the dialog pauses or stops, so it
 * exists only while the dialog is visible. The binding must be inflated in onCreateView before
 * startPlayback runs, because startPlayback writes to binding.playerView.
 */
package com.teldalio.teldalio.fragments.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import androidx.annotation.OptIn
import androidx.fragment.app.DialogFragment
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.navArgs
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.isNetworkUri
import app.databinding.PlayerBinding as FragmentFullscreenVideoBinding
import mainscreen.FullscreenVideoFragmentArgs

class FullscreenVideoFragment : DialogFragment() {
    private val args: FullscreenVideoFragmentArgs by navArgs()
    private lateinit var binding: FragmentFullscreenVideoBinding

    /**
     * Null whenever no playback is active; startPlayback and releasePlayer are the only places
     * that set it.
     */
    private var player: ExoPlayer? = null

    @OptIn(UnstableApi::class)
    private fun startPlayback() {
        // Dropping any existing player first means the back-to-back calls from onStart and
        // onResume end with one live player rather than two.
        releasePlayer()
        player = ExoPlayer.Builder(requireContext())
            .build()

        binding.playerView.player = player

        val uri = args.uri
        val playbackUrl = uri // the caching proxy (AndroidVideoCache) is not served
        val mediaItem: MediaItem = if (uri.isNetworkUri()) {
            MediaItem.Builder().setUri(playbackUrl.toString()).build()
        } else {
            MediaItem.Builder().setUri(uri).build()
        }

        player?.setMediaItem(mediaItem)
        player?.prepare()
        // Playback begins as soon as preparation finishes, without waiting for a tap.
        player?.playWhenReady = true
    }

    private fun releasePlayer() {
        player?.let { exoPlayer ->
            exoPlayer.release()
        }
        player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here and not in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setup data binding

        binding = FragmentFullscreenVideoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        startPlayback()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the whole screen; the window is available by the time
        // onStart runs.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        startPlayback()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }
}
