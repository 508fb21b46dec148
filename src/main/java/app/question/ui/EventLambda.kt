/*
 * Builds small lambdas for other code to hold and call later. One forwards a failure tagged with
 * an onboarding step's key, one folds a heart-rate session into a workout summary state, and one
 * registers a deep-linked navigation destination. Each captures its arguments when built and does
 * its work only when invoked.
 */
package app.question.ui

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.chart.ChartBounds
import app.chart.ChartEntries
import app.chart.chartEntry
import app.charts.HeartRateChart
import app.heartrate.HeartRateSession
import app.navigation.AppNavigator
import app.resources.resolveString
import app.route.DeepLinkRoute
import app.route.DeepLinkRouteScreen
import app.summary.WorkoutSummaryState
import com.talratix.guarda.domain.onboarding.OnboardingStep

internal fun onboardingFailureHandler(
    onFailure: (Any?, Exception) -> Unit,
    step: OnboardingStep,
): (Exception) -> Unit = {
    onFailure(step.key, it)
}

/**
 * With a null session every heart-rate field becomes null; with a session but no samples, only the
 * chart stays null.
 */
internal fun heartRateStateUpdate(
    session: HeartRateSession?,
): (WorkoutSummaryState) -> WorkoutSummaryState = { state ->
    var chart: HeartRateChart? = null
    val averageHeartRate = session?.averageHeartRate
    val maxHeartRate = session?.maxHeartRate
    if (session != null) {
        val samples = session.samples
        if (samples.isNotEmpty()) {
            // Times are in milliseconds, so samples at 1000 and 61000 give an x range of 0 to 60
            // seconds.
            val start = samples.minOf { it.timestamp }
            val end = samples.maxOf { it.timestamp }
            // Sample times are shown in whole seconds since the first sample
            val entries = ChartEntries(
                samples.map { chartEntry(((it.timestamp - start) / 1000L).toFloat(), it.value) },
            )
            // The y range pads the session's min and max by 20 each, so a min of 60 and a max of
            // 150 give 40 to 170.
            chart = HeartRateChart(
                entries,
                ChartBounds(0.0f, ((end - start) / 1000L).toFloat(), session.minHeartRate - 20, session.maxHeartRate + 20),
            )
        }
    }
    state.copy(averageHeartRate = averageHeartRate, maxHeartRate = maxHeartRate, heartRateChart = chart)
}

internal fun customNavHostGraph(
    context: Context,
    navigator: AppNavigator,
): NavGraphBuilder.() -> Unit = {
    val basePath = resolveString(context, 2131960178)
    composable<DeepLinkRoute>(
        deepLinks = listOf(navDeepLink<DeepLinkRoute>(basePath = basePath)),
    ) {
        DeepLinkRouteScreen(navigator)
    }
}
