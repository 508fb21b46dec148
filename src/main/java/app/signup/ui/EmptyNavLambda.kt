package app.signup.ui

import androidx.navigation.NavOptionsBuilder

/** Navigation options block that leaves every option at its default. */
internal val EmptyNav: NavOptionsBuilder.() -> Unit = {}
