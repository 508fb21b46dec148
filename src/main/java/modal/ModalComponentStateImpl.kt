package modal

import app.onboarding.util.OnboardingUtils
import com.talratix.guarda.common.ui.utils.dialog.ModalComponentType

/**
 * The visibility state is created per instance, so any copy starts hidden.
 */
data class ModalComponentStateImpl(
    val modalComponentType: ModalComponentType? = null,
    val onShow: (ModalComponentType) -> Unit = {},
    val onDismiss: (ModalComponentType) -> Unit = {},
) {
    val visible = OnboardingUtils.createMutableState(false)

    fun copyWithType(type: ModalComponentType?) = ModalComponentStateImpl(
        modalComponentType = type,
        onShow = onShow,
        onDismiss = onDismiss
    )

    // With no type set, only the flag changes and neither callback fires.
    fun updateVisibility(isVisible: Boolean) {
        visible.value = isVisible
        modalComponentType?.let { type ->
            if (isVisible) onShow(type) else onDismiss(type)
        }
    }
}
