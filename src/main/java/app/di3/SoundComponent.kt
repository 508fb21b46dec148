/*
 * Builds and caches audio objects through Dagger providers. Each field wraps a
 * SoundProviderSwitch, keyed by an id, in DoubleCheck, so the first get() constructs the object
 * and later calls return that same instance. The switch maps each id to a constructor and pulls
 * dependencies from other fields here or from AppComponent, so requesting one object can build a
 * chain of others. There are two SoundPoolPlayer instances: a primary one over a two-stream pool
 * and a secondary one over a ten-stream pool. Both use the same asset manager, audio attributes
 * and metadata retriever.
 */
package app.di3

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import ai.chat.audio.PhoenixAudioPlayer
import app.audio.di.SoundModule
import app.audio2.SoundPoolPlayer
import audio.AudioPlayer
import app.bluetooth2.BluetoothManager2 as BloomBluetoothManager
import app.bloom.tutorials.BloomTutorialsAudio
import sound.SoundMediaPlayer
import app.sound.ProvidedSoundController
import app.soundcontroller.SoundController
import app.soundcontroller.impl.DefaultSoundController
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaAudioPlayer
import com.talratix.guarda.cv.session.ui.garteza.audio.GarteZaAudioManager
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import di.AnalyticsParamsModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SoundComponent(
    private val component: AppComponent,
    private val soundModule: SoundModule,
) : BaseRouter() {

    /**
     * Passed into every switch so its get() can reach the other cached providers of this instance.
     */
    private val self = this

    /**
     * Providers read each other only inside get(), so field order does not matter as long as no
     * get() runs before construction finishes. A field not yet assigned at that point would still
     * be null.
     */
    private val soundController: Provider<SoundController> = DoubleCheck.provider(SoundProviderSwitch<SoundController>(component, self, 0))
    private val assetManager: Provider<AssetManager> = DoubleCheck.provider(SoundProviderSwitch<AssetManager>(component, self, 3))
    /**
     * Pool for the primary player, limited to two simultaneous streams.
     */
    private val soundPool: Provider<SoundPool> = DoubleCheck.provider(SoundProviderSwitch<SoundPool>(component, self, 4))
    /**
     * Uses game usage with sonification content; the same cached attributes configure both pools.
     */
    private val audioAttributes: Provider<AudioAttributes> = DoubleCheck.provider(SoundProviderSwitch<AudioAttributes>(component, self, 5))
    /**
     * A single retriever instance is cached and handed to both SoundPoolPlayer instances.
     */
    private val mediaRetriever: Provider<MediaMetadataRetriever> = DoubleCheck.provider(SoundProviderSwitch<MediaMetadataRetriever>(component, self, 6))
    /**
     * Shared by LorraLiaAudioPlayer, GameSoundManager and GarteZaAudioManager.
     */
    private val secondarySoundPlayer: Provider<SoundPoolPlayer> = DoubleCheck.provider(SoundProviderSwitch<SoundPoolPlayer>(component, self, 8))
    /**
     * Pool for the secondary player, allowing up to ten simultaneous streams.
     */
    private val gameSoundPool: Provider<SoundPool> = DoubleCheck.provider(SoundProviderSwitch<SoundPool>(component, self, 9))
    val gameSoundManager: Provider<GameSoundManager> = DoubleCheck.provider(SoundProviderSwitch<GameSoundManager>(component, self, 10))
    val assetLoader: Provider<ProvidedSoundController> = DoubleCheck.provider(SoundProviderSwitch<ProvidedSoundController>(component, self, 1))
    private val primarySoundPlayer: Provider<SoundPoolPlayer> = DoubleCheck.provider(SoundProviderSwitch<SoundPoolPlayer>(component, self, 2))
    val lorraLiaSoundPlayer: Provider<LorraLiaAudioPlayer> = DoubleCheck.provider(SoundProviderSwitch<LorraLiaAudioPlayer>(component, self, 7))
    private val bloomTutorialsAudio: Provider<BloomTutorialsAudio> = DoubleCheck.provider(SoundProviderSwitch<BloomTutorialsAudio>(component, self, 11))
    val bloomBluetoothManager: Provider<BloomBluetoothManager> = DoubleCheck.provider(SoundProviderSwitch<BloomBluetoothManager>(component, self, 12))
    private val audioPlayer: Provider<AudioPlayer> = DoubleCheck.provider(SoundProviderSwitch<AudioPlayer>(component, self, 13))
    val garteZaAudioManager: Provider<GarteZaAudioManager> = DoubleCheck.provider(SoundProviderSwitch<GarteZaAudioManager>(component, self, 14))
    val soundMediaPlayer: Provider<SoundMediaPlayer> = DoubleCheck.provider(SoundProviderSwitch<SoundMediaPlayer>(component, self, 15))
    private val phoenixAudioPlayer: Provider<PhoenixAudioPlayer> = DoubleCheck.provider(SoundProviderSwitch<PhoenixAudioPlayer>(component, self, 16))

    override fun provideSoundController(): SoundController {
        return soundController.get()
    }

    /**
     * Each call returns a new SoundSubcomponent, constructed with the app component and this
     * instance.
     */
    override fun newSubcomponent(): SoundSubcomponent {
        return SoundSubcomponent(component, self)
    }

    /**
     * Maps an id to the object to build. The ids are arbitrary keys, but each field's id must
     * match the branch that builds its type, or the unchecked cast hands back an object of another
     * type.
     */
    class SoundProviderSwitch<T>(
        private val component: AppComponent,
        private val self: SoundComponent,
        private val id: Int,
    ) : Provider<T> {

        /**
         * Worked example: the first gameSoundManager.get() reaches id 10, which needs
         * secondarySoundPlayer (8). That builds assetManager (3), gameSoundPool (9) with
         * audioAttributes (5), and mediaRetriever (6). Each of these is cached, so a later
         * lorraLiaSoundPlayer.get() (7) reuses the same player.
         */
        override fun get(): T {
            when (id) {
                0 -> return DefaultSoundController() as T
                1 -> {
                    return ProvidedSoundController(
                        component.appSharedPreferences.get(),
                        component.localeManager.get(),
                        self.primarySoundPlayer.get(),
                        component.syncProvider.get()
                    ) as T
                }
                2 -> {
                    self.soundModule
                    // Each player gets its own CoroutineScope with a fresh Job on this dispatcher,
                    // so the two players never share a Job.
                    val dispatcher: CoroutineDispatcher = AnalyticsParamsModule.provideEventDispatcher()

                    return SoundPoolPlayer(
                        self.assetManager.get(),
                        self.soundPool.get(),
                        CoroutineScope(dispatcher + Job()),
                        dispatcher,
                        self.mediaRetriever.get()
                    ) as T
                }
                3 -> {
                    self.soundModule
                     val context = component.context()

                    return context.assets as T
                }
                4 -> {
                    self.soundModule
                    return SoundPool.Builder().setAudioAttributes(self.audioAttributes.get()).setMaxStreams(2).build() as T
                }
                5 -> {
                    self.soundModule
                    return AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build() as T
                }
                6 -> {
                    self.soundModule
                    return MediaMetadataRetriever() as T
                }
                7 -> {
                    return LorraLiaAudioPlayer(
                        component.appSharedPreferences.get(),
                        component.localeManager.get(),
                        self.secondarySoundPlayer.get()
                    ) as T
                }
                8 -> {
                    self.soundModule
                    // Same construction as id 2, except it uses the ten-stream game pool.
                    val dispatcher: CoroutineDispatcher = AnalyticsParamsModule.provideEventDispatcher()

                    return SoundPoolPlayer(
                        self.assetManager.get(),
                        self.gameSoundPool.get(),
                        CoroutineScope(dispatcher + Job()),
                        dispatcher,
                        self.mediaRetriever.get()
                    ) as T
                }
                9 -> {
                    self.soundModule
                    return SoundPool.Builder().setAudioAttributes(self.audioAttributes.get()).setMaxStreams(10).build() as T
                }
                10 -> {
                    // Combines the secondary pool player with an exo player controller from the
                    // app component. Because this provider is cached, createExoPlayerController()
                    // is called once for it.
                    return GameSoundManager(
                        component.appSharedPreferences.get(),
                        component.localeManager.get(),
                        self.secondarySoundPlayer.get(),
                        component.createExoPlayerController()
                    ) as T
                }
                11 -> {
                    return BloomTutorialsAudio(
                        component.appSharedPreferences.get(),
                        component.localeManager.get(),
                        self.primarySoundPlayer.get()
                    ) as T
                }
                12 -> {
                    // Both candidates are resolved before choosing, and DoubleCheck caches the
                    // result, so the QA flag is read once per SoundComponent. Changing the flag
                    // later does not switch managers for this instance.
                    val flag = component.qaLocalStorage.get().qaBloomOverrideNormalControlPreference
                    val overrideControlBluetoothManager = component.alertProvider.get()
                    val bluetoothManager = component.scanRepository.get()
                    // The QA override switches to the override-control bluetooth manager
                    return (if (flag) overrideControlBluetoothManager else bluetoothManager) as T
                }
                // Calls createExoPlayerController() on its own, as ids 10 and 16 also do.
                13 -> {
                    return AudioPlayer(component.createExoPlayerController()) as T
                }
                14 -> {
                    return GarteZaAudioManager(self.secondarySoundPlayer.get()) as T
                }
                // Takes the same four dependencies as id 1, including the primary player, so both
                // objects share one SoundPoolPlayer.
                15 -> {
                    return SoundMediaPlayer(
                        component.appSharedPreferences.get(),
                        component.localeManager.get(),
                        self.primarySoundPlayer.get(),
                        component.syncProvider.get()
                    ) as T
                }
                16 -> {
                    return PhoenixAudioPlayer(component.createExoPlayerController()) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
