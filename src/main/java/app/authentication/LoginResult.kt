/*
 * Holds the token, refresh token and optional account id from a login. Equality and hashing
 * compare all three fields.
 */
package app.authentication

class LoginResult(
    val token: String,
    val refreshToken: String,
    val accountId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoginResult) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (refreshToken != other.refreshToken) {
            return false
        }
        if (accountId != other.accountId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + refreshToken.hashCode()
        // A null accountId contributes 0, so equal instances get equal hashes even without an
        // account id.
        result = 31 * result + (accountId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginResult(token=$token, refreshToken=$refreshToken, accountId=$accountId)"
    }
}
