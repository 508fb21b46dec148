/*
 * Fetches the theme through arg, which must be an AppApi.
 */
package app.theme

import app.api2.AppApi

suspend fun ServiceCodeSource.themeRequest(): Any? {
    return (arg as AppApi).getTheme()
}
