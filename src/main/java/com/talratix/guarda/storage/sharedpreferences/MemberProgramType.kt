/*
 * Lists member program kinds, each with a lowercase string value, with NO_PROGRAM as an explicit
 * value.
 */
package com.talratix.guarda.storage.sharedpreferences

enum class MemberProgramType(val value: String) {
    DPT("dpt"),
    DPT_GO("dpt_go"),
    MOVE("move"),
    BLOOM("bloom"),
    MIND("mind"),
    PREVENTIVE("preventive"),
    NO_PROGRAM("no_program");
}
