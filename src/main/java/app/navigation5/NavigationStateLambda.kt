/*
 * Gathers several small, unrelated state transforms behind one Function1, chosen by the id given
 * at construction: invoke casts its argument to the type that id expects and calls the matching
 * overload. An argument of the wrong type for the id throws ClassCastException, and ids 6 and
 * above take a UiEvent and return Unit.
 */
package app.navigation5

import app.database.util.NonFunctionalTargetState
import app.database.util.ParsedSquatHistoricalData
import app.database.util.countSelected
import app.database.util.filterVisible
import app.event.UiEvent
import app.gamestate.GameStateUiModel
import app.goals.form.ContactSupportUiState
import app.value.ValueHolder
import f1.v_2
import i5.M_2
import app.animation.X_2
import app.animation.w0_2

internal class NavigationStateLambda(
  private val `$id`: Int,
) : Function1<Any?, Any?> {
  public override operator fun invoke(p: Any?): Any? = when (`$id`) {
    0 -> invoke(p as M_2)
    1 -> invoke(p as ParsedSquatHistoricalData)
    2 -> invoke(p as GameStateUiModel)
    3 -> invoke(p as Int)
    4 -> invoke(p as ContactSupportUiState)
    5 -> invoke(p as X_2)
    else -> invoke(p as UiEvent)
  }

  /**
   * Passes the disclaimer route to a, together with an UpdateStateLambda of id 0, which sets a to
   * true on the V_2 it receives.
   */
  private operator fun invoke(it: M_2) {
    val route: String = Destination.DisclaimerDestination.instance.route
    it.a(UpdateStateLambda(0), route)
  }

  /**
   * Share of selected other states that are visible non-functional ones, as a percentage: 3 of 12
   * selected gives 3 / 12 * 100 = 25.0. The result is null when otherStates holds no
   * NonFunctionalTargetState.
   */
  private operator fun invoke(it: ParsedSquatHistoricalData): Float? {
    val nonFunctionalTargetStates: List<NonFunctionalTargetState> =
        it.otherStates.filterIsInstance<NonFunctionalTargetState>()
    return if (nonFunctionalTargetStates.isEmpty()) {
      null
    } else {
      nonFunctionalTargetStates.filterVisible().countSelected().toFloat() / it.otherStates.countSelected() * 100.0F
    }
  }

  private operator fun invoke(it: GameStateUiModel): GameStateUiModel = it.copy(0, exitGameDialog = null)

  private operator fun invoke(it: Int): ValueHolder.IntValue = ValueHolder.IntValue(it)

  private operator fun invoke(it: ContactSupportUiState): ContactSupportUiState = it.copy(
    isSupportLoading = false,
  )

  /**
   * Acts only when calling d changed f. If n exists, z is called when n.a exceeds the new f;
   * otherwise n.g takes the new f. With no n, C runs unless f became 0.
   */
  private operator fun invoke(it: X_2) {
    val previous: Long = it.f
    (w0_2.b.value as v_2).d(it, w0_2.a, it.g)
    val current: Long = it.f
    if (previous != current) {
      val n = it.n
      if (n != null) {
        if (n.a > current) {
          it.z()
        } else {
          n.g = current
          if (n.b == null) {
            n.h = kK.a_2.c((1.0 - n.e.a(0)) * it.f)
          }
        }
      } else if (current != 0L) {
        it.C()
      }
    }
  }

  private operator fun invoke(it: UiEvent) = Unit
}
