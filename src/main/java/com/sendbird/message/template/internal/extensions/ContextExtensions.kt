package com.sendbird.message.template.internal.extensions

import android.content.Context
import android.os.Build
import android.view.WindowManager
import android.view.WindowMetrics

/**
 * Gets device screen width.
 *
 * @receiver context
 * @return display width
 */
internal fun Context.getDeviceWidth(): Int {
    // On API 30+, the width comes from the current window's bounds, which include system bar
    // areas. It can therefore differ from displayMetrics.widthPixels used below.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Automatically returns the current window metrics in API 30+
        val windowMetrics: WindowMetrics = this.getSystemService(WindowManager::class.java)!!.currentWindowMetrics
        windowMetrics.bounds.width()
    } else {
        // Gets the display metrics in API 29 and below
        this.resources.displayMetrics.widthPixels
    }
}

/**
 * Adding 0.5 before truncating rounds to nearest for non-negative values. For example, 10 at
 * density 2.75 gives 27.5 + 0.5, which becomes 28.
 */
internal fun Context.intToDp(value: Int): Int = (value * this.resources.displayMetrics.density + 0.5f).toInt()
