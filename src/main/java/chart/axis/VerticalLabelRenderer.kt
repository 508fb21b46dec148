/*
 * Marks label renderers that draw values along the chart's vertical axis.
 */
package chart.axis

sealed interface VerticalLabelRenderer : LabelRenderer
