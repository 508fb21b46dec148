// Stand-in for the Sendbird UIKit (not served): the screen of one group channel. It draws the
// channel module the app's provider makes (header, message list, input), loads the channel through
// its view model and shows the messages as they change; a message typed in the input is sent.
package com.sendbird.uikit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.model.ReadyStatus;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.providers.ModuleProviders;
import com.sendbird.uikit.vm.ChannelViewModel;

public class ChannelFragment extends Fragment {
    /** The argument that names the channel. */
    public static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";

    private ChannelModule module;
    private ChannelViewModel viewModel;

    public ChannelModule getModule() {
        return module;
    }

    public String getChannelUrl() {
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(KEY_CHANNEL_URL);
        return url == null ? "" : url;
    }

    protected void onConfigureParams(@NonNull ChannelModule module, @NonNull Bundle args) {
    }

    @NonNull
    protected ChannelViewModel onCreateViewModel() {
        String url = getChannelUrl();
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ChannelViewModel(url, null);
            }
        }).get(ChannelViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        module = ModuleProviders.getChannel().provide(requireContext(), args);
        onConfigureParams(module, args);
        return module.onCreateView(requireContext(), inflater, args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = onCreateViewModel();
        module.getMessageListComponent().setOnMessageClickListener((clicked, identifier, position, message) ->
                onMessageClicked(clicked, position, message));
        module.getInputComponent().setOnSendListener(text -> {
            viewModel.sendUserMessage(text);
            return kotlin.Unit.INSTANCE;
        });
        viewModel.start(status -> {
            if (getView() != null) {
                onBeforeReady(status, module, viewModel);
                if (status == ReadyStatus.ERROR) shouldActivityFinish();
            }
            return kotlin.Unit.INSTANCE;
        });
        viewModel.getMessages().observe(getViewLifecycleOwner(), messages -> {
            GroupChannel channel = viewModel.getChannel();
            if (channel != null) module.getMessageListComponent().notifyDataSetChanged(channel, messages);
        });
    }

    /** Called once the channel is loaded (or could not be), before its messages show. */
    protected void onBeforeReady(@NonNull ReadyStatus status, @NonNull ChannelModule module, @NonNull ChannelViewModel viewModel) {
        GroupChannel channel = viewModel.getChannel();
        if (channel != null) module.getHeaderComponent().notifyChannelChanged(channel.getName());
    }

    protected void onMessageClicked(@NonNull View view, int position, @NonNull BaseMessage message) {
    }

    /** The channel could not be loaded: the UIKit leaves the screen. */
    protected void shouldActivityFinish() {
        requireActivity().finish();
    }
}
