/*
 * Holds the program source and a dispatcher for ProgramDataCoroutine.
 */
package move.loki.usecase

import app.mind.session.WeatherDisplay
import kotlinx.coroutines.CoroutineDispatcher

class ProgramDataDependencies(
  val programSource: WeatherDisplay,
  val dispatcher: CoroutineDispatcher,
)
