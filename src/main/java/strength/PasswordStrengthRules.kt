/*
 * Grades a password WEAK, FAIR or STRONG. It is WEAK when shorter than four characters, when it
 * has only one of letters and digits, or when any three neighbouring characters step evenly or are
 * all the same. Past those checks, it needs both cases for FAIR, and a symbol as well for STRONG.
 */
package strength

import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength

fun assessPasswordStrength(password: String): PasswordStrength {
    if (password.length < 4) return PasswordStrength.WEAK

    var hasLetter = false
    var hasDigit = false
    var hasSymbol = false
    var hasUpper = false
    var hasLower = false

    // Any character that is neither a letter nor a digit, such as a space, counts as a symbol.
    password.forEach { charCode ->
        when {
            charCode.isLetter() -> hasLetter = true
            charCode.isDigit() -> hasDigit = true
            else -> hasSymbol = true
        }

        when {
            charCode.isUpperCase() -> hasUpper = true
            charCode.isLowerCase() -> hasLower = true
        }
    }

    // Letters without digits, or digits without letters
    if (hasLetter xor hasDigit) return PasswordStrength.WEAK

    val lowerPassword = password.lowercase()
    val sequences = ListUtils.getSequences(lowerPassword)

    // Check for arithmetic sequences
    sequences.forEach { sequence ->
        val target = sequence[1] - sequence[0]
        val differences = sequence.zipWithNext { first, second -> second - first }

        // Case is folded first, so "AbC" counts as "abc" (steps 1, 1), and "ace" and "cba" fail
        // too; "Ab1!" passes here ('a', 'b', '1' step 1 then -49) and ends STRONG.
        if (differences.isEmpty() || differences.all { it == target }) {
            return PasswordStrength.WEAK
        }
    }

    // Check for repeated characters
    ListUtils.getSequences(password).forEach { sequence ->
        if (sequence.all { it == sequence[0] }) return PasswordStrength.WEAK
    }

    // Determine final strength
    return when {
        hasUpper && hasLower -> if (hasSymbol) PasswordStrength.STRONG else PasswordStrength.FAIR
        else -> PasswordStrength.WEAK
    }
}
