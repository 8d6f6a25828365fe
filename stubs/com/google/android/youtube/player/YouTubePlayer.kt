// Stand-in for the YouTube Android Player API, the client of the player service that the YouTube
// app provides on a device: only the members this project calls.
package com.google.android.youtube.player

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View

open class YouTubeBaseActivity : Activity()

enum class YouTubeInitializationResult { SERVICE_MISSING }

interface YouTubePlayer {

    interface Provider

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean)
        fun onInitializationFailure(provider: Provider?, errorReason: YouTubeInitializationResult?)
    }

    fun cueVideo(videoId: String?)
}

class YouTubePlayerView(context: Context, attrs: AttributeSet?) : View(context, attrs), YouTubePlayer.Provider {

    var cuedVideoId: String? = null

    // As the service does, it starts only where the YouTube app is installed.
    fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) {
        try {
            context.packageManager.getPackageInfo("com.google.android.youtube", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING)
        }
        listener.onInitializationSuccess(this, object : YouTubePlayer {
            override fun cueVideo(videoId: String?) {
                cuedVideoId = videoId
            }
        }, false)
    }
}
