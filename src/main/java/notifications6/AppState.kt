package notifications6

/**
 * Where the app stands when a push arrives: on screen, started but behind other apps, or with no
 * screen started in this process (the push service woke it up).
 */
sealed interface AppState {
    data object Foreground : AppState

    data object Background : AppState

    data object Death : AppState
}
