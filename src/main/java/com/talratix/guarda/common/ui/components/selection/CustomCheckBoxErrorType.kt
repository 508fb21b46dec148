/*
 * Two-state checkbox error; isNotEmpty is true only for EMPTY.
 */
package com.talratix.guarda.common.ui.components.selection

enum class CustomCheckBoxErrorType {
    EMPTY, NONE;

    fun isNotEmpty(): Boolean {
        return this != CustomCheckBoxErrorType.NONE
    }
}
