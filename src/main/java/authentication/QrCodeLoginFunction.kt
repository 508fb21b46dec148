/*
 * Adapts a scanned QR string into a QR login on the view model.
 */
package authentication

class QrCodeLoginFunction(
    private val receiver: LoginOnDTAuthenticationViewModel,
) : Function1<String, Unit> {

    override fun invoke(code: String) {
        receiver.loginOnDTAuthentication(code)
    }
}
