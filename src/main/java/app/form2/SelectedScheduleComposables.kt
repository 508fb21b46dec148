/*
 * Keeps one BoxScope composable lambda that draws SelectedScheduleContent, created once and
 * reused.
 */
package app.form2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object SelectedScheduleComposables {
    val selectedScheduleComposable: @Composable BoxScope.() -> Unit = {
        SelectedScheduleContent()
    }
}
