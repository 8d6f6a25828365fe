/*
 * Shows one YouTube video in a player screen. getIntent and startActivity pass the video ID and
 * URL as extras, and onCreate reads them and initializes the YouTubePlayerView. On success the
 * video is cued, or the screen closes if the ID is empty. On failure the reason, ID and URL are
 * posted to the shared errorReasonLiveData, and the screen finishes.
 */
package com.obvizo.v2.core.common.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.obvizo.salinaeolie.R
import com.obvizo.v2.R.id
import com.obvizo.v2.core.common.utils.GBLog
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

class YoutubePlayerActivity : YouTubeBaseActivity() {

    private var videoId: String? = null
    private var videoUrl: String? = null

    val TAG: String = this::class.java.simpleName

    companion object {

        val EXTRA_YOUTUBE_VIDEO_ID = "EXTRA_YOUTUBE_VIDEO_ID"
        val EXTRA_YOUTUBE_VIDEO_URL = "EXTRA_YOUTUBE_VIDEO_URL"

        /**
         * Because it lives in the companion, one value is shared by every instance and by any
         * outside observer. Assigning value must happen on the main thread.
         */
        val errorReasonLiveData: MutableLiveData<YoutubeInitializationResponse> = MutableLiveData()

        fun startActivity(context: Context, videoId: String, videoUrl:String) {
            val intent = getIntent(context, videoId,videoUrl)
            context.startActivity(intent)
        }

        /**
         * Kept separate from startActivity so a caller can build the Intent and start it its own
         * way.
         */
        fun getIntent(context: Context, videoId: String,videoUrl:String): Intent {
            val intent = Intent(context, YoutubePlayerActivity::class.java)
            intent.putExtra(EXTRA_YOUTUBE_VIDEO_ID, videoId)
            intent.putExtra(EXTRA_YOUTUBE_VIDEO_URL, videoUrl)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.youtube_player_activity)

        // Falls back to "" when the key is absent, and stays null when the Intent has no extras.
        // Both cases reach the empty-ID check on success.
        videoId = intent.extras?.getString(EXTRA_YOUTUBE_VIDEO_ID, "")
        videoUrl = intent.extras?.getString(EXTRA_YOUTUBE_VIDEO_URL, "")

        val youtubeVideoView = findViewById<YouTubePlayerView>(id.youtube_player_view)

        //Initialize the YouTube player view.
        youtubeVideoView.initialize(
            getString(R.string.maps_api_key),
            object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(
                    provider: YouTubePlayer.Provider?,
                    youTubePlayer: YouTubePlayer?,
                    wasRestored: Boolean
                ) {
                    if (videoId.isNullOrEmpty()) {
                        GBLog.e(TAG, "Failed to init the youtube player : video id is empty")
                        finish()
                    } else {
                        // cueVideo loads the video without starting playback.
                        youTubePlayer?.cueVideo(videoId)
                    }
                }

                override fun onInitializationFailure(
                    provider: YouTubePlayer.Provider?,
                    errorReason: YouTubeInitializationResult?
                ) {
                    // onDestroy resets it to null once the launching screen is back: a one-shot
                    // event that a later observer never sees.
                    errorReasonLiveData.value = YoutubeInitializationResponse(errorReason, videoId, videoUrl)
                    GBLog.e(TAG, "Failed to init the youtube player")
                    finish()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        errorReasonLiveData.value = null
    }

    /**
     * videoId is private, so observers can read only errorReason and videoUrl from the event. The
     * data class still compares all three fields for equality.
     */
    data class YoutubeInitializationResponse(val errorReason : YouTubeInitializationResult?, private val videoId: String?, val videoUrl:String?)
}
