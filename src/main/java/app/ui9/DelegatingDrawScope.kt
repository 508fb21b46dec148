/*
 * Wraps a DrawScope, forwarding every DrawScope member to it, plus a ChartContext parent.
 */
package app.ui9

import androidx.compose.ui.graphics.drawscope.DrawScope

class DelegatingDrawScope(
    val drawScope: DrawScope,
    val parent: ChartContext,

) : DrawScope by drawScope
