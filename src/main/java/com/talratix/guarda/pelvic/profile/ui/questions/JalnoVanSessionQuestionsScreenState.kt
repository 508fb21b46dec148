/*
 * Lists the three states of the session questions screen.
 */
package com.talratix.guarda.pelvic.profile.ui.questions

enum class JalnoVanSessionQuestionsScreenState {
    QUESTIONS,
    LOADING,
    READY,
}
