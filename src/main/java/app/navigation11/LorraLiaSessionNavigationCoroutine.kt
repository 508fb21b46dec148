package app.navigation11

import l1.B_2

/**
 * Only holds navigator and declares no members of its own.
 */
internal class LorraLiaSessionNavigationCoroutine(private val navigator: B_2)
