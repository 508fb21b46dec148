/*
 * Turns the WorkManager RescheduleReceiver component on or off by delegating to
 * ComponentUtils.setComponentEnabled.
 */
package work.unfinished

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import app.work.tags.ComponentUtils

internal fun rescheduleReceiverLambda(
    context: Context,
    enabled: Boolean
) {
    ComponentUtils.setComponentEnabled(
        context,
        RescheduleReceiver::class.java,
        enabled
    )
}
