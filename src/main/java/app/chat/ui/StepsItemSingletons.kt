package app.chat.ui

import androidx.compose.runtime.Composable

/**
 * Shared composable content built from [ActivitiesDays].
 */
object StepsItemSingletons {
    /**
     * Built once with zero for both ActivitiesDays arguments and shared by every caller.
     */
    val activitiesDaysContent: @Composable () -> Unit = {
        ActivitiesDays(0.toByte(), 0)()
    }

}
