package app.blocked

class PrineTiaPlaceholder2 : BaseState2() {
    companion object {
        /**
         * Shared single instance with no fields, used as the initial state.
         */
        val defaultState = PrineTiaPlaceholder2()
    }
}
