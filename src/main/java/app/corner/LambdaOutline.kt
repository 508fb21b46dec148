/*
 * Turns a caller-supplied lambda into an outline shape: each outline request creates a new path,
 * lets the lambda draw into it using the shape size and layout direction, then closes the path and
 * wraps it as the result.
 */
package app.corner

import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.b_2
import androidx.compose.ui.graphics.c_2
import androidx.compose.ui.unit.LayoutDirection
import geometry.ShapeSize
import shape.OutlineShape

class LambdaOutline(
    val pathBuilder: (Path, ShapeSize, LayoutDirection) -> Unit
) : OutlineShape {
    override fun createOutline_Pq9zytI(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density
    ): c_2 {
        val path = b_2.a()
        pathBuilder.invoke(path, ShapeSize(size), layoutDirection)
        // Closing here ends the last contour even when the builder left it open.
        path.close()
        return c_2.a_2(path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Builders are compared by identity
        if (pathBuilder !== (other as? LambdaOutline)?.pathBuilder) return false

        return true
    }

    override fun hashCode(): Int {
        return pathBuilder.hashCode()
    }
}
