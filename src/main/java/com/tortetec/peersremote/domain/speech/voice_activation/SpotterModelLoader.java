/*
 * Loads the phrase-spotter model named voice_activation and installs it in PhraseSpotter,
 * recording success in a BehaviorSubject. Spotter calls load before each listening session, so
 * once a load has succeeded, later calls complete without reloading.
 */
package com.tortetec.peersremote.domain.speech.voice_activation;

import com.tortetec.peersremote.domain.speech.voice_activation.data.SpotterError;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.PhraseSpotter;
import ru.yandex.speechkit.PhraseSpotterModel;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

class SpotterModelLoader {
    private final BehaviorSubject<Boolean> isLoaded =
        BehaviorSubject.create(false);

    // Loads and sets the spotter model only if it has not been loaded yet
    public Completable load() {
        // The flag starts false and becomes true only after setModel completes. A failed load
        // leaves it false, so the next call retries, and calls made before the first load finishes
        // also load.
        return isLoaded.first()
            .flatMap(loaded ->
                loaded ? Observable.just(loaded) :
                    loadModel().flatMapCompletable(this::setModel)
                        .doOnCompleted(() -> isLoaded.onNext(true))
                        .andThen(Observable.just(loaded))
            )
            .toCompletable();
    }

    private Single<PhraseSpotterModel> loadModel() {
        return Single.fromCallable(() -> {
            PhraseSpotterModel model = new PhraseSpotterModel("voice_activation");
            Error error = model.load();
            // A null error or code 0 is success; otherwise the SpotterError fails the Single and
            // so the whole load.
            if (error != null && error.getCode() != 0) {
                throw new SpotterError(error);
            }
            return model;
        });
    }

    /**
     * PhraseSpotter.setModel runs only when this Completable is subscribed, and the returned true
     * is discarded.
     */
    final Completable setModel(PhraseSpotterModel model) {
        return Completable.fromCallable(() -> {
            Error error = PhraseSpotter.setModel(model);
            if (error != null && error.getCode() != 0) {
                throw new SpotterError(error);
            }
            return true;
        });
    }
}
