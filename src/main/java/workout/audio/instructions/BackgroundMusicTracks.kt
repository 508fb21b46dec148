/*
 * Bundled background tracks; one is picked at random when no track URL is given.
 */
package workout.audio.instructions

public object BackgroundMusicTracks {
    public val TRACKS: List<String> = listOf(
        "asset:///background_ex_m2.mp3",
        "asset:///background_ex_m3.mp3",
    )
}
