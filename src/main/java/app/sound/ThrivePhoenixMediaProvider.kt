/*
 * Supplies a fixed catalogue of fifteen audio clips. Each clip ties an id to an mp3 file name and
 * is marked phoenix, so a sound controller can load the clips and play them by id.
 */
package app.sound

import app.media2.MediaUnit

/**
 * When passed to ProvidedSoundController, this list is read once at construction and handed to
 * soundPoolPlayer.loadSounds in init. Changes here only reach controllers built afterwards.
 */
class ThrivePhoenixMediaProvider : MediaProvider {
    /**
     * Returns a new list on every call, with no conditions. Because each unit is phoenix,
     * playMedia leaves all of these ids out of its load exceptions. playMedia then plays a clip
     * only when audio instructions are enabled and the locale is English. playSound skips empty
     * ids, and none of these ids is empty.
     */
    override fun provideMediaUnits(): List<MediaUnit> =
        listOf(
            MediaUnit(
                mediaId = "hiImPhoenix",
                mediaUri = "thrive-phoenix-intro-pt1.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "throughoutYourProgram",
                mediaUri = "thrive-phoenix-intro-pt2.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "careTeam",
                mediaUri = "thrive-care-team.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "ptVideoIntro",
                mediaUri = "thrive-pt-video-intro.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "ptImageIntro",
                mediaUri = "thrive-pt-image-intro.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "ptChat",
                mediaUri = "thrive-pt-chat.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "callIntroIntake",
                mediaUri = "thrive-call-intro-intake.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "callIntroTreatment",
                mediaUri = "thrive-call-intro-treatment.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "thrivePlan",
                mediaUri = "thrive-plan.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "thriveExercises",
                mediaUri = "thrive-exercises.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "baselineAssessment",
                mediaUri = "thrive-baseline-assessment.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "receiveKit",
                mediaUri = "thrive-receive-kit.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "receiveKitCvIncompatible",
                mediaUri = "thrive-receive-kit-cv-incompatible.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "thriveStreaksAward",
                mediaUri = "thrive-streaks-award.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "thriveStreaksReward",
                mediaUri = "thrive-streaks-reward.mp3",
                phoenix = true,
            ),
        )
}
