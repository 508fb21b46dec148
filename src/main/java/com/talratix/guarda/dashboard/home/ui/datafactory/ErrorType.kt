/*
 * Distinguishes an API error from no error, with only these two values.
 */
package com.talratix.guarda.dashboard.home.ui.datafactory

enum class ErrorType {
    API_ERROR,
    NONE,
}
