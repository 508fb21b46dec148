/*
 * Marks which member program request failed; NONE means no error.
 */
package com.talratix.guarda.member.program.ui

enum class MemberProgramScreenError {
    GET_MEMBER_PROGRAM, ENROLLMENT_RECOVER, NONE
}
