package app.factory

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

/** Hands the raw motion uploads to WorkManager; they run only with a network. */
class MotionUploadScheduler(private val context: Context) {
    val workManager: WorkManager get() = WorkManager.getInstance(context)

    companion object {
        fun buildConstraints(): Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
