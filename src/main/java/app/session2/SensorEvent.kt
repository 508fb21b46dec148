package app.session2

/**
 * An input of the position state machine: a new orientation sample or a reset.
 */
sealed class SensorEvent
