package app.therapist.ui

@JvmField
val storyContent =
    a1.i_2(
        -1454288383,
        ContentLambda(kind = 0),
        false,
    )
