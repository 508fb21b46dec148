/*
 * One-argument function whose constructor index picks one of several unrelated functions: a
 * HubUiState reducer, a Compose content transition, lazy list content, restorers that rebuild
 * field state from saved maps, an id selector and a dash test on a Char. The argument is untyped
 * and cast in each case, so the index must match the value's type or the cast throws.
 */
package app.hub

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import app.entries.ListEntry
import app.lists.verticalSpace
import app.ui.textfields.OtpTextFieldState
import app.ui.composables.CustomClickableTextState
import profile.ui.editprofile.ProfileComposableLambdas
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType
import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType

internal class UiStateLambda(
    private val caseIndex: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> (value as HubUiState).copy(isLoading = false, isDeskInit = false)
        // Cases 1 and 7 ignore the argument and return Unit.
        1 -> Unit
        // Both fades take 400 ms and run at the same time, so outgoing and incoming content
        // cross-fade.
        2 -> fadeIn(tween(400)) togetherWith fadeOut(tween(400))
        3 -> {
            // Emits a large spacer, one section item, a medium spacer, then three items from the
            // same lambda with indexes 0 to 2.
            val scope = value as LazyListScope
            scope.verticalSpace(Dimens.spacingLarge)
            scope.item(content = ProfileComposableLambdas.sectionItem)
            scope.verticalSpace(Dimens.spacingMedium)
            scope.items(3, itemContent = ProfileComposableLambdas.listItem)
            Unit
        }
        4 -> {
            // Restores the checkbox state saved as a map
            val map = value as Map<String, Any?>
            // Every key except hyperlinks must be present with its exact type, or the cast throws;
            // hyperlinks may be absent or null.
            val key = map["key"] as String
            val text = map["text"] as String
            val isChecked = map["isChecked"] as Boolean
            val isMandatory = map["isMandatory"] as Boolean
            val isVisible = map["isVisible"] as Boolean
            val hyperlinks = map["hyperlinks"] as Map<String, String>?
            val errorType = map["errorType"] as CustomCheckBoxErrorType
            CustomClickableTextState(key, text, isChecked, isMandatory, isVisible, hyperlinks, errorType)
        }
        5 -> (value as ListEntry).id
        6 -> {
            // Restores the OTP field state saved as a map
            val map = value as Map<String, Any?>
            val text = map["text"] as String
            val isVisible = map["isVisible"] as Boolean
            val errorType = map["errorType"] as OtpTextErrorType
            val codeLength = map["codeLength"] as Int
            // codeLength is read last but passed as the second argument, ahead of isVisible.
            OtpTextFieldState(text, codeLength, isVisible, errorType)
        }
        7 -> Unit
        else -> (value as Char) == '-'
    }
}
