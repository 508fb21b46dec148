/*
 * Unpairs the wearable through the injected use case and then calls localDb.stop(), but only when
 * the paired reading is non-null; exceptions from either step are caught and not rethrown.
 */
package wearable.authentication

import app.preferences2.WearablePreferences
import app.report.contract.ReportViewModel
import repository.SignedUrlRepository
import wearable.usecases.UnPairWearableUseCase

class WearableInfoCleaner(
    private val wearableInfoClearer: UnPairWearableUseCase,
    private val localDb: ReportViewModel,
    private val wearableSettings: WearablePreferences,
) : SignedUrlRepository {

    // Failures are ignored.
    override suspend fun clean() {
        try {
            wearableSettings.wearableInfo.readWearablePaired() ?: return
            wearableInfoClearer()
        } catch (e: Exception) {
            // A failed unpair also skips localDb.stop().
            return
        }

        // Reached only after the unpair call returns normally.
        try {
            localDb.stop()
        } catch (e: Exception) {
        }
    }
}
