/*
 * Scales a dp count to pixels, rounding: 10 at density 2.75 gives 28.
 */
package com.sendbird.message.template.internal.extensions

import android.content.res.Resources

internal fun Resources.intToDp(value: Int): Int = (value * this.displayMetrics.density + 0.5f).toInt()
