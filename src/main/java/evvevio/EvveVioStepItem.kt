/*
 * Describes one screen of a step flow. It holds the optional EvveVioStep it stands for, optional
 * resource ids for its title, message, tip card, image and button, an optional animation and
 * button callback, and flags for back navigation, progress display and removal.
 */
package evvevio

import com.talratix.guarda.game.common.evvevio.MessageResArgType
import com.talratix.guarda.game.common.evvevio.EvveVioStep

data class EvveVioStepItem(
    val evveVioStep: EvveVioStep? = null,
    val isToRemoveOnPrevious: Boolean = false,
    val isBackAllowed: Boolean = true,
    val isToShowProgress: Boolean = false,
    val titleRes: Int? = null,
    val messageRes: Int? = null,
    val messageResArgType: MessageResArgType = MessageResArgType.APP_NAME,
    val tipCardTextRes: Int? = null,
    val animation: StepAnimation? = null,
    val imageRes: Int? = null,
    val buttonActionRes: Int? = null,
    val buttonAction: (() -> Unit)? = null,
    val animateButtonVisibility: Boolean = false
)
