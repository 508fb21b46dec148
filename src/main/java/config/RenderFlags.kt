package config

import android.os.Build

/**
 * Which drawing path the shadow helpers take on this device (app/effects).
 * The custom shadow painter draws with Paint.setShadowLayer, which hardware-accelerated canvases
 * draw only from Android 9 (API 28); before that the platform elevation shadow is used.
 * The layered shadow blurs a copy of the content, and Modifier.blur works from Android 12 (API 31).
 */
object RenderFlags {
    val useNativeShadow: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.P

    val useLayeredShadow: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
