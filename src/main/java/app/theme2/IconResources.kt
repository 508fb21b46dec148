package app.theme2

import app.navigation18.NavDirection

object IconResources {
    /**
     * Both actions are built once, on first access to the object.
     */
    val leadingIcon: NavDirection.Action = NavDirection.Action(i5.a_2(2131362642))
    val trailingIcon: NavDirection.Action = NavDirection.Action(i5.a_2(2131361830))
}
