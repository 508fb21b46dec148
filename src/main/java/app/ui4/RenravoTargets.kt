package app.ui4

import com.talratix.guarda.R
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.domain.renravo.RenravoEntryPoint

/**
 * The dashboard's deep-link targets, read by app.dashboard.ui.DashboardViewModel (RenravoItems.kt
 * here holds other members). Hosts are those the other dashboard, hub and move view models open
 * for the same targets.
 */
object RenravoTargets {
    private fun host(
        hostResource: Int,
        paths: List<String> = emptyList(),
        arguments: List<Pair<String, Any>> = emptyList(),
    ) = NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = hostResource,
        paths = paths,
        arguments = arguments,
        animationType = PageTransition.SlideInFromBottomTransition,
    )

    val cysaRexItem = host(R.string.deeplink_host_on_call_feedback)
    val priroVelItem = host(R.string.deeplink_host_personal_goals)
    val quaviTixItem = host(R.string.deeplink_host_new_program_wizard)
    val upcomingSessionItem = host(R.string.deeplink_upcoming_appointment)
    val helpItem = host(R.string.deeplink_host_move_wearable_info)

    // The unit also goes as the "unit" extra, which EnrollmentActivity and EnrollmentViewModel read (as the hub sends it).
    fun createEnrollmentTarget(unit: String) = host(R.string.deeplink_host_enrollment, listOf(unit), listOf("unit" to unit))
    fun createUnitTarget(unit: String) = createEnrollmentTarget(unit)

    // The tree names no target for these three (the renravo dialog builder, the unplanned
    // session sheet and the numbered default item are not in this version): the dashboard opens.
    fun defaultItem(kind: Int) = host(R.string.deeplink_host_dashboard)
    fun createActivityTarget(activityId: String, source: SessionSource) = host(R.string.deeplink_host_dashboard)
    fun createEntryItem(category: String, subCategory: String?, entryPoint: RenravoEntryPoint) =
        host(R.string.deeplink_host_dashboard)
}
