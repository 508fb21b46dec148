package com.talratix.guarda.common.ui.components.dialog

/**
 * The type of button to display in the dialog.
 */
enum class ButtonType {
    PRIMARY_BUTTON,
    SECONDARY_BUTTON,
    /**
     * The trailing comma keeps each added entry a one-line change.
     */
    TEXT_BUTTON,
}
