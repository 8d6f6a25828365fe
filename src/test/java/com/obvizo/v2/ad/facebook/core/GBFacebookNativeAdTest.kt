/*
 * Robolectric tests for how GBFacebookNativeAd.registerViewForClick treats the AdChoices layout. A
 * "facebook" ad with a NativeAd set places exactly one AdOptionsView there, even when registered
 * twice. Any other type, a null type, or a "facebook" ad with no NativeAd set leaves the layout
 * untouched.
 */
package com.obvizo.v2.ad.facebook.core

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GBFacebookNativeAdTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so every test starts with a fresh, empty
     * layout.
     */
    private val adChoicesLayout = LinearLayout(context)

    private fun ad(type: String?) = GBFacebookNativeAd().apply { mType = type }

    private fun loadedAd(type: String?) = ad(type).apply { setFacebookNativeAd(NativeAd(context, "placement")) }

    private fun register(ad: GBFacebookNativeAd) =
        ad.registerViewForClick(NativeAdLayout(context), View(context), MediaView(context), adChoicesLayout)

    @Test
    fun facebookAdShowsOneAdChoicesIcon() {
        val ad = loadedAd("facebook")
        register(ad)
        // The second call checks that registering again does not stack another icon.
        register(ad)
        assertEquals(1, adChoicesLayout.childCount)
        assertTrue(adChoicesLayout.getChildAt(0) is AdOptionsView)
    }

    @Test
    fun otherTypesAndUnsetAdsLeaveTheLayoutAlone() {
        val existing = View(context)
        // A view already in the layout shows that the ignored cases neither add to it nor clear
        // it.
        adChoicesLayout.addView(existing)
        listOf(loadedAd("admob"), loadedAd(null), ad("facebook")).forEach(::register)
        assertEquals(1, adChoicesLayout.childCount)
        assertSame(existing, adChoicesLayout.getChildAt(0))
    }
}
