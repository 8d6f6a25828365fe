/*
 * Wraps a Facebook NativeAd in the app's GBNativeAd type so it can be wired to on-screen views.
 * setFacebookNativeAd must run first to store the ad. registerViewForClick then makes the given
 * CTA and media views clickable and puts an AdChoices icon into the supplied layout.
 */
package com.obvizo.v2.ad.facebook.core

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.obvizo.v2.modules.ads.data.GBNativeAd

class GBFacebookNativeAd : GBNativeAd() {

    private var mFacebookNativeAd: NativeAd? = null

    fun setFacebookNativeAd(facebookNativeAd: NativeAd)
    {
        mFacebookNativeAd = facebookNativeAd
    }


    fun registerViewForClick(
        adLayout: NativeAdLayout?,
        ctaView: View,
        mediaView: MediaView?,
        adChoicesLayout: LinearLayout
    ) {

        // Does nothing unless mType is exactly "facebook" and an ad has already been stored, so
        // the call order matters.
        if (mType != null && mType!!.contentEquals("facebook"))
        {

            if (mFacebookNativeAd != null)
            {
                //Sets all views to register as clickable
                mFacebookNativeAd?.registerViewForInteraction(ctaView, mediaView)

                // Add the AdChoices icon
                val adChoicesView = AdOptionsView(
                    ctaView.context,
                    mFacebookNativeAd,
                    adLayout
                )
                // Clearing the layout first means a repeated call for the same layout still leaves
                // only one AdChoices icon.
                adChoicesLayout.removeAllViews()
                adChoicesLayout.addView(adChoicesView, 0)
            }
        }
    }
}
