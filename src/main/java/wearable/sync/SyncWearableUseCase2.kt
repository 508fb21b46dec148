/*
 * Connects to the wearable and reduces the connection flow to a single result: a successful
 * connection calls sessionReader and yields Success(Unit), while a connection error yields
 * UnableToConnect.
 */
package wearable.sync

import app.result.Result2
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.domain.member.MemberUnitType
import kotlinx.coroutines.flow.transform
import util.firstValue
import wearable.usecases.ConnectWearableUseCase

class SyncWearableUseCase2(
    private val connectionRepository: ConnectWearableUseCase,
    private val sessionReader: SyncWearableUseCase,
) {
    /**
     * Error result emitted when the connection flow reports an ErrorResult.
     */
    data object UnableToConnect : Result2.ErrorResult()

    suspend fun syncWearable(
        moveTokenExchangeRequired: Boolean,
        memberType: MemberUnitType,
    ): Result2<*> {
        val result = connectionRepository.connect().transform { state ->
            WearableLoggerHolder.getLogger().info("wearable connection state: $state")
            // Loading states emit nothing, so firstValue only sees a Success or UnableToConnect
            // outcome.
            when (state) {
                is Result2.Success -> {
                    val session = sessionReader()

                    // The Move steps after the history read and the firmware check wait for their
                    // pieces (README).
                    emit(Result2.Success(Unit))
                }

                is Result2.Loading -> {}
                is Result2.ErrorResult -> {
                    emit(UnableToConnect)
                }
            }
        }.firstValue()


        return result
    }
}
