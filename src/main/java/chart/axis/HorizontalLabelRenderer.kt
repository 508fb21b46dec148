/*
 * Marks label renderers that draw values along the chart's horizontal axis.
 */
package chart.axis

fun interface HorizontalLabelRenderer: LabelRenderer
