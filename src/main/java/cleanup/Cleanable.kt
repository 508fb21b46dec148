package cleanup

/** One step of the sign-out cleanup: LogoutUseCase runs every step it is handed. */
interface Cleanable {
    suspend fun cleanup()
}
