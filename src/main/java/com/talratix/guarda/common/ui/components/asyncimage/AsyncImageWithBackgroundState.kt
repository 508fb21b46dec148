/*
 * Load states for an asynchronously loaded image drawn over a background.
 */
package com.talratix.guarda.common.ui.components.asyncimage

enum class AsyncImageWithBackgroundState {
    LOADING,
    SUCCESS,
    EMPTY_OR_ERROR,
    NONE,
}
