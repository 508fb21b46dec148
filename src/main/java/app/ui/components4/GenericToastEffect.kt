/*
 * Copies toast details from an incoming intent into Compose state objects that a composable also
 * holds, so setting them here makes that composable show the message.
 */
package app.ui.components4

import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Helps display the toast message within the Intent handler
 */
class GenericToastEffect(
    val isVisible: MutableState<Boolean>,
    val messageResId: MutableIntState,
    val isError: MutableState<Boolean>
) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        // A null intent is ignored.
        intent?.also { intentData ->
            val messageResId = intentData.getIntExtra(
                "genericToastIntentExtraResId",
                0
            )
            // A resource id of 0 is also the default when the extra is absent, so such intents
            // leave every state unchanged.
            if (messageResId != 0) {
                isVisible.value = true
                this.messageResId.intValue = messageResId
                isError.value = intentData
                    .getBooleanExtra("genericToastIntentExtraIsError", false)
            }
        }
    }
}
