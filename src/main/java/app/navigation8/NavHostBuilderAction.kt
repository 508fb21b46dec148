package app.navigation8

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.R
import app.chat.messages.Message
import app.common.AppUtils
import app.navigation18.Navigator

/**
 * With kind 0, this registers the schedule-pickup destinations on a NavGraphBuilder. With any
 * other kind, it handles a tap offset on a chat message. Each kind casts payload, state and
 * onResult to different types, so a wrong pairing throws.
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
                val navigator = state as Navigator
                @Suppress("UNCHECKED_CAST")
                val onBackAction = onResult as () -> Unit
                val builder = p as NavGraphBuilder
                val uri = AppUtils.stripPrefixName(context, R.string.select_prescription, null, 5)
                builder.composable<SerializableObjectRoute>(
                    deepLinks = listOf(
                        navDeepLink<SerializableObjectRoute>(basePath = uri, deepLinkBuilder = EmptyConfigBlock)
                    ),
                ) { SchedulePickupScreen(onBackAction, navigator) }
                builder.composable<SchedulePickupAddressRoute> { SchedulePickupAddressScreen(navigator, onBackAction) }
            }

            else -> {
                val message = payload as Message
                val offsetState = state as MutableFloatState
                @Suppress("UNCHECKED_CAST")
                val callback = onResult as (Any?) -> Unit
                val offset = p as Offset
                // A tap on a message in error state is ignored, so no offset is stored and no
                // callback runs.
                if (!message.state.isError()) {
                    // The offset is stored before the callback, so the callback already sees the
                    // new y.
                    offsetState.floatValue = offset.y
                    callback(message.uuid)
                }
            }
        }
    }
}
