/*
 * Holds a FocusRequester as a private property and declares no other members.
 */
package app.navigation11

import androidx.compose.ui.focus.FocusRequester

internal class LorraLiaSessionNavigationCoroutine(private val navigator: FocusRequester)
