/*
 * Interface returning measurements and density for given layout coordinates, passed to
 * SuspendAction.
 */
package app.ui.compose4

import androidx.compose.ui.layout.LayoutCoordinates


interface NodeMeasurable {
  fun measureChild(coordinates: LayoutCoordinates): Long

  fun getDensity(): F0.d_2

  fun measureSize(coordinates: LayoutCoordinates): m1.d_2
}
