/*
 * Holds the eleven whole values 0 through 10, ends included, in ascending order.
 */
package app.compose.widgets

val ratingValues = (0..10).toList()
