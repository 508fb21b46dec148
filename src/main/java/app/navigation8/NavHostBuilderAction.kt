package app.navigation8

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.navigation.deepLinkBasePath
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R

/**
 * With kind 0, this registers the schedule-pickup destinations on a NavGraphBuilder: the calendar,
 * reached by the schedule-pickup link, and the address step. Each kind casts payload, state and
 * onResult to its own types, so a wrong pairing throws.
 */
class NavHostBuilderAction(
    private val payload: Any,
    private val state: Any,
    private val onResult: Function<*>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val context = payload as Context
                val navigator = state as ActivityNavigationObserver
                @Suppress("UNCHECKED_CAST")
                val onBackAction = onResult as () -> Unit
                val builder = p as NavGraphBuilder
                val uri = deepLinkBasePath(context, R.string.deeplink_host_schedule_pickup)
                builder.composable<SerializableObjectRoute>(
                    deepLinks = listOf(
                        navDeepLink<SerializableObjectRoute>(basePath = uri, deepLinkBuilder = EmptyConfigBlock)
                    ),
                ) { SchedulePickupScreen(onBackAction, navigator) }
                builder.composable<SchedulePickupAddressRoute> { SchedulePickupAddressScreen(navigator, onBackAction) }
            }

            // The chat message tap that R8 merged in as the other kind stands in NavHostBuilderActionOtherJobs.
            else -> Unit
        }
    }
}
