/*
 * Whether dialog buttons are laid out side by side or stacked.
 */
package com.talratix.guarda.common.ui.components.dialog

enum class ButtonLayoutType {
    HORIZONTAL,
    VERTICAL
}
