package app.effects

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Recolours the content to one solid colour, keeping only the shape given by the content's alpha.
 */
class ColorFilterDraw(private val color: Color) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        // ColorMatrix is 4x5 row-major: indices 0, 6, 12 and 18 are the channel gains, and 4, 9
        // and 14 the colour offsets.
        val colorMatrix = ColorMatrix()
        val matrix = colorMatrix.values

        // Rot-, Grün- und Blauanteil des Inhalts verwerfen
        matrix[0] = 0f
        matrix[6] = 0f
        matrix[12] = 0f

        val filterAlpha = 255f // Verschiebungen der Farbmatrix liegen im Bereich 0..255

        // Kanäle auf die gewünschte Farbe setzen, Alpha des Inhalts mit deren Alpha skalieren
        matrix[4] = color.red * filterAlpha
        matrix[9] = color.green * filterAlpha
        matrix[14] = color.blue * filterAlpha
        matrix[18] = color.alpha

        val paint = Paint()
        paint.colorFilter = ColorFilter.colorMatrix(colorMatrix)

        // Inhalt in einer eigenen Ebene mit dem Farbfilter zeichnen
        val canvas = drawScope.drawContext.canvas
        // The layer bounds equal the draw size, so content drawn outside them is clipped.
        canvas.saveLayer(Rect(0f, 0f, drawScope.size.width, drawScope.size.height), paint)
        drawScope.drawContent()
        canvas.restore()
    }
}
