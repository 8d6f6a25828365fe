/*
 * Thin wrapper that passes error messages straight to Android's Log.e.
 */
package com.obvizo.v2.core.common.utils

import android.util.Log

object GBLog {

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
