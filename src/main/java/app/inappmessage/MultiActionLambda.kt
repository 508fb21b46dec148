/*
 * Holds one captured value and an integer kind, and its invoke casts that value and its single
 * argument to the types the kind expects before running one action: navigation, building a Metric,
 * sending audio, updating Compose state, forwarding a selected value or placing a Placeable. The
 * kind is fixed at construction, so an instance always runs the same branch. A captured value or
 * argument of the wrong type for the kind fails with ClassCastException. Kinds 1, 4 and 6 return a
 * computed value, and every other kind returns Unit.
 */
package app.inappmessage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.Placeable
import app.collections.ItemLists
import app.dashboard.sections.GetHomeDashboardUseCase
import app.gamestate.calc.Metric
import app.metrics.MetricContext
import usecases4.GetMoveHomeSectionsUseCase
import app.navigation18.NavDirection
import app.remindersnav.RemindersDestinations
import app.selection.ItemSelectionViewModel
import app.selection.SelectionUiState
import app.selectionitems.SelectionItem
import linearequation.Statistics
import app.text.Strings
import app.weekly.WeeklyReportState
import app.weekly.report.WeeklyReportContent
import app.weekly.report.WeeklyReportNoSessionsContent
import com.talratix.guarda.loki.LokiClient
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption

/** Generic Function1 wrapper for lambdas with one captured value. */
class MultiActionLambda(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts the captured value, and p1 where it is read, before its action runs, so a
     * type mismatch throws before anything is called.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = captured as i5.J_2
                val it = p1 as NotifyMeTimeOption
                // Builds the destination by joining the NotifyMe route, a slash and the option's
                // enum name, so a route r and an option named X give r/X. The result is passed
                // with null and 6 to i5.x_2.g.
                i5.x_2.g(navController, Strings.concat(RemindersDestinations.NotifyMe.screen.route, "/", it.name), null, 6)
                return Unit
            }
            1 -> {
                val captured = captured as String
                val captured0 = p1 as MetricContext
                // The captured string becomes the Metric's first argument, tagged v1, and its
                // value is Statistics.percentile taken at 0.95 over the value of every sample in
                // p1.
                return Metric(
                    captured,
                    "v1",
                    null,
                    Statistics.percentile(
                        captured0.samples().map { it.value },
                        0.95,
                    ),
                    null,
                    20,
                )
            }
            2 -> {
                val receiver = captured as LokiClient
                val file = p1 as String
                // Forwards the file string to LokiClient.sendAudio with the captured client and a
                // fixed third argument of 2.
                LokiClient.sendAudio(receiver, file, 2)
                return Unit
            }
            3 -> {
                val captured = captured as FocusManager
                // p1 is not read in this branch.
                captured.e(1)
                return Unit
            }
            4 -> {
                val captured = captured as Q1.v_2
                val captured0 = p1 as Q1.Z_2
                // Copies fields b to e of p1 into a new Q1.Z_2 whose first argument is null, and
                // returns the value of what captured.b gives for that copy; p1 itself is not
                // passed on.
                return captured.b(
                    Q1.Z_2(
                        null,
                        captured0.b,
                        captured0.c,
                        captured0.d,
                        captured0.e,
                    ),
                ).value
            }
            5 -> {
                val captured = captured as ItemSelectionViewModel
                val uiStateHolder = captured.uiStateHolder
                val captured0 = p1 as SelectionItem
                // Membership in availableItems picks the branch. A listed item gets a state copy
                // and is forwarded to onItemChosen, and any other item gets a second state copy
                // and a FinishActivity navigation.
                if (ItemLists.containsItem(captured.availableItems, captured0)) {
                    val state = uiStateHolder.value as MutableState<SelectionUiState>
                    val current = (uiStateHolder.value as MutableState<SelectionUiState>).value
                    // Both branches read the current state and write back a copy. The two copies
                    // differ only in two booleans, true here and false in the other branch, and in
                    // the final integer.
                    state.value = SelectionUiState.copyState(
                        current, false, false, 0, false, null, null, null, null, null, null,
                        null, null, null, true, false, true, false, false, 0, false, false, null, false, false,
                        33472511,
                    )
                    // onItemChosen runs after the state has already been replaced.
                    captured.onItemChosen(captured0)
                } else if (!ItemLists.containsItem(captured.availableItems, captured0)) {
                    val state = uiStateHolder.value as MutableState<SelectionUiState>
                    val current = (uiStateHolder.value as MutableState<SelectionUiState>).value
                    state.value = SelectionUiState.copyState(
                        current, false, false, 0, false, null, null, null, null, null, null,
                        null, null, null, false, false, false, false, false, 0, false, false, null, false,
                        false, 33488895,
                    )
                    // Navigation happens only after the state write in this branch.
                    captured.navigate(NavDirection.FinishActivity)
                }
                return Unit
            }
            6 -> {
                val captured = captured as S0.o0_2
                val captured0 = p1 as S0.p0_2
                // Returns the result of d on the captured value's a field, given p1's e field.
                return captured.a.d(captured0.e)
            }
            7 -> {
                val captured = captured as MutableIntState
                // Keeps only the low 32 bits of p1's Long field a. For example,
                // 0x0000_0005_0000_0003 gives 3, and 0xFFFF_FFFF gives -1 after toInt.
                val captured0 = ((p1 as a2.l_2).a and 0xffffffffL).toInt()
                captured.e(captured0)
                return Unit
            }
            // Kinds 8 and 12 forward the nullable Int unchanged with a fixed string, 15 here and
            // 07 there, so a null p1 reaches onValueSelected as null.
            8 -> {
                val captured = captured as GetHomeDashboardUseCase
                val captured0 = p1 as Int?
                captured.onValueSelected(captured0, "15")
                return Unit
            }
            9 -> {
                val captured = captured as MutableState<a2.h_2>
                // A p1 of another type fails the cast before the state is written.
                captured.value = p1 as a2.h_2
                return Unit
            }
            10 -> {
                val captured = captured as WeeklyReportState
                val captured0 = p1 as i5.H_2
                // Both calls get the same p1 and are built over the same captured
                // WeeklyReportState. The no-sessions content comes first and the report content
                // second, each with its own string key and lambda key.
                val noSessionsContent = WeeklyReportNoSessionsContent(captured, 1)
                k5.o.b(
                    captured0,
                    "syteNixNoSessions",
                    null,
                    null,
                    ComposableLambda(14217006, noSessionsContent, true),
                    254,
                )
                val reportContent = WeeklyReportContent(captured, 1)
                k5.o.b(
                    captured0,
                    "syteNix",
                    null,
                    null,
                    ComposableLambda(206216238, reportContent, true),
                    254,
                )
                return Unit
            }
            11 -> {
                val captured = captured as Function0<Unit>
                // p1 is ignored, and the captured function runs once per invoke.
                captured.invoke()
                return Unit
            }
            12 -> {
                val captured = captured as GetMoveHomeSectionsUseCase
                val captured0 = p1 as Int?
                captured.onValueSelected(captured0, "07")
                return Unit
            }
            else -> {
                // Any kind outside 0 to 12 lands here, so the captured value is treated as a
                // Placeable and passed with the p1 scope and offsets 0, 0 to PlacementScope.D.
                val captured = captured as Placeable
                Placeable.PlacementScope.D(
                    p1 as Placeable.PlacementScope,
                    captured,
                    0,
                    0,
                )
                return Unit
            }
        }
    }
}
