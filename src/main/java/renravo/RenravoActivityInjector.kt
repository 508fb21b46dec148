package renravo

import com.talratix.guarda.renravo.ui.RenravoActivity

/** Injection entry point for RenravoActivity instances. */
interface RenravoActivityInjector {
    fun inject(renravoActivity: RenravoActivity)
}
