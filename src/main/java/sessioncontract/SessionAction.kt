package sessioncontract

/** What the screen asks the session engine to do. */
sealed class SessionAction {
    class StartFirstStage : SessionAction()
}
