/*
 * Returns state.f() afresh on every call, holding nothing itself.
 */
package app.ui.components4

class StoryStateProvider(val state: l0.o0_2) : () -> Any? {
    override fun invoke(): Any? {
        return state.f()
    }
}
