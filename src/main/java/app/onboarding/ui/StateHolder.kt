/*
 * Holds one Compose-observable value of any type, starting as null.
 */
package app.onboarding.ui

import androidx.compose.runtime.mutableStateOf

class StateHolder {
    val state = mutableStateOf<Any?>(null)
}
