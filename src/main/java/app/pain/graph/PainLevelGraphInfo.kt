package app.pain.graph

import app.session.dto.PainValue
import plot.PainPerSession
import plot.Viewport

/**
 * The data to show the pain level of the user and his improvement/regression.
 */
data class PainLevelGraphInfo(
  val pain: PainValue?,
  val variation: Int?,
  val painPerSession: PainPerSession?,
  val painPerSessionGraphViewport: Viewport
)
