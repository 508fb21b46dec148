package sessioncontract

/** The session engine's features the screen asks about. */
sealed class Feature {
    /** A repetition is validated in two stages: the movement, then the member's answer. */
    class TwoStagesValidation : Feature()
}
