/*
 * Builds the message thread fragment from a channel URL, parent message and Bundle, and forwards
 * completed tasks to the messaging processor. It also checks metrics listeners and looks up the
 * FLAC extractor constructor by reflection. Because the FLAC classes are reached only through
 * Class.forName, nothing here links to them until that method runs.
 */
package app.providers;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.MessageThreadFragment;
import com.sendbird.uikit.interfaces.providers.MessageThreadFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.callbacks.ListenerGroup;
import app.metrics5.MetricsCallback;
import app.player2.ExtractorFactory;
import app.player2.MediaExtractor;

public final class MessageThreadProvider implements MessageThreadFragmentProvider,
    ListenerGroup.ProviderCallback,
    Continuation,
    ExtractorFactory.ExtensionLoader.FlacExtractorSource {
  @Override
  public void
      invoke(Object obj) {
    // Only null-checks the listener.
    ((MetricsCallback) obj).getClass();
  }

  @Override
  public MessageThreadFragment
      provide(String channelUrl, BaseMessage parentMessage, Bundle args) {
    return FragmentProviders.f(channelUrl, parentMessage, args);
  }

  @Override
  public Object
      then(Task task) {
    return FcmBroadcastProcessor.c(task);
  }

  /**
   * Returns the FLAC extractor's int-argument constructor only when FlacLibrary.isAvailable()
   * returns Boolean.TRUE; a false or null result gives null. A missing class or method throws out
   * of this method rather than returning null.
   */
  @Override
  public Constructor<? extends MediaExtractor>
      findFlacConstructor()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
             InvocationTargetException {
    Class<?> clazz = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
    Method isAvailableMethod = clazz.getMethod("isAvailable");
    // The static method is invoked with a null receiver.
    Object result = isAvailableMethod.invoke(null);
    if (Boolean.TRUE.equals(result)) {
      // asSubclass throws ClassCastException if the loaded class is not a MediaExtractor.
      Class<? extends MediaExtractor> extractorClass =
          Class.forName("androidx.media3.decoder.flac.FlacExtractor")
              .asSubclass(MediaExtractor.class);
      Constructor<? extends MediaExtractor> extractorConstructor =
          extractorClass.getConstructor(Integer.TYPE);
      return extractorConstructor;
    }
    return null;
  }
}
