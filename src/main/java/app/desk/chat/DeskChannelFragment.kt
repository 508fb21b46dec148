package app.desk.chat

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.vm.ChannelViewModel
import app.torbeto.ui.DeskHeaderComponent

/**
 * The on-call desk ticket's channel screen (the UIKit's channel: header, messages, input), added by
 * OpenChannelFragmentAction, on the desk's channel view model (DeskChannelViewModel, made by the app's view-model
 * factory of the hosting desk fragment); its header shows the ticket's agent (DeskHeaderComponent), its back button
 * only when the desk was opened with one.
 */
class DeskChannelFragment : ChannelFragment() {
    /**
     * The first commit's target of FragmentInjector.injectChannelFragment, which nothing calls: the desk adds this
     * screen itself, so its view model comes from the parent's factory.
     */
    lateinit var viewModelFactory: ChatViewModelFactory

    private val viewModel: DeskChannelViewModel by viewModels(
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
    )

    override fun onConfigureParams(module: ChannelModule, args: Bundle) {
        module.headerComponent = DeskHeaderComponent(viewModel.headerStateFlow)
        module.headerComponent.params.setUseLeftButton(args.getBoolean("hasBackButton"))
    }

    override fun onCreateViewModel(): ChannelViewModel = viewModel
}
