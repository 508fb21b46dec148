/*
 * Carries the same values as MemberProgramType except PREVENTIVE, which this enum lacks.
 */
package com.talratix.guarda.storage.sharedpreferences

enum class MemberUnitType(val value: String) {
    DPT("dpt"),
    DPT_GO("dpt_go"),
    MOVE("move"),
    BLOOM("bloom"),
    MIND("mind"),
    NO_PROGRAM("no_program");
}
