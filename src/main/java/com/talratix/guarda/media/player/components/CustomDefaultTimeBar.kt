/*
 * Draws a media time bar that implements the media3 TimeBar interface and lets the user seek by
 * touch, keys or accessibility scroll actions. The player pushes position, buffered position and
 * duration in through the setters. The view lays out its bar in onLayout, maps positions to pixels
 * in updateBounds and paints the result in draw. A scrub runs between startScrubbing and
 * stopScrubbing, and each listener hears its start, its moves and its stop. While a scrub is
 * active, the bar ignores position updates from the player, grows thicker and follows
 * scrubPosition.
 */
package com.talratix.guarda.media.player.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.media3.ui.TimeBar
import androidx.media3.ui.TimeBar.OnScrubListener
import app.ui.support.resolveThemeAttribute
import app.util.dpToPixel
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util

/**
 * Geometry lives in Rects that are rebuilt on layout and on each state change, so draw only reads
 * them and never computes positions itself.
 */
class CustomDefaultTimeBar(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0), TimeBar {

    @JvmField val barBounds: Rect = Rect()
    @JvmField val bufferedBounds: Rect = Rect()
    @JvmField val bufferedPaint: Paint = Paint()
    @JvmField val listeners: ArrayList<OnScrubListener> = ArrayList()
    @JvmField val playedBounds: Rect = Rect()
    @JvmField val playedPaint: Paint = Paint()
    @JvmField val progressBounds: Rect = Rect()
    @JvmField val scrubberBounds: Rect = Rect()
    @JvmField val scrubberPaint: Paint = Paint()

    /**
     * Ends a key or accessibility scrub as not canceled; it is posted 1000 ms after each such
     * seek, and stopScrubbing removes it.
     */
    @JvmField val stopScrubbingRunnable: Runnable = Runnable { stopScrubbing(false) }

    @JvmField var bufferedPosition: Long = 0L
    @JvmField var position: Long = 0L
    @JvmField var scrubPosition: Long = 0L
    /**
     * This value is treated as "no duration", the same sentinel that setDuration and
     * getPreferredUpdateDelay check for.
     */
    @JvmField var duration: Long = -9223372036854775807L
    @JvmField var keyCountIncrement: Int = 20
    /**
     * The same sentinel means no fixed time step is set, so getPositionIncrement falls back to
     * duration divided by keyCountIncrement.
     */
    @JvmField var keyTimeIncrement: Long = -9223372036854775807L

    @JvmField
    var scrubbing: Boolean = false

    @JvmField
    var showScrubber: Boolean = false

    @JvmField
    val touchPoint: Point = Point()
    @JvmField val unplayedPaint: Paint = Paint()
    @JvmField val barHeight: Int = 3.dpToPixel(context)
    @JvmField val draggedBarHeight: Int = 6.dpToPixel(context)
    @JvmField val timeBarMinHeight: Int = 24.dpToPixel(context)
    @JvmField val disabledScrubberSize: Int = 0.dpToPixel(context)
    @JvmField val scrubberSize: Int = 10.dpToPixel(context)
    @JvmField val draggedScrubberSize: Int = 16.dpToPixel(context)

    init {
        playedPaint.setColor(resolveThemeAttribute(2130970216, context))
        scrubberPaint.setColor(resolveThemeAttribute(2130970216, context))
        bufferedPaint.setColor(-419430401)
        unplayedPaint.setColor(-2130706433)
        setFocusable(true)
        setImportantForAccessibility(1)
    }

    /**
     * getBarTop works out to the top edge of progressBounds, so the drawn bar spans that rect's
     * top to bottom and thickens downward when a scrub moves the bottom edge.
     */
    private fun getBarBottom(): Int = getBarTop() + this.progressBounds.height()

    private fun getBarTop(): Int =
        (this.progressBounds.centerY().toFloat() - (this.progressBounds.height().toFloat() / 2))
            .toInt()

    /**
     * For example, with no time step, duration 60000 and keyCountIncrement 20, each key press
     * moves 3000. When the duration is unset, the step is 0.
     */
    private fun getPositionIncrement(): Long =
        if (keyTimeIncrement != -9223372036854775807L) keyTimeIncrement
        else if (duration == -9223372036854775807L) 0L else duration / keyCountIncrement.toLong()

    /**
     * Gives the circle's center x, clamped so that the whole circle stays inside barBounds. With
     * bar 10..210 and radius 8, x stays within 18..202.
     */
    private fun getScreenScrubber(): Int {
        if (scrubbing) {
            // While scrubbing, the thumb follows the finger's fraction across the progress area
            // rather than the stored position.
            val scrubberRange =
                (touchPoint.x.toFloat() - progressBounds.left.toFloat()) / progressBounds.width()
            val translatedScrubberRange = (barBounds.width().toFloat() * scrubberRange)
            var x =
                translatedScrubberRange
                    .let { if (it < 0.0f) 0.0f else it }
                    .toInt() + barBounds.left
            if (x < barBounds.left) {
                x = barBounds.left
            }
            if (x > barBounds.right) {
                x = barBounds.right
            }
            if (x < barBounds.left + scrubberRadius) {
                x = barBounds.left + scrubberRadius
            }
            if (x > barBounds.right - scrubberRadius) {
                return barBounds.right - scrubberRadius
            }
            return x
        } else {
            // Outside a scrub, the thumb sits at the end of the played segment.
            var x = playedBounds.right
            if (x < barBounds.left + scrubberRadius) {
                x = barBounds.left + scrubberRadius
            }
            if (x > barBounds.right - scrubberRadius) {
                return barBounds.right - scrubberRadius
            }
            return x
        }
    }

    /**
     * Uses the dragged size while scrubbing or focused, and the disabled size (0 dp) when the view
     * is disabled.
     */
    private val scrubberRadius: Int
        get() =
            (if (scrubbing || isFocused) draggedScrubberSize
                else if (isEnabled()) scrubberSize else disabledScrubberSize) / 2

    override fun addListener(listener: OnScrubListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: OnScrubListener) {
        listeners.remove(listener)
    }

    /**
     * Ad group markers are accepted but not stored or drawn.
     */
    override fun setAdGroupTimesMs(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {}

    /**
     * Maps a touch x to a time as (touchX - left) / width * duration, clamped to [0, duration].
     * For example, left 10, width 200, touchX 110 and duration 60000 give 30000. The middle steps
     * undo each other.
     */
    fun getPositionAt(touchX: Int): Long {
        var touchItemX =
            (touchX.toFloat() - progressBounds.left.toFloat()) / progressBounds.width()
        touchItemX =
            (touchItemX * progressBounds.width().toFloat() + progressBounds.left.toFloat()) -
                progressBounds.left.toFloat()
        touchItemX /= progressBounds.width().toFloat()
        touchItemX *= duration.toFloat()

        return touchItemX.let { if (it < 0f) 0f else it }
            .let { if (it > duration.toFloat()) duration.toFloat() else it }
            .toLong()
    }

    /**
     * Does the reverse of getPositionAt, clamped to the progress area. For example, position 15000
     * of 60000 with left 10 and width 200 gives x 60.
     */
    fun getXForPosition(position: Long): Int {
        val width = (position.toFloat() / duration) * this.progressBounds.width().toFloat()
        val x = (progressBounds.left.toFloat() + width).toInt()
        return x.let { if (it < this.progressBounds.left) this.progressBounds.left else it }
            .let { if (it > this.progressBounds.right) this.progressBounds.right else it }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.save()
        // A local copy, so the checks below all read the same value. The check at the end of draw
        // reads the field again.
        val duration = duration
        val progressLeft = if (scrubbing) barBounds.left.toFloat() else progressBounds.left.toFloat()
        // With no usable duration, only the empty unplayed bar is drawn.
        if (duration <= 0) {
            canvas.drawRect(
                barBounds.left.toFloat(),
                getBarTop().toFloat(),
                barBounds.right.toFloat(),
                getBarBottom().toFloat(),
                unplayedPaint
            )
        } else {
            canvas.drawRect(
                barBounds.left.toFloat(),
                getBarTop().toFloat(),
                progressBounds.left.toFloat(),
                getBarBottom().toFloat(),
                playedPaint
            )
            // The segment right of the progress area turns to the played color once the position
            // reaches the end.
            canvas.drawRect(
                progressBounds.right.toFloat(),
                getBarTop().toFloat(),
                barBounds.right.toFloat(),
                getBarBottom().toFloat(),
                if (position >= duration) playedPaint else unplayedPaint
            )
            // The segments are drawn unplayed, then buffered, then played, so each later one
            // paints over the earlier ones from progressLeft.
            canvas.drawRect(
                progressLeft,
                getBarTop().toFloat(),
                progressBounds.right.toFloat(),
                getBarBottom().toFloat(),
                unplayedPaint
            )
            canvas.drawRect(
                progressLeft,
                getBarTop().toFloat(),
                bufferedBounds.right.toFloat(),
                getBarBottom().toFloat(),
                bufferedPaint
            )
            canvas.drawRect(
                progressLeft,
                getBarTop().toFloat(),
                playedBounds.right.toFloat(),
                getBarBottom().toFloat(),
                playedPaint
            )
        }
        if (this.duration > 0 && this.showScrubber) {
            canvas.drawCircle(
                getScreenScrubber().toFloat(),
                scrubberBounds.centerY().toFloat(),
                scrubberRadius.toFloat(),
                scrubberPaint
            )
        }
        canvas.restore()
    }

    /**
     * Moves from scrubPosition while a scrub is active, otherwise from position, clamped to [0,
     * duration]. It returns false when nothing changes; for example, with position 60000 of 60000
     * and a forward offset, it stays at 60000 and returns false.
     */
    fun seekBy(offset: Long): Boolean {
        if (duration <= 0) return false
        val offsetPosition: Long = if (scrubbing) {
            scrubPosition
        } else {
            position
        }
        val newPosition = Util.constrainValue(offsetPosition + offset, 0L, duration)
        if (newPosition == offsetPosition) return false

        // The first seek starts a scrub and later ones move it, so that the listeners see start,
        // move and stop in order.
        if (!scrubbing) startScrubbing(newPosition) else setScrubPosition(newPosition)
        touchPoint.x = getXForPosition(newPosition)
        updateBounds()
        invalidate()
        return true
    }

    /**
     * Must be paired with exactly one stopScrubbing, because each call moves progressBounds.bottom
     * by the same (draggedBarHeight - barHeight) step. An unmatched call would leave the bar
     * permanently thicker or thinner.
     */
    fun startScrubbing(startPosition: Long) {
        val scrubbingTop = progressBounds.bottom
        progressBounds.bottom = (draggedBarHeight - barHeight) + scrubbingTop
        scrubPosition = startPosition
        scrubbing = true
        setPressed(true)
        // This keeps scrolling parents from taking over a drag along the bar.
        parent?.requestDisallowInterceptTouchEvent(true)
        for (listener in listeners) {
            listener.onScrubStart(this, startPosition)
        }
    }

    /**
     * Does not check the scrubbing flag, so callers must call it only during an active scrub. It
     * reports the last scrubPosition to each listener, with canceled passed through.
     */
    fun stopScrubbing(canceled: Boolean) {
        progressBounds.bottom = progressBounds.bottom - (draggedBarHeight - barHeight)
        removeCallbacks(stopScrubbingRunnable)
        scrubbing = false
        setPressed(false)
        parent?.requestDisallowInterceptTouchEvent(false)
        invalidate()
        for (listener in listeners) {
            listener.onScrubStop(this, scrubPosition, canceled)
        }
    }

    fun getPosition(): Long = position

    /**
     * Returns how much duration passes per dp of bar width, so that updates come about once per dp
     * of movement. For example, 60000 over 300 dp gives 200. With zero width or no duration, it
     * returns the largest long.
     */
    override fun getPreferredUpdateDelay(): Long {
        val dpPerSecond = progressBounds.width() / context.resources.displayMetrics.density
        val delay = dpPerSecond.toInt()
        return if (delay == 0 || duration <= 0 || duration == -9223372036854775807L) {
            9223372036854775807L
        } else {
            duration / delay
        }
    }

    fun setScrubPosition(newPosition: Long) {
        // Listeners get onScrubMove only when the position really changes.
        if (scrubPosition != newPosition) {
            scrubPosition = newPosition
            for (listener in listeners) {
                listener.onScrubMove(this, newPosition)
            }
        }
    }

    /**
     * Resets the three rects to progressBounds, then moves their right edges. With no positive
     * duration, they stay full width.
     */
    fun updateBounds() {
        playedBounds.set(progressBounds)
        bufferedBounds.set(progressBounds)
        scrubberBounds.set(progressBounds)
        if (duration > 0) {
            // During a scrub, the played segment follows scrubPosition, not the player's position.
            playedBounds.right = getXForPosition(if (scrubbing) scrubPosition else position)
            bufferedBounds.right = getXForPosition(bufferedPosition)
            scrubberBounds.right = getScreenScrubber()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing focus in the middle of a scrub ends it and keeps its position.
        if (scrubbing && !focused) {
            stopScrubbing(false)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reporting the SeekBar class name lets accessibility services treat the view as a slider.
        info.className = "android.widget.SeekBar"
        if (duration > 0) {
            // Uses integer math; for example, position 30000 of 60000 reads "50%".
            info.contentDescription = "${(position * 100 / duration)}%"
        }
        info.addAction(4096)
        info.addAction(8192)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the view is disabled, every key goes to the default handling.
        if (!isEnabled) return super.onKeyDown(keyCode, event)

        val seekIncrement = getPositionIncrement()

        return when (keyCode) {
            // Key code 22 seeks forward by one increment. Each press restarts the one-second
            // timer, so the scrub ends one second after the last press.
            22 -> {
                if (seekBy(seekIncrement)) {
                    removeCallbacks(stopScrubbingRunnable)
                    postDelayed(stopScrubbingRunnable, 1000L)
                    true
                } else super.onKeyDown(keyCode, event)
            }
            // Key codes 23 and 66 end an active scrub and keep its position.
            23, 66 -> {
                if (scrubbing) {
                    stopScrubbing(false)
                    true
                } else super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // This value is the top of a bar timeBarMinHeight tall, centered vertically. For example,
        // a 40 px view with a 24 px bar gives 8.
        val barCenter = (bottom - top - timeBarMinHeight) / 2
        val barLeft = paddingLeft
        val barRight = (right - left) - paddingRight
        // Centers the thin progress strip inside the bar. With 8 + (24 - 3) / 2, the strip runs
        // from 18 to 21.
        val progressTop = barCenter + (timeBarMinHeight - barHeight) / 2
        barBounds.set(barLeft, barCenter, barRight, barCenter + timeBarMinHeight)
        progressBounds.set(
            barBounds.left,
            progressTop,
            barBounds.right,
            progressTop + barHeight
        )
        updateBounds()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val h = timeBarMinHeight
        // Height is timeBarMinHeight unless the parent fixes it exactly or caps it lower. Width
        // always takes the spec size.
        val desiredHeight =
            if (heightMode == MeasureSpec.UNSPECIFIED) h
            else if (heightMode == MeasureSpec.EXACTLY) heightSize else h.coerceAtMost(heightSize)

        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches are ignored when the view is disabled or has no positive duration, and false
        // lets them go to other views.
        if (!isEnabled || duration <= 0 || event == null) return false

        val x = event.x.toInt()
        val y = event.y.toInt()
        touchPoint.set(x, y)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch down outside barBounds returns false, so this view gets no more events
                // from that gesture.
                if (barBounds.contains(touchPoint.x, touchPoint.y)) {
                    startScrubbing(getPositionAt(touchPoint.x))
                    updateBounds()
                    invalidate()
                    return true
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (scrubbing) {
                    setScrubPosition(getPositionAt(touchPoint.x))
                    updateBounds()
                    invalidate()
                    return true
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrubbing) {
                // Only ACTION_CANCEL marks the stop as canceled; a normal lift keeps the scrub
                // position.
                stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
                return true
            }
        }
        return false
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        when (action) {
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                // Each scroll moves by 10000 and uses the same one-second auto-stop as a key seek.
                val scrolledForward = seekBy(10000L)
                if (scrolledForward) {
                    removeCallbacks(stopScrubbingRunnable)
                    postDelayed(stopScrubbingRunnable, 1000L)
                    sendAccessibilityEvent(4096)
                }
                return scrolledForward
            }
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                val scrolledBackward = seekBy(-10000L)
                if (scrolledBackward) {
                    removeCallbacks(stopScrubbingRunnable)
                    postDelayed(stopScrubbingRunnable, 1000L)
                    sendAccessibilityEvent(4096)
                }
                return scrolledBackward
            }
            else -> {
                return super.performAccessibilityAction(action, arguments)
            }
        }
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        // Updates from the player are dropped during a scrub so that they do not undo the user's
        // drag.
        if (this.bufferedPosition != bufferedPosition && !scrubbing) {
            this.bufferedPosition = bufferedPosition
            updateBounds()
            invalidate()
        }
    }

    override fun setDuration(duration: Long) {
        // Checked before the equality test, so a scrub is canceled even if the duration is already
        // unset.
        if (scrubbing && duration == -9223372036854775807L) stopScrubbing(true)

        if (this.duration == duration) return

        this.duration = duration
        updateBounds()
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling the view cancels any active scrub.
        if (scrubbing && !enabled) stopScrubbing(true)
    }

    override fun setKeyCountIncrement(keyCountIncrement: Int) {
        Assertions.checkArgument(keyCountIncrement > 0)
        this.keyCountIncrement = keyCountIncrement
        // Clearing the time step makes getPositionIncrement use the count.
        this.keyTimeIncrement = -9223372036854775807L
    }

    override fun setKeyTimeIncrement(keyTimeIncrement: Long) {
        Assertions.checkArgument(keyTimeIncrement > 0)
        // The count is set to -1 but never used as a divisor, because getPositionIncrement prefers
        // the time step that is set here.
        this.keyCountIncrement = -1
        this.keyTimeIncrement = keyTimeIncrement
    }

    fun setPlayedColor(color: Int) {
        playedPaint.setColor(color)
    }

    override fun setPosition(position: Long) {
        if (this.position != position && !scrubbing) {
            this.position = position
            updateBounds()
            invalidate()
        }
    }

    fun setScrubberColor(color: Int) {
        scrubberPaint.setColor(color)
    }

    companion object {
        @JvmField val DEFAULT_FLAGS: Int = 0
    }
}
