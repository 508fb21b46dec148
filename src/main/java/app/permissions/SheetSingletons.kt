package app.permissions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Created once with the object, so callers share one body lambda.
 */
internal object SheetSingletons {
    // Body of the app settings permissions sheet
    val sheetLambda: @Composable ColumnScope.() -> Unit = { PermissionStepsContent() }
}
