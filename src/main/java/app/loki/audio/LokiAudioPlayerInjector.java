package app.loki.audio;

import com.talratix.guarda.loki.LokiAudioPlayerService;

/**
 * Interface for the class that performs the injection on the Service
 */
public interface LokiAudioPlayerInjector {

    // Pass the Service you would like to inject.
    void injectLokiAudioPlayerService(com.talratix.guarda.loki.LokiAudioPlayerService service);

}
