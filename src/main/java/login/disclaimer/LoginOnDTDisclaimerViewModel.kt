/*
 * Supplies the disclaimer screen's starting state, in which the permission bottom sheet is hidden.
 */
package login.disclaimer

import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel

class LoginOnDTDisclaimerViewModel() : BaseStateViewModel() {

    override fun initState(): RemappingEncoder {
        return LoginOnDTDisclaimerUiState()
    }
}
