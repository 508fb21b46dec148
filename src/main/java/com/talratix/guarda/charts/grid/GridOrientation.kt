/*
 * Maps a data value to the two endpoints of one grid line, packing each point into a Long with the
 * x float's raw bits in the high 32 bits and the y float's raw bits in the low 32. HORIZONTAL
 * fixes y from the value and takes x from 0 to an end; VERTICAL fixes x and takes y from 0 to an
 * end. getMin and getMax give the viewport range that grid values lie in.
 */
package com.talratix.guarda.charts.grid

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext
import plot.Viewport

internal enum class GridOrientation {
    HORIZONTAL {
        override fun getStart(
            drawScope: DrawScope,
            context: ChartContext,
            value: Float
        ): Long = (0f.toRawBits().toLong() shl 32) or (context.toCanvasY(value).toRawBits().toLong() and 0xFFFFFFFF)

        // Keeps only the high 32 bits of drawScope.c() as the end x, then ORs in the same canvas y
        // as getStart, so the line stays level.
        override fun getEnd(
            drawScope: DrawScope,
            context: ChartContext,
            value: Float
        ): Long = (drawScope.c() and 0xFFFFFFFF.inv()) or (context.toCanvasY(value).toRawBits().toLong() and 0xFFFFFFFF)

        override fun getMin(bounds: Viewport): Float = bounds.minY
        override fun getMax(bounds: Viewport): Float = bounds.maxY
    },
    VERTICAL {
        override fun getStart(
            drawScope: DrawScope,
            context: ChartContext,
            value: Float
        ): Long = (context.toCanvasX(value).toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFF)

        // Keeps the low 32 bits of drawScope.c() as the end y, paired with the same canvas x as
        // getStart.
        override fun getEnd(
            drawScope: DrawScope,
            context: ChartContext,
            value: Float
        ): Long = (context.toCanvasX(value).toRawBits().toLong() shl 32) or (drawScope.c() and 0xFFFFFFFF)

        override fun getMin(bounds: Viewport): Float = bounds.minX
        override fun getMax(bounds: Viewport): Float = bounds.maxX
    };

    abstract fun getStart(
        drawScope: DrawScope,
        context: ChartContext,
        value: Float
    ): Long

    abstract fun getEnd(
        drawScope: DrawScope,
        context: ChartContext,
        value: Float
    ): Long

    abstract fun getMin(bounds: Viewport): Float
    abstract fun getMax(bounds: Viewport): Float
}
