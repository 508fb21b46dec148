/*
 * True when the URI carries the parameter with a non-empty value.
 */
package app.onboarding.util

import android.net.Uri

fun Uri.hasQueryParameter(parameter: String): Boolean {
    return !getQueryParameter(parameter).isNullOrEmpty()
}
