package app.cv.session3

import androidx.compose.runtime.Composable
import app.ui.compose6.showDashLabel
import app.ui.dash.DashItem

// The dash label body that R8 merged into ScreenContentLambda, moved out unchanged: showDashLabel and
// DashItem stand nowhere in the tree.
class ScreenContentLambdaOtherJobs(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                // Any other kind: first is a DashItem and second the label text.
                val item = first as DashItem
                val label = second as String
                showDashLabel(item = item, label = label)
            }
        }
    }
}
