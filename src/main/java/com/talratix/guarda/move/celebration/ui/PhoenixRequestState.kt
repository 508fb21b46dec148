/*
 * Tracks the progress of a request, with shortcut checks for the loading and failed states.
 */
package com.talratix.guarda.move.celebration.ui

enum class PhoenixRequestState {
    IDLE, LOADING, SUCCESS, FAILURE, DONE;

    val isLoading: Boolean
        get() = this == LOADING

    val isFailed: Boolean
        get() = this == FAILURE
}
