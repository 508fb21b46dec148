/*
 * Shared, fixed media units for the workout's spoken move cues and start and end bips, each
 * pairing a short id with an asset path.
 */
package workout.audio.instructions

import app.media2.MediaUnit
import app.media2.Silence

public object MoveSounds {

    /**
     * Has an empty id and path and a zero-length Silence.
     */
    public val EMPTY_SOUND: MediaUnit = MediaUnit("", "", false, Silence(0))

    public val FIRST_MOVE: MediaUnit = MediaUnit("first", "asset:///move/wbw_a10", true)

    public val LAST_MOVE: MediaUnit = MediaUnit("last", "asset:///move/wbw_a46", true)

    public val NEXT_MOVE: MediaUnit = MediaUnit("next", "asset:///move/wbw_a31", true)

    public val COUNT_321: MediaUnit = MediaUnit("321", "asset:///move/wbw_a26", true)

    public val TEN_SECONDS: MediaUnit = MediaUnit("10s", "asset:///move/wbw_a47", true)

    /**
     * Omits the third argument, so it gets MediaUnit's default for it, unlike the move cues above
     * that pass true.
     */
    public val BIP_START: MediaUnit = MediaUnit("bipstart", "asset:///bip_start_app_a9_en_v1.mp3")

    public val BIP_END: MediaUnit = MediaUnit("bipend", "asset:///move/bip_end_app_a10_en_v1.mp3")

}
