package app.util

/** Chooses the visible part of a chart; the line renderer takes one, and none needs members yet. */
class ViewportSelector
