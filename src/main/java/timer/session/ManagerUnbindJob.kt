/*
 * Tears down a timer session: the service binding is released at once, then cleanup runs in the
 * service's own scope.
 */
package timer.session

import com.talratix.guarda.mind.session.logic.timer.TimerService
import com.talratix.guarda.mind.session.logic.timer.TimerSessionServiceManager
import kotlinx.coroutines.launch

class ManagerUnbindJob(
    private val connection: TimerSessionServiceManager,
    private val unbindFlag: Boolean
) {

    suspend operator fun invoke(service: TimerService) {
        connection.serviceHolder.unbind()
        // This is launched rather than awaited, so invoke returns before heart-rate collection
        // stops, both notification ids are cancelled and the service stops itself.
        service.serviceScope.launch {
            service.mindWelreRelCollector.stopHeartRateCollection(unbindFlag)
            service.notificationManager.notificationManagerCompat.cancel(10)
            service.notificationManager.notificationManagerCompat.cancel(20)
            service.stopSelf()
        }
    }
}
