/*
 * Runs one of eight two-argument jobs, chosen by a case index that is fixed at construction. Five
 * jobs draw a composable with the composer passed in. One builds a VisionRom.Unit from a motion
 * packet and a body side, one returns the result of IntroStep.darkGradient, and one saves link
 * styles. Each branch casts its arguments without checking, so the caller must pass the types its
 * case expects, or a ClassCastException is thrown. The drawing branches end in Unit so that every
 * branch gives invoke a value to return.
 */
package app.about

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.save
import app.login.state.PainDescriptionsContent
import app.program.ActionButtons
import app.ui.dimens11.Dimens
import app.ui.icons.IconSizes
import app.ui.image.PlaceholderLoader
import app.ui.image.PlaceholderSize
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AboutPreviewHandler(private val caseIndex: Int) : (Any?, Any?) -> Any? {

    // The first argument is not used.
    constructor(arity: Int, caseIndex: Int) : this(caseIndex)

    override fun invoke(o1: Any?, o2: Any?): Any? {
        // Any index outside 0 to 6 takes the last branch and draws the large placeholder loader,
        // so an index of 9 behaves like the else case, not like an error.
        return when (caseIndex) {
            0 -> {
                // 1 forces the restarted composable to recompose
                invokeComposable(o1 as Composer, 1) { Header() }
                Unit
            }
            1 -> {
                invokeComposable(o1 as Composer, 1) { ActionButtons() }
                Unit
            }
            // o1 must be the motion packet and o2 the body side, in that order.
            2 -> VisionRom.Unit.fromMotionPacket(o1 as VisionMotionPacket, o2 as BodySide)
            3 -> IntroStep.darkGradient(o1 as Composer, o2 as Int)
            4 -> {
                val scope = o1 as SaverScope
                val linkStyles = o2 as TextLinkStyles
                // The four styles go into the list in a fixed order: plain, focused, hovered,
                // pressed. Whatever restores this list must read them back by the same positions.
                arrayListOf(
                    save(linkStyles.style, SpanStyleSaver, scope),
                    save(linkStyles.focusedStyle, SpanStyleSaver, scope),
                    save(linkStyles.hoveredStyle, SpanStyleSaver, scope),
                    save(linkStyles.pressedStyle, SpanStyleSaver, scope)
                )
            }
            5 -> {
                // Cases 0, 1 and 6 pass a fixed 1 as the changed flags, but this case takes them
                // from o2, so o2 must be an Int here.
                invokeComposable(o1 as Composer, o2 as Int) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.sizeFortyEight, bottom = Dimens.spacingTinyAlias),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_splits),
                            contentDescription = "",
                            modifier = Modifier.size(IconSizes.iconSize)
                        )
                    }
                }
                Unit
            }
            6 -> {
                invokeComposable(o1 as Composer, 1) { PainDescriptionsContent() }
                Unit
            }
            else -> {
                // Like case 5, this reads the changed flags from o2, so callers of any unlisted
                // index must pass an Int there.
                invokeComposable(o1 as Composer, o2 as Int) {
                    PlaceholderLoader(size = PlaceholderSize.Large)
                }
                Unit
            }
        }
    }

    // Runs a composable block with an explicit composer, the way a compiled composable lambda is invoked.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
