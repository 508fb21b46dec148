package app.callbacks2

/** Holds a pending dead key until the next typed character is combined with it. */
class DeadKeyState {
    /**
     * Null when no dead key is pending; otherwise the accent without its flag.
     */
    var pendingDeadKey: Int? = null
}
