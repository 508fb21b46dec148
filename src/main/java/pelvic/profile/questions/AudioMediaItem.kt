/*
 * Wraps a question as a media source whose id is the question key and whose URI is that key plus
 * ".mp3".
 */
package pelvic.profile.questions

import app.sound.MediaUnitSource
import bloom.navigation.model.JalnoVanQuestion

public class AudioMediaItem(
    question: JalnoVanQuestion,
) : MediaUnitSource {
    public override val mediaId: String = question.key

    public override val mediaUri: String = mediaId + ".mp3"
}
