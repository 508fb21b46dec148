/*
 * Chooses a trainer's media: a non-blank intro video, otherwise a non-blank selection image,
 * otherwise null.
 */
package app.enrollment.ui3

import trainer2.PersonalTrainer

val PersonalTrainer.videoSource: MediaSource?
    get() = when {
        videoIntroduction.isNotBlank() ->
            MediaSource.Video(videoIntroduction)

        selectionImage?.isNotBlank() == true ->
            MediaSource.Image(selectionImage)

        else -> null
    }
