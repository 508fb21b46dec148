package com.talratix.guarda.reminders.ui.navigation

// region Origin representation
enum class RemindersNavOrigin {
    /**
     * Entry points from which the reminders flow can be opened.
     */
    HOME, HOME_MENU, POP_UP, WIZARD
}

// endregion Origin representation
