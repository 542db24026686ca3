/*
 * Turns phrase-spotter callbacks into an Observable of spotted phrases. listen waits for
 * SpotterModelLoader to load and set the model. It then installs a listener on the static
 * PhraseSpotter on the main thread and starts it. Spotted phrases are emitted as SpotterPhrase
 * values, and spotter errors end the stream as SpotterError. Unsubscribing stops the spotter on an
 * io thread.
 */
package com.tortetec.peersremote.domain.speech.voice_activation;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.domain.speech.voice_activation.data.ImmutableSpotterPhrase;
import com.tortetec.peersremote.domain.speech.voice_activation.data.SpotterError;
import com.tortetec.peersremote.domain.speech.voice_activation.data.SpotterPhrase;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.PhraseSpotter;
import ru.yandex.speechkit.PhraseSpotterListener;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class Spotter {
    private final SpotterModelLoader modelLoader;

    public Spotter(SpotterModelLoader modelLoader) {

        this.modelLoader = modelLoader;
    }

    /**
     * andThen subscribes to listenPhrases only after the load Completable finishes, so a load
     * failure ends the stream and the spotter is never started; results arrive on outScheduler.
     */
    public Observable<SpotterPhrase> listen(Scheduler outScheduler) {

        return
            modelLoader.load()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(listenPhrases())
                .observeOn(outScheduler)
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<SpotterPhrase> listenPhrases() {
        // BUFFER keeps phrases that are spotted faster than downstream consumes them rather than
        // dropping them.
        return Observable.fromEmitter(
            emitter -> {
                // Spotted phrases and spotter errors reach the emitter. The listener's other
                // callbacks emit nothing.
                PhraseSpotterListener listener = phraseListener(
                    emitter::onNext, e -> emitter.onError(new SpotterError(e)));
                PhraseSpotter.setListener(listener);

                // A null error or code 0 counts as a successful start; any other code fails the
                // stream.
                Error error = PhraseSpotter.start();
                if (error != null && error.getCode() != 0) {
                    emitter.onError(new SpotterError(error));
                } else {
                    AppLog.i("Spotter started");
                }

                // Runs when the subscriber unsubscribes, stopping the spotter started above.
                emitter.setCancellation(() -> {
                    PhraseSpotter.stop();
                    AppLog.i("Spotter stopped");
                });
            },
            Emitter.BackpressureMode.BUFFER
        );
    }

    private PhraseSpotterListener phraseListener(Action1<SpotterPhrase> listener,
                                                 Action1<Error> onError) {
        return new PhraseSpotterListener() {
            @Override
            public void onPhraseSpotterStarted() { }

            @Override
            public void onPhraseSpotterStopped() { }

            @Override
            public void onPhraseSpotted(String s, int i) {
                SpotterPhrase phrase =
                    ImmutableSpotterPhrase.builder()
                        .phrase(s).code(i).build();

                listener.call(phrase);
            }

            @Override
            public void onPhraseSpotterError(Error e) {
                onError.call(e);
            }
        };
    }
}
