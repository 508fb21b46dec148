package app.audio2

/** Stops every tracked stream whose name is not in [exemptIds]. */
class StopSoundsJob(
    private val player: SoundPoolPlayer,
    private val exemptIds: List<String>,
) {
    suspend operator fun invoke() {
        // Stopped entries stay in streamIds, so later pause or resume calls still reach them.
        synchronized(player.streamIds) {
            player.streamIds.entries.forEach { entry ->
                if (!exemptIds.contains(entry.key)) {
                    player.soundPool?.stop(entry.value)
                }
            }
        }
    }
}
