/*
 * Draws a group of badge images on a canvas, laying them out on the first draw and animating them
 * on later ones. When the badges list is empty, each painter gets a random diameter and rotation.
 * The first is centred and each later one is packed against the badges already placed, and every
 * placement is appended to the shared mutable list. Once that list holds entries, each badge is
 * redrawn sliding from its layoutOffset toward its stored position, faded by progress.
 */
package app.badges4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.DpOffset
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Passed as the Canvas onDraw; badge i is drawn with painters[i], so badges must stay in painter
 * order.
 */
class BadgesDrawScope(
    val badges: MutableList<IndividualImage>,
    val painters: List<Painter>,
    val progress: Animatable<Float, AnimationVector1D>,
    val origin: DpOffset,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        // Skipping an unmeasured canvas keeps the one-time layout from running before a size is
        // known, since it is stored in badges and never recomputed.
        if (width == 0f) {
            return
        }

        if (badges.isNotEmpty()) {
            // Progress runs from 0 to 1 and is used both as alpha and as the blend weight between
            // start and final positions.
            val rawScale = progress.value
            val scaledAt = with(scope) {
                Offset(
                    x = origin.x.toPx(),
                    y = origin.y.toPx()
                )
            }
            badges.forEachIndexed { index, image ->
                val starting = Offset(x = image.x, y = image.y)
                // layoutOffset caches its first result, so a later origin does not move the start
                // point.
                val current = image.layoutOffset(scaledAt)
                // Moves from the layout offset to the badge's own position as progress goes to 1.
                val offset = Offset(
                    x = (current.x - starting.x) * (1 - rawScale) + starting.x,
                    y = (current.y - starting.y) * (1 - rawScale) + starting.y
                )
                scope.drawImage(
                    painters[index],
                    offset,
                    image.diameter,
                    image.rotation,
                    rawScale
                )
            }
        } else {
            // Canvases at least 1650 px tall get larger badges: 16% to 24% of width, otherwise 14%
            // to 20%. For example, width 1000 and height 1800 give min 160, max 240 and average
            // 200.
            val density = if (height >= 1650f) 0.24 else 0.20
            val minDiameter = (width * (if (height >= 1650f) 0.16 else 0.14)).toInt()
            val maxDiameter = (width * density).toInt()
            val averageDiameter = (minDiameter + maxDiameter) / 2
            for (i in painters.indices) {
                // The first badge draws from the upper half of the range, so the centre badge
                // tends to be larger; nextInt excludes maxDiameter.
                val diameter = if (i == 0) {
                    Random.nextInt(averageDiameter, maxDiameter).toFloat()
                } else Random.nextInt(minDiameter, maxDiameter).toFloat()
                // The new badge's radius plus a 2 px gap, measured out from the neighbour's edge.
                val sumRadius = (diameter / 2) + 2

                val offset =
                    if (i == 0) Offset(
                        x = (width / 2) - diameter / 2,
                        y = (height / 2) - diameter / 2
                    )
                    else {
                        // Tries angles around the placed badges, nearest to the middle first,
                        // until the new badge neither overlaps one nor leaves the canvas.
                        val sorted = badges.sortedWith(
                            DistanceComparator(
                                Offset(
                                    width / 2,
                                    height / 2
                                )
                            )
                        )
                        // index walks the sorted neighbours, iterations caps the total tries, and
                        // found stays true while the candidate collides or leaves the canvas.
                        var index = 0
                        var iterations = 0
                        var offsetX = 0f
                        var offsetY = 0f
                        var found = true
                        do {
                            // Each neighbour starts at a random angle and tries up to 17 angles
                            // stepped by PI/8, so the last one repeats the first direction.
                            var angle = Random.nextFloat() * (PI * 2)
                            var attempts = 0
                            while (index < badges.size && found && attempts <= 16) {
                                val image = sorted[index]
                                val center = image.center
                                // The new centre lies at the neighbour's radius plus sumRadius
                                // from the neighbour's centre, then half the diameter is
                                // subtracted to get the top-left corner. For example, a neighbour
                                // radius of 100 and a new diameter of 160 put the centre 182 px
                                // out.
                                offsetX =
                                    center.x + cos(angle)
                                        .toFloat() * (image.diameter / 2) + cos(angle)
                                        .toFloat() * sumRadius - diameter / 2
                                offsetY =
                                    center.y + sin(angle)
                                        .toFloat() * (image.diameter / 2) + sin(angle)
                                        .toFloat() * sumRadius - diameter / 2

                                // The candidate is rejected if it lies inside, contains or
                                // overlaps any placed badge, or crosses any canvas edge.
                                found = badges.any image@{
                                    val circleX = (offsetX + diameter / 2)
                                    val circleY = (offsetY + diameter / 2)
                                    val (x, y) = it.center
                                    val radius = it.diameter / 2
                                    val distance =
                                        sqrt((circleX - x).pow(2) + (circleY - y).pow(2))
                                    distance <= (radius - diameter / 2) ||
                                            distance <= (diameter / 2 - radius) ||
                                            distance < diameter / 2 + it.diameter / 2
                                } || offsetX < 0 || offsetY < 0 || offsetY + diameter > height || offsetX + diameter > width

                                angle += PI / 8
                                attempts++
                            }
                            // Every neighbour has been tried, so the search ends with the last
                            // candidate's result.
                            if (index == badges.size) {
                                break
                            }
                            iterations += attempts
                            index++
                        } while (found && iterations <= badges.size * 16)
                        // If no spot fits, this break leaves the painter loop, so this painter and
                        // all later ones are neither drawn nor stored.
                        if (found) {
                            break
                        }
                        Offset(offsetX, offsetY)
                    }
                // Rotation is a whole number of degrees from -30 to 29.
                val rotation = Random.nextInt(-30, 30).toFloat()

                scope.drawImage(
                    painters[i],
                    offset,
                    diameter,
                    rotation,
                    progress.value
                )

                // Storing the badge lets the following painters avoid it and makes later draws
                // skip layout.
                badges.add(
                    IndividualImage(
                        diameter,
                        offset.x,
                        offset.y,
                        rotation
                    )
                )
            }
        }
    }
}
