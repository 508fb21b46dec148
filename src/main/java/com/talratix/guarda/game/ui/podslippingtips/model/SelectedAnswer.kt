/*
 * Holds a yes/no answer, with NONE as a third value besides YES and NO.
 */
package com.talratix.guarda.game.ui.podslippingtips.model

internal enum class SelectedAnswer { NONE, YES, NO }
