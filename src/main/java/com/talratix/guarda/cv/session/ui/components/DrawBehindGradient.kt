/*
 * Paints a vertical gradient of one color over the whole draw area, for use as a DrawScope lambda.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.Unit

internal class DrawBehindGradient(
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val primary = color
        // Alpha runs from 0 at the top through 0.45 to opaque at the bottom, and an infinite endY
        // ends the gradient at the drawn area's bottom edge.
        val gradient = Brush.verticalGradient(
            listOf(
                primary.copy(alpha = 0.0f),
                primary.copy(alpha = 0.45f),
                primary,
            ),
            startY = 0f,
            endY = Float.POSITIVE_INFINITY,
        )
        scope.drawRect(gradient)
    }
}
