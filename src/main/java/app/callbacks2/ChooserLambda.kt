/*
 * Packs six small callbacks into one Function1: the constructor's kind picks the branch, target
 * holds the object it acts on, and invoke's argument supplies the per-call value. The branches set
 * cursor-handle semantics, build a metric for a game-state metric type, forward navigation or
 * analytics to view models, or push a value into state. Every branch except the metric one returns
 * Unit. Negative kinds and kinds of 5 or more all fall to the final branch.
 */
package app.callbacks2

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.p_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import app.accessibility.ContentDescriptionLambda
import app.bridge.BridgeAuthLayer
import app.cache.CacheKeyMetadata
import app.challenges.AppVersionGate
import app.challenges.ChallengeDetailContent
import app.database.util.SessionStateHolder
import app.gamestate.calc.BrowserContentKt
import app.gamestate.calc.FeedSessionScreenKt
import app.gamestate.calc.GridPostAdapter
import app.gamestate.calc.Metric
import app.gamestate.calc.PdfExportManager
import app.gamestate.calc.PlanSubscriptionFunction
import app.gamestate.calc.ResourceFetcher
import app.gamestate.calc.SimpleTextHandler
import kit.delivery.details.BelreVelDetailsViewModel
import app.metrics.MetricLambda
import app.move.progress.MoveProgressViewModel
import app.navigation18.EmailFactory
import app.navigation18.NavDirection
import app.signup.eligibility.SignupViewModel
import app.web.MetricNameFunction
import app.web.UrlCheckFunction
import com.talratix.guarda.member.app.unified.lib.session.metrics.GameStateMetricType

internal class ChooserLambda(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = target as p_2
                val receiver = arg as SemanticsPropertyReceiver

                // Describes a visible cursor handle anchored at its middle; the second argument
                // comes from the captured state.
                val handle = SelectionHandleInfo(
                    Handle.Cursor,
                    state.a(),
                    SelectionHandleAnchor.Middle,
                    true
                )

                // The key is set on the receiver first, because also runs its block before handing
                // back Unit.
                Unit.also { receiver[SelectionHandleInfoKey] = handle }
            }
            1 -> {
                val gameStateHolder = target as SessionStateHolder
                val metricType = (arg as GameStateMetricType)
                // Each metric object gets the type's name in lower case. For example,
                // PERCENTAGE_OVER_CONTRACTING becomes percentage_over_contracting and is passed to
                // GridPostAdapter together with 0.
                val metricName = metricType.name.lowercase()
                // Used as a value without an else branch, this when compiles only while it covers
                // every GameStateMetricType constant, so a new constant needs a branch here. The
                // integer passed beside the name is fixed per type. The chosen object is invoked
                // with the session state holder, and its result is cast to Metric.
                when (metricType) {
                    GameStateMetricType.PERCENTAGE_TIME_ON_FLOOR -> UrlCheckFunction(metricName, 1)
                    GameStateMetricType.PERCENTAGE_TIME_ON_CEILING -> ExpressionFunction(metricName, 3)
                    GameStateMetricType.PERCENTAGE_TIME_ON_FLOOR_WHEN_CONTRACTION_IS_EXPECTED -> MetricNameFunction(metricName, 1)
                    GameStateMetricType.PERCENTAGE_TIME_ON_CEILING_WHEN_RELAXING_IS_EXPECTED -> MetricLambda(metricName, 2)
                    GameStateMetricType.PERCENTAGE_TIME_ON_CEILING_WHEN_PRESSURE_IS_DECREASING -> SimpleTextHandler(metricName, 0)
                    GameStateMetricType.PERCENTAGE_TIME_ON_FLOOR_WHEN_PRESSURE_IS_INCREASING -> PdfExportManager(metricName, 0)
                    GameStateMetricType.PERCENTAGE_UNDER_CONTRACTING -> FeedSessionScreenKt(metricName, 0)
                    GameStateMetricType.PERCENTAGE_OVER_CONTRACTING -> GridPostAdapter(metricName, 0)
                    GameStateMetricType.DISTANCE_OVER_CONTRACTING -> ContentDescriptionLambda(metricName, 2)
                    GameStateMetricType.DISTANCE_UNDER_CONTRACTING -> BrowserContentKt(metricName, 0)
                    GameStateMetricType.PERCENTAGE_HIT_CONTRACT_PHASE -> ResourceFetcher(metricName, 0)
                    GameStateMetricType.PERCENTAGE_HIT_CONTRACTING_POSITION_PHASE -> ContactState(
                        metricName, 2
                    )
                    GameStateMetricType.PERCENTAGE_HIT_RELAX_PHASE -> IntRangeCheck(metricName, 1)
                    GameStateMetricType.PERCENTAGE_HIT_RELAXING_POSITION_PHASE -> ChallengeDetailContent(
                        metricName, 1
                    )
                    GameStateMetricType.AVERAGE_TIME_IN_CONTRACTED_STATE -> BridgeAuthLayer(
                        metricName, 2
                    )
                    GameStateMetricType.AVERAGE_TIME_IN_RELAXED_STATE -> AppVersionGate(
                        metricName, 2
                    )
                    GameStateMetricType.AVERAGE_TIME_IN_CONTRACTING_POSITION_STATE -> CacheKeyMetadata(
                        metricName, 1
                    )
                    GameStateMetricType.AVERAGE_TIME_IN_RELAXING_POSITION_STATE -> PlanSubscriptionFunction(
                        metricName, 0
                    )
                }.invoke(gameStateHolder) as Metric<Any?>
            }
            2 -> {
                val viewModel = target as SignupViewModel
                val route = arg as NavDirection
                // Forwards the direction unchanged to the signup view model.
                Unit.also { viewModel.navigate(route) }
            }
            3 -> {
                val state = target as MutableIntState
                val layoutResult = arg as TextLayoutResult
                // Passes the height component of the layout result's size, in pixels, to the
                // state.
                Unit.also { state.e(layoutResult.size.height) }
            }
            4 -> {
                val vm = target as MoveProgressViewModel
                val useMetric = arg as Boolean
                // Reads the current state, copies it with only heightPickerMetric changed and
                // writes it back, so all other fields keep their values.
                Unit.also { vm.state.value = vm.state.value.copy(heightPickerMetric = useMetric) }
            }
            else -> {
                val vm = target as BelreVelDetailsViewModel
                val email = arg as String
                // The event is tracked before navigating, so it is recorded even if building the
                // email destination or navigating throws.
                vm.analytics.tracker.trackEvent("MA_kit_widget_support_btn_click", "Kit Shipment Widget")
                Unit.also { vm.navigate(EmailFactory.create(email)) }
            }
        }
    }
}
