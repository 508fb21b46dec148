/*
 * Has the same constants and strings as MemberProgramType, except PREVENTIVE.
 */
package com.talratix.guarda.domain.member

enum class MemberUnitType(val value: String) {
    DPT("dpt"),
    DPT_GO("dpt_go"),
    MOVE("move"),
    BLOOM("bloom"),
    MIND("mind"),
    NO_PROGRAM("no_program")
}
