package app.navigation13

import app.navigation.compose2.NavigationDefaults
import com.talratix.guarda.domain.wearable.OS

class MbandSelectAction(private val receiver: WearablePairingActions) : () -> Unit {
    override fun invoke() {
        // The OS choice is saved before navigating so the next screen can read it.
        this.receiver.selectedOsStore.save(OS.MBAND)
        this.receiver.navigateTo(NavigationDefaults.DEFAULT)
    }
}
