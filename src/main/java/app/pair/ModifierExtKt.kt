/*
 * Extensions on Modifier for clicks, a slide-in from the bottom, an animated background,
 * semantics, offsets and placement, plus two pointer-input handlers. The click, slide and
 * background extensions pass their arguments to a factory object and hand it to composed with
 * NoInspectorInfo, so the real modifier is built during composition. SplitMotionHandler works
 * through the top-level activePointerId, which every element using it shares: the first pressed
 * pointer anywhere claims it, and other pointers' changes are consumed until it is released.
 * LongClickToParentHandler runs one gesture at a time, choosing between a click and a long press
 * by the view configuration's timeout.
 */
package app.pair

import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import app.ui.dimens11.Dimens
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.animation.e0_2
import app.animation.x0_2
import n1.T_2

fun Modifier.onClick(enabled: Boolean = true, active: Boolean = true, onClick: () -> Unit): Modifier {
    val modifier = NoInspectorInfo
    return composed(modifier, ComposedEnabledModifier(onClick, active, enabled))
}

fun Modifier.slideInFromBottom(
    visible: Boolean,
    fraction: Float = Dimens.sizeSixtyFourAlias,
    enter: x0_2? = spring(stiffness = 50f),
    exit: x0_2? = e0_2(0),
    finishedListener: (Any?) -> Unit = { }
): Modifier {
    return composed(NoInspectorInfo, SlideTransitionModifier(visible, fraction, enter, finishedListener, exit))
}

fun Modifier.animatedBackgroundColor(
    targetColors: Long,
    specifiedValues: Long,
    brushBuilder: (Any?, Any?) -> Any? = PositionPairMapper
): Modifier {
    val modifier = AnimatedPairModifier(targetColors, 200, specifiedValues, brushBuilder)
    return composed(NoInspectorInfo, modifier)
}

fun Modifier.semanticsProperties(properties: (SemanticsPropertyReceiver) -> Unit): Modifier {
    // Passing true merges the semantics of all descendants into this node, so they are read as one
    // element.
    return semantics(true, properties)
}

@Volatile
var activePointerId: Long = -1L

@Volatile
var pendingSequence: Long = 0L

fun Modifier.semanticsFloat(value: Float): Modifier {
    // Passing false keeps children separate; a lower traversalIndex is visited earlier in
    // accessibility traversal.
    return semantics(false) { traversalIndex = value }
}

fun Modifier.offsetModifier(x: Float, y: Float): Modifier {
    val offsetModifier = ExpandCollapseModifier(x, y)
    return T_2.a(this, offsetModifier)
}

fun onPlaced(action: (Any) -> Unit): Modifier {
    return g0_2.a(Modifier) { action(it) }
}

/**
 * Disables split motion events.
 */
object SplitMotionHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            // Remembers what this element claimed, so the completion handler frees the shared slot
            // only while this element still holds it.
            var claimedId = -1L
            // Frees the shared slot if this element stops while its pointer is still pressed.
            coroutineContext.job.invokeOnCompletion {
                if (claimedId != -1L && activePointerId == claimedId) activePointerId = -1L
            }
            awaitPointerEventScope {
                while (true) {
                    // Reads the Initial pass so consumption happens before children and later
                    // passes see the event.
                    val down = awaitPointerEvent(PointerEventPass.Initial)
                    for (change in down.changes) {
                        val pointerId = change.id.value
                        // Only the first pressed pointer passes; changes of any other pointer are consumed.
                        when {
                            // Example: pointer 3 goes down with the slot empty and claims it;
                            // pointer 5 then goes down and is consumed by the third branch; when
                            // pointer 3 lifts, the slot returns to -1. A move of pointer 3 matches
                            // no branch and passes.
                            change.pressed && activePointerId == -1L -> {
                                activePointerId = pointerId
                                claimedId = pointerId
                            }
                            !change.pressed && activePointerId == pointerId -> {
                                activePointerId = -1L
                            }
                            pointerId != activePointerId && activePointerId != -1L -> {
                                change.consume()
                            }
                        }
                    }
                }
            }
        }
    }
}

fun Modifier.disableSplitMotionEvents(): Modifier {
    // Unit as the key means the handler is not restarted on recomposition.
    return pointerInput(Unit, SplitMotionHandler)
}

/**
 * Shows presses on [interactionSource] and calls [onClick] for a tap released before the
 * long-press timeout; longer presses are left unconsumed so the parent can handle them.
 */
class LongClickToParentHandler(
    private val onClick: () -> Unit,
    private val interactionSource: MutableInteractionSource
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            awaitEachGesture {
                // requireUnconsumed = false lets the press be seen even when a child already
                // consumed it.
                val down = awaitFirstDown(requireUnconsumed = false)
                val press = PressInteraction.Press(down.position)
                val longPressTimeout = viewConfiguration.longPressTimeoutMillis
                var longPressed = false
                // emit suspends, so it is launched on the outer scope; the gesture lambda can call
                // only pointer-await functions.
                launch { interactionSource.emit(press) }
                val longPressJob = launch {
                    delay(longPressTimeout)
                    longPressed = true
                }
                // up is null on timeout or on cancellation. Example with a 500 ms timeout: a
                // release at 300 ms gives an up event and a click; at 700 ms the wait gives up at
                // 500 ms and only Cancel is emitted.
                val up = withTimeoutOrNull(longPressTimeout) {
                    waitForUpOrCancellation(PointerEventPass.Main)
                }
                longPressJob.cancel()
                // longPressed covers the timer firing just as the up arrives.
                if (up != null && !longPressed) {
                    launch { interactionSource.emit(PressInteraction.Cancel(press)) }
                    onClick()
                    // Consuming the up keeps a parent from handling the same tap.
                    up.consume()
                } else {
                    // The up is left unconsumed here, so a parent can still act on the long press.
                    launch { interactionSource.emit(PressInteraction.Cancel(press)) }
                }
            }
        }
    }
}
