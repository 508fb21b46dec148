/*
 * Holds one process-wide, nullable logger reference that callers set and read directly.
 */
package com.talratix.guarda.wearable.lib

import app.wearable.mband.WearableLogger

object RecorderHolder {
    @JvmField
    var recorder: WearableLogger? = null
}
