/*
 * Turns raw touch events into drags and flings on the ImageZoomController reached through the
 * listener's owner, and owns the ScaleGestureDetector that forwards pinches. onTouchEvent branches
 * on the masked action. Down starts tracking, move translates the image once past touch slop and
 * steers parent interception, up may start a fling, cancel resets, and pointer-up moves tracking
 * to another finger. The pointer id and index, last position, dragging flag and velocity tracker
 * persist between calls. Every call ends by re-deriving the index from the id.
 */
package ui.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {
    /**
     * -1 means no finger is tracked; it is set on down and cleared on up and cancel.
     */
    public int activePointerId = -1;
    /**
     * Recomputed from activePointerId at the end of every call, so during a call it still refers
     * to the previous event.
     */
    public int activePointerIndex = 0;
    /**
     * Becomes true once a move strays at least touchSlop from the last recorded point, and is
     * cleared only on the next down.
     */
    public boolean dragging;
    public final ImageZoomController.OnTransformListener listener;
    public float lastX;
    public float lastY;
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public VelocityTracker velocityTracker;

    public TouchGestureHandler(Context context, ImageZoomController.OnTransformListener onTransformListener) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) viewConfiguration.getScaledTouchSlop();
        this.listener = onTransformListener;
        ScaleGestureListener scaleGestureListener = new ScaleGestureListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean z = true;
        // The low byte is the masked action: 0 down, 1 up, 2 move, 3 cancel, 6 a secondary pointer
        // going up. Other actions only update the pointer index at the end.
        if ((action & 255) != 0) {
            ImageZoomController.OnTransformListener onTransformListener = this.listener;
            float f = 0.0f;
            if ((action & 255) != 1) {
                if ((action & 255) != 2) {
                    if ((action & 255) != 3) {
                        if ((action & 255) == 6) {
                            // Bits 8 to 15 hold the index of the pointer that went up.
                            int action2 = (motionEvent.getAction() & 0xff00) >> 8;
                            if (motionEvent.getPointerId(action2) == this.activePointerId) {
                                // If the lifted pointer sat at index 0, the pointer at index 1
                                // takes over; otherwise index 0 does. Moving lastX and lastY to
                                // the new pointer keeps the next move from jumping the image.
                                if (action2 != 0) {
                                    z = false;
                                }
                                int i2 = z ? 1 : 0;
                                int i3 = z ? 1 : 0;
                                this.activePointerId = motionEvent.getPointerId(i2);
                                this.lastX = motionEvent.getX(i3);
                                this.lastY = motionEvent.getY(i3);
                            }
                        }
                    } else {
                        this.activePointerId = -1;
                        VelocityTracker velocityTracker = this.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    float f2 = this.activePointerIndex;
                    // If reading at the stored index throws, for example when it is -1, the first
                    // pointer's coordinate is used instead; every coordinate read below falls back
                    // the same way.
                    try {
                        f2 = motionEvent.getX((int) f2);
                    } catch (Exception e) {
                        f2 = motionEvent.getX();
                    }
                    float f3 = 0.0f;
                    try {
                        f3 = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception e2) {
                        f3 = motionEvent.getY();
                    }
                    float f4 = f2 - this.lastX;
                    float f5 = f3 - this.lastY;
                    if (!this.dragging) {
                        // Distance is measured from the last recorded point, which only advances
                        // while dragging, so small moves add up from the down point. With a slop
                        // of 24, a move of 15 across and 20 down gives 25 and starts the drag.
                        this.dragging = Math.sqrt((double) ((f5 * f5) + (f4 * f4))) >= this.touchSlop;
                    }
                    if (this.dragging) {
                        ImageZoomController imageZoomController = onTransformListener.owner;
                        // During a pinch the image isn't translated, but lastX and lastY still
                        // advance, so the drag resumes after the pinch without a jump.
                        if (!imageZoomController.gestureHandler.scaleDetector.isInProgress()) {
                            imageZoomController.imageMatrix.postTranslate(f4, f5);
                            imageZoomController.updateMatrix();
                            ViewParent parent = imageZoomController.imageView.getParent();
                            // Release needs scrolling enabled, no pinch or animation running, and
                            // an edge state that matches the direction. For example,
                            // horizontalEdge 1 with a delta of -2 releases, and moves under one
                            // pixel never do. If nothing matches, the earlier request stands.
                            if (imageZoomController.scrollable && !imageZoomController.gestureHandler.scaleDetector.isInProgress() && !imageZoomController.animating) {
                                int horizontalEdge = imageZoomController.horizontalEdge;
                                int verticalEdge = imageZoomController.verticalEdge;
                                // Hand the drag back to the parent when the edge state allows it in this direction
                                if (horizontalEdge == 2 || (horizontalEdge == 0 && f4 >= 1.0f) || (horizontalEdge == 1 && f4 <= -1.0f)
                                        || (verticalEdge == 0 && f5 >= 1.0f) || (verticalEdge == 1 && f5 <= -1.0f)) {
                                    if (parent != null) {
                                        parent.requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                            } else if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        this.lastX = f2;
                        this.lastY = f3;
                        VelocityTracker velocityTracker2 = this.velocityTracker;
                        if (velocityTracker2 != null) {
                            velocityTracker2.addMovement(motionEvent);
                        }
                    }
                }
            } else {
                this.activePointerId = -1;
                if (this.dragging && this.velocityTracker != null) {
                    try {
                        f = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception e3) {
                        f = motionEvent.getX();
                    }
                    this.lastX = f;
                    float f6 = 0.0f;
                    try {
                        f6 = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception e4) {
                        f6 = motionEvent.getY();
                    }
                    this.lastY = f6;
                    this.velocityTracker.addMovement(motionEvent);
                    // A unit of 1000 gives pixels per second, matching minFlingVelocity. With a
                    // minimum of 150, velocities of -100 and 200 start a fling because the larger
                    // magnitude counts.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ImageZoomController imageZoomController2 = onTransformListener.owner;
                        View imageView = imageZoomController2.imageView;
                        ImageZoomController.FlingRunnable flingRunnable = imageZoomController2.new FlingRunnable(imageView.getContext());
                        imageZoomController2.flingRunnable = flingRunnable;
                        int width = (imageView.getWidth() - imageView.getPaddingLeft()) - imageView.getPaddingRight();
                        int height = (imageView.getHeight() - imageView.getPaddingTop()) - imageView.getPaddingBottom();
                        // The velocities are negated because the scroller moves a scroll offset,
                        // which runs opposite to the finger.
                        int i4 = (int) (-xVelocity);
                        int i5 = (int) (-yVelocity);
                        imageZoomController2.stopFling();
                        Matrix displayMatrix = imageZoomController2.getDisplayMatrix();
                        RectF rectF = imageZoomController2.imageBounds;
                        // Without a drawable, no scroller fling is set up, yet the runnable is
                        // still posted below.
                        Drawable drawable = imageZoomController2.imageView.getDrawable();
                        if (drawable != null) {
                            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            displayMatrix.mapRect(rectF);
                        } else {
                            rectF = null;
                        }
                        if (rectF != null) {
                            // The start is how far the left edge lies past the view. A 2000-wide
                            // image at left -300 in a 1000-wide view gives start 300 and a range
                            // from 0 to 1000. When the image fits, min, max and start coincide, so
                            // that axis can't move.
                            int round = Math.round(-rectF.left);
                            int round2;
                            int minX;
                            if (((float) width) < rectF.width()) {
                                round2 = Math.round(rectF.width() - width);
                                minX = 0;
                            } else {
                                round2 = round;
                                minX = round2;
                            }
                            int round4 = Math.round(-rectF.top);
                            int round3;
                            int minY;
                            if (((float) height) < rectF.height()) {
                                round3 = Math.round(rectF.height() - height);
                                minY = 0;
                            } else {
                                round3 = round4;
                                minY = round3;
                            }
                            flingRunnable.lastX = round;
                            flingRunnable.lastY = round4;
                            // The scroller fling is skipped when the start equals the maximum on
                            // both axes, which includes an image that fits both ways.
                            if (round != round2 || round4 != round3) {
                                flingRunnable.scroller.fling(round, round4, i4, i5, minX, round2, minY, round3, 0, 0);
                            }
                        }
                        imageView.post(imageZoomController2.flingRunnable);
                    }
                }
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // A down restarts tracking with the first pointer and a fresh tracker. The position
            // read still uses the index left by the previous event and relies on the fallback if
            // that index is invalid.
            this.activePointerId = motionEvent.getPointerId(0);
            this.velocityTracker = VelocityTracker.obtain();
            VelocityTracker velocityTracker4 = this.velocityTracker;
            if (velocityTracker4 != null) {
                velocityTracker4.addMovement(motionEvent);
            }
            float f7;
            try {
                f7 = motionEvent.getX(this.activePointerIndex);
            } catch (Exception e5) {
                f7 = motionEvent.getX();
            }
            this.lastX = f7;
            float f8;
            try {
                f8 = motionEvent.getY(this.activePointerIndex);
            } catch (Exception e6) {
                f8 = motionEvent.getY();
            }
            this.lastY = f8;
            this.dragging = false;
        }
        int i6 = this.activePointerId;
        if (i6 == -1) {
            // After up or cancel the id is -1, so id 0 is looked up instead; findPointerIndex
            // yields -1 when that id is absent from the event.
            i6 = 0;
        }
        this.activePointerIndex = motionEvent.findPointerIndex(i6);
    }
}
