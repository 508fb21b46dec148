package app.audio2

/** Resumes every tracked stream whose name is not in [exemptIds]. */
class ResumeSoundsJob(
    private val player: SoundPoolPlayer,
    private val exemptIds: List<String>
) {
    suspend operator fun invoke() {
        // Locked like PlaySoundJob's write; streams with exempt names are left as they are.
        synchronized(player.streamIds) {
            player.streamIds.entries.forEach { entry ->
                if (!exemptIds.contains(entry.key)) {
                    player.soundPool?.resume(entry.value)
                }
            }
        }
    }
}
