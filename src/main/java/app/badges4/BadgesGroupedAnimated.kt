/*
 * Composes a Canvas that draws badge images loaded through Coil, with BadgesGroupedAnimated's
 * single Animatable progress driving placement and fading. The entrance effect runs once, and the
 * exit effect reruns whenever visible changes. drawImage paints one badge at an offset, rotated
 * about its own centre.
 */
package app.badges4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.DpOffset
import coil.compose.rememberAsyncImagePainter

@Composable
fun BadgesGroupedAnimated(
    modifier: Modifier,
    visible: Boolean,
    badges: List<String>,
    origin: DpOffset,
) {
    val progress = remember { Animatable(0f) }
    // Keyed on the remembered Animatable, which stays the same, so the entrance starts once when
    // this enters composition.
    LaunchedEffect(progress) {
        BadgeEntranceAnimation(progress)
    }
    // Both effects drive the same Animatable, and a newer animateTo cancels one still running.
    LaunchedEffect(visible) {
        BadgeExitAnimation(visible, progress)
    }
    val painters = badges.map { rememberAsyncImagePainter(it) }
    // A new empty list when badges changes makes the next draw lay everything out again.
    val individualBadges = remember(badges) { mutableListOf<IndividualImage>() }
    // Keys compare by equality; a rebuilt draw object still gets the same layout list, so
    // placements survive.
    val scope = remember(individualBadges, painters, progress, origin) {
        BadgesDrawScope(
            individualBadges,
            painters,
            progress,
            origin
        )
    }
    Canvas(modifier, onDraw = scope)
}

fun DrawScope.drawImage(
    painter: Painter,
    offset: Offset,
    diameter: Float,
    rotation: Float,
    alpha: Float
) {
    // Moves to the badge's top-left corner, then rotates about the centre of the
    // diameter-by-diameter square the painter fills.
    translate(offset.x, offset.y) {
        withTransform(
            {
                rotate(
                    rotation,
                    pivot = Offset(
                        diameter / 2,
                        diameter / 2
                    )
                )
            }
        ) {
            with(painter) {
                this@drawImage.draw(
                    Size(
                        diameter,
                        diameter
                    ),
                    alpha
                )
            }
        }
    }
}
