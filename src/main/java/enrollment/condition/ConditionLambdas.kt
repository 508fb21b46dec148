package enrollment.condition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.question.ui.TitleItemContent

// Item contents that capture no state, shared by every composition of the list
object ConditionLambdas {
    /**
     * These are kept as vals so every list build reuses the same lambda instances.
     */
    val headerLambda: @Composable LazyItemScope.() -> Unit = { TitleItemContent() }

    val buttonLambda: @Composable LazyItemScope.() -> Unit = { ConditionButtonItem() }
}
