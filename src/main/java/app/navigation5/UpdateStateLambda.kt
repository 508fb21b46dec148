/*
 * Like NavigationStateLambda, bundles small one-argument transforms behind an id chosen at
 * construction. NavigationStateLambda's id 0 passes an UpdateStateLambda(0) to M_2.a along with
 * the disclaimer route.
 */
package app.navigation5

import app.database.util.ParsedSquatHistoricalData
import app.event.UiEvent
import app.member.ui.MemberUnitUtils
import tortato.TortaToCodeUiState
import com.talratix.guarda.member.app.unified.lib.session.gamestate.HurdleState
import i5.V_2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class UpdateStateLambda(
  private val `$id`: Int,
) : Function1<Any?, Any?> {
  /**
   * Each id expects one argument type, and a mismatch throws ClassCastException. Ids above 4
   * expect a TortaToCodeUiState.
   */
  public override operator fun invoke(p: Any?): Any? = when (`$id`) {
    0 -> invoke(p as V_2)
    1 -> invoke(p as ParsedSquatHistoricalData)
    2 -> invoke(p as Map.Entry<*, *>)
    3 -> invoke(p as Constraint.ConstraintBuilder)
    4 -> invoke(p as UiEvent)
    else -> invoke(p as TortaToCodeUiState)
  }

  private operator fun invoke(it: V_2) {
    it.a = true
  }

  /**
   * Sums lowCollisionCount over all hurdle states and divides by sumHurdleDurations, as a
   * percentage: counts 2 and 3 over durations totalling 20 give 5 / 20 * 100 = 25.0.
   */
  private operator fun invoke(it: ParsedSquatHistoricalData): Float {
    val totalManeuversTime: Long = it.hurdleStates
        .sumOf { hurdleState: HurdleState -> hurdleState.lowCollisionCount }
    return totalManeuversTime.toFloat() / MemberUnitUtils.sumHurdleDurations(it.hurdleStates) * 100.0F
  }

  /**
   * The key must be an OI.g_2 or the cast throws; its a and the entry's value form the OI.k_2.
   */
  private operator fun invoke(it: Map.Entry<*, *>) = OI.k_2(
    (it.key as OI.g_2).a,
    it.value,
  )

  private operator fun invoke(it: Constraint.ConstraintBuilder) {
    it.startsAfter = -1
  }

  private operator fun invoke(it: UiEvent) = Unit

  private operator fun invoke(it: TortaToCodeUiState): TortaToCodeUiState = it.copy("")
}
