/*
 * A number counts as milliseconds when its string form is exactly 13 characters long.
 */
package com.sendbird.android.internal.utils

private fun Number.count(): Int = toString().length

internal fun Number.isInMilliSec(): Boolean = count() == 13
