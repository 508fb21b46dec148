/*
 * Lists two player control configurations, DEFAULT and MIND, with no further data.
 */
package com.talratix.guarda.media.player.controls

public enum class PlayerControlsConfig {
    DEFAULT,
    MIND,
}
