/*
 * Runs imagePreloader with null; on success, stores its data in navigator and updates the home kit
 * status from isKitDelivered.
 */
package app.home.viewmodel

import app.loki.ui2.BooleanUtils
import app.me.MeResult
import app.result.Result2

internal suspend fun HomeViewModel.getMe() {
    when (val result = imagePreloader.execute(null)) {
        is Result2.Success ->  {
            navigator = result.data

            val meResult = result.data as MeResult
            homeViewState.updateKitStatus(BooleanUtils.toStatusString(meResult.isKitDelivered))
        }
    }
}
