package app.soundcontroller

/**
 * The sound controller that an activity-retained component hands out (SoundComponent).
 */
interface SoundController
