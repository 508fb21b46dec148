package firmware3

import com.talratix.guarda.domain.wearable.Device2
import com.talratix.guarda.domain.wearable.OS
import selrato.SelraToImpl
import javax.inject.Inject

/**
 * dagger.Lazy defers building each implementation until create selects it.
 */
internal class WearFirmwareFactoryImpl @Inject constructor(
  private val selraToImpl: dagger.Lazy<SelraToImpl>,
  private val noOpWearFirmware: dagger.Lazy<NoOpWearFirmware>
) : WearFirmwareFactory {

  // Only MBand devices have firmware support; everything else, including no device, gets the no-op one.
  override fun create(wearable: Device2?): WearFirmware = when (wearable?.os) {
    OS.MBAND -> selraToImpl.get()
    // Without an else branch, a new OS value will not compile until it is handled here.
    OS.WEAR_OS,
    OS.MOVE_WEAR,
    OS.FITBIT,
    null -> noOpWearFirmware.get()
  }
}
