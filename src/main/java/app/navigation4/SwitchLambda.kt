/*
 * Runs one of five unrelated actions as a single (Any?) -> Any? function, picked by caseIndex:
 * registering a navigation destination with a deep link, gating phone-number input by length,
 * storing half a layout's width as Dp, configuring a constraint builder, or building an updated
 * demographics UI state. Each case casts capturedA, capturedB and the argument to its own types,
 * so the index must match the captured values or a ClassCastException is thrown. Any index other
 * than 0 to 3 takes the demographics case. Only that case returns a new value, and the rest act by
 * side effect and return Unit.
 */
package app.navigation4

import android.content.Context
import androidx.compose.ui.layout.LayoutCoordinates
import app.common.AppUtils
import app.game.components.buildRouteDeepLink
import app.navigation18.ActivityNavigationObserver
import app.textfield.CustomPhoneNumberFormState
import collections.ListUtils
import composition.ContentLambda
import demographics.DemographicsInfoUi
import demographics.DemographicsUiState
import kit.delivery2.BelreVelStatus
import navgraph.NavScope
import navhost.composableDestination
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import state.MutableState2
import toggle.ToggleState
import units.DpValue
import units.ScreenDensity

// Single function class whose behaviour is selected by caseIndex, each case using its own captured values.
class SwitchLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val context = this.capturedA as Context
                val observer = this.capturedB as ActivityNavigationObserver
                val navScope = p1 as NavScope
                val typeMap = BelreVelStatus.typeMap
                // The deep link's base path is looked up from the context by a fixed numeric id.
                val basePath = AppUtils.resolveString(context, 2131960183, null, 5)
                val deepLinks = ListUtils.listOf(
                    buildRouteDeepLink(ScreenRoute::class, basePath, typeMap, DeepLinkConfigLambda.instance)
                )
                // The destination's content wraps a RouteContentLambda bound to the captured
                // observer.
                val content = ContentLambda(-2114836332, RouteContentLambda(observer, 0), true)
                // The same typeMap is passed here and to the deep link built above.
                composableDestination(navScope, ScreenRoute::class, typeMap, deepLinks, null, null, null, null, content)
                return Unit
            }
            1 -> {
                val formState = this.capturedA as CustomPhoneNumberFormState
                val toggleState = this.capturedB as ToggleState
                val number = p1 as String
                // A 10-character number is stored in the form. An 11-character one only disables
                // the toggle and is not stored.
                if (number.length <= 10) {
                    formState.updatePhoneNumber(number)
                } else if (number.length > 10) {
                    toggleState.setEnabled(false)
                }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val state = this.capturedA as MutableState2<Any?>
                val density = this.capturedB as ScreenDensity
                val coordinates = p1 as LayoutCoordinates

                // Integer division halves the pixel width before conversion, so 301 px becomes 150
                // px before pxToDp.
                val halfWidth = density.pxToDp(coordinates.size.width / 2)
                state.value = DpValue(halfWidth)

                return Unit
            }
            3 -> {
                val code = this.capturedA as RomUtils.TaskCode
                val timing = this.capturedB as EvaluationTiming
                val builder = p1 as Constraint.ConstraintBuilder
                // The calls are chained, and the last assignment sets priority 6 on the builder
                // that evaluationTiming returns.
                builder.direction(Constraint.ConstraintDirection.NONE)
                    .taskCode(code)
                    .evaluationTiming(timing)
                    .priority = 6
                return Unit
            }
            else -> {
                val info = this.capturedA as DemographicsInfoUi
                val value = this.capturedB as String
                val uiState = p1 as DemographicsUiState
                // The captured info is copied with the new inputValue, and that copy replaces
                // demographicsInfo in a copy of uiState.
                return uiState.copy(demographicsInfo = info.copy(inputValue = value))
            }
        }
    }
}
