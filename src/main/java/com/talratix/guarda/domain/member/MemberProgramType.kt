/*
 * Lists member programs with lowercase string values, including PREVENTIVE and a NO_PROGRAM entry.
 */
package com.talratix.guarda.domain.member

enum class MemberProgramType(val value: String) {
    DPT("dpt"),
    DPT_GO("dpt_go"),
    MOVE("move"),
    BLOOM("bloom"),
    MIND("mind"),
    PREVENTIVE("preventive"),
    NO_PROGRAM("no_program")
}
