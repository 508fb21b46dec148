/*
 * Scrolls the sheet back by the negated offset that EmailPasswordScreenEffect scrolls forward. It
 * is private and suspending, so only a coroutine in this file can call it.
 */
package emailpassword2

import animation.SheetFactory
import motion2.PackedSize
import scrolling.ComposeState
import scrollutil.animateScroll
import state.MutableState2

private suspend fun MoveBackEffect(
    scrollState: ComposeState,
    height: MutableState2<PackedSize>,
    animatable: SheetFactory
) {
    // the upper 32 bits of the packed size, scrolled back
    val offset = -(height.value.packedValue shr 32).toInt().toFloat()
    animateScroll(
        scrollState = scrollState,
        offset = offset,
        animatable = animatable
    )
}
