/*
 * Robolectric tests for YoutubePlayerActivity. With the YouTube app installed it cues the video
 * from its intent and stays open. Without the app it finishes and reports the failure through
 * errorReasonLiveData. With an empty video ID it finishes without cueing.
 * YouTubePlayerView.initialize succeeds only when it finds the package com.google.android.youtube,
 * which installYoutube adds to the shadow package manager.
 */
package com.obvizo.v2.core.common.activities

import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import com.google.android.youtube.player.YouTubeInitializationResult.SERVICE_MISSING
import com.google.android.youtube.player.YouTubePlayerView
import com.obvizo.v2.R
import com.obvizo.v2.core.common.activities.YoutubePlayerActivity.YoutubeInitializationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YoutubePlayerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(videoId: String) = Robolectric.buildActivity(
        YoutubePlayerActivity::class.java, YoutubePlayerActivity.getIntent(app, videoId, "url")
    ).setup()

    private fun installYoutube() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.youtube" })

    /**
     * cuedVideoId is set only when the player's cueVideo runs, so null means nothing was cued.
     */
    private fun cued(activity: YoutubePlayerActivity) =
        activity.findViewById<YouTubePlayerView>(R.id.youtube_player_view).cuedVideoId

    @Test
    fun cuesTheVideoWhenYoutubeIsInstalled() {
        installYoutube()
        val activity = open("v1").get()
        assertEquals("v1", cued(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun reportsTheFailureThenNullAndFinishesWhenYoutubeIsMissing() {
        val seen = mutableListOf<YoutubeInitializationResponse?>()
        // The observer's owner is paused and stopped first, so LiveData holds back values set
        // meanwhile and delivers only the latest one once the owner is active again.
        val launcher = Robolectric.buildActivity(FragmentActivity::class.java).setup().pause().stop()
        YoutubePlayerActivity.errorReasonLiveData.observe(launcher.get()) { seen.add(it) }
        val player = open("v1")
        assertTrue(player.get().isFinishing)
        // Restarting the owner delivers the failure response; destroying the player afterwards
        // must then set the value back to null, which arrives while the owner is active.
        launcher.restart().start().resume()
        player.pause().stop().destroy()
        assertEquals(listOf(YoutubeInitializationResponse(SERVICE_MISSING, "v1", "url"), null), seen)
    }

    @Test
    fun emptyVideoIdFinishesWithoutCueing() {
        installYoutube()
        val activity = open("").get()
        assertNull(cued(activity))
        assertTrue(activity.isFinishing)
    }
}
