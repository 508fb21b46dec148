package app.audio.di

import dagger.Module

/**
 * Sound bindings of the activity-retained component; SoundComponent builds its sound players and
 * pools for it.
 */
@Module
class SoundModule
