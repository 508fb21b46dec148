package com.talratix.guarda.media.player.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.media3.ui.PlayerView

/** Player view that does not consume touches, letting them pass through. */
class PlayerViewWithPassthroughTouch(context: Context, attrs: AttributeSet?) : PlayerView(context, attrs, 0) {

    /**
     * Returning false here and below lets touches pass through to child controls and views
     * beneath.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        false
}
