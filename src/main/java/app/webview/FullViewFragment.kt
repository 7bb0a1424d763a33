package app.webview

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment
import app.dortevan.android.ui.activities.HomeActivity
import common.BackPressCallback

/**
 * A video of a post or page (a custom video block, arg "DataUrl") played full screen with the player's controls.
 * The bottom bar is hidden meanwhile; back ([BackPressCallback] kind 6) brings it back and closes the video.
 */
class FullViewFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 6))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        frame.setBackgroundColor(Color.BLACK)
        frame.isClickable = true
        val video = VideoView(requireContext())
        frame.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        video.setMediaController(MediaController(requireContext()).also { it.setAnchorView(video) })
        video.setOnPreparedListener { video.start() }
        video.setVideoURI(Uri.parse(arguments?.getString("DataUrl").orEmpty()))
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.hideBottomBar()
    }
}
