package com.obvizo.v2.modules.ads.data

open class GBNativeAd {

    // The ad's type, such as "facebook", set by the code that loads the ad.
    var mType: String? = null
}
