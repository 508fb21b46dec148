package app.therapist.ui

@JvmField
val itemContent =
    a1.i_2(
        -1442653970,
        ComposeContent(kind = 0),
        false,
    )
