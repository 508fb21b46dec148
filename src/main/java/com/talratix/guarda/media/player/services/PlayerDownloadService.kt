/*
 * Subclasses WorkoutUiState, exposes a constant x of 0, and on construction passes k_2.b a
 * LambdaThunk built from this instance and 9.
 */
package com.talratix.guarda.media.player.services

import Ak.LambdaThunk
import SJ.k_2
import n4.WorkoutUiState

public class PlayerDownloadService : WorkoutUiState() {
    public companion object {
        @JvmField
        public val x: Int = 0
    }

    init {
        k_2.b(LambdaThunk(this, 9))
    }
}
