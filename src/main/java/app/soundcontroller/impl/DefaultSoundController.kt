package app.soundcontroller.impl

import app.soundcontroller.SoundController

/**
 * The sound controller SoundComponent builds for each activity-retained scope.
 */
class DefaultSoundController : SoundController
