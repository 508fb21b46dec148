package app.ui.compose4

import androidx.compose.ui.layout.w_2

/**
 * Measurement callbacks passed to SuspendAction.execute.
 */
interface NodeMeasurable {
  fun measureChild(coordinates: w_2): Long

  fun getDensity(): F0.d_2

  fun measureSize(coordinates: w_2): m1.d_2
}
