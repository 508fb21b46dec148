/*
 * A story view model whose audio player is a public property, which lets the tutorial loader pass
 * its media-duration lookup to the story builders.
 */
package norvonia

import app.bloom.tutorials.BloomTutorialsAudio
import app.effects2.StoryViewModelBase
import app.flags.FeatureToggles

internal class NorvoNiaStoriesViewModel(
    val tutorialStoriesAudioPlayer: BloomTutorialsAudio,
    lokiConfigs: FeatureToggles,
) : StoryViewModelBase(tutorialStoriesAudioPlayer, lokiConfigs)
