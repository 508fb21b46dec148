/*
 * Builds WorkManager constraints that let work run only while a network connection is present.
 */
package app.work.update

import androidx.work.Constraints
import androidx.work.NetworkType

object ConstraintsFactory {
    fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
