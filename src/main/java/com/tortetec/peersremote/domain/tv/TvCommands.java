/*
 * Turns each remote-control action into a command object and hands it to the injected repository,
 * returning an RxJava 1 Observable of the reply. Every method that sends a command wraps the send
 * in Observable.defer. No command is built or sent until someone subscribes, and each new
 * subscription sends a fresh command. Query methods narrow the generic Result to their own result
 * class with a cast inside map, while action methods pass the Result through as is. The YouTube
 * controls differ: several turn errors into a null item, and next and previous send nothing at
 * all.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceGetTurnOnCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceGetVolumeCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceMuteCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceSetTurnOnCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceSetVolumeCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.HelloCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersAudioGetCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersAudioSetCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersDialogCancelCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersDialogGetActiveCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersDialogSelectCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersFavoriteAddCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersFavoriteCheckCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersFavoriteListCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersFavoriteRemoveCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersGetDurationCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersGetNowPlayingCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersGetPositionCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersGetStateCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersHistoryListCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersNextCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersPauseCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersPlayCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersPlayContentCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersPrevCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersSeekCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersStopCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersSubtitleGetCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.PeersSubtitleSetCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvDialogCancelCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvDialogGetActiveCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvDialogSelectCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvGetDurationCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvGetNowPlayingCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvGetPositionCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvGetStateCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvNextCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvPauseCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvPlayCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvPlayContentCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvPrevCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvSeekCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.TvStopCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.YouTubeGetStateCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.YouTubePlayContentCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.YouTubePlayPauseCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.YouTubeRewindForwardCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.YouTubeStopCommand;
import com.tortetec.peersremote.entity.tv.data.message.command.YoutubeRewindBackwardCommand;
import com.tortetec.peersremote.entity.tv.data.message.result.HelloResult;
import com.tortetec.peersremote.entity.tv.data.message.result.MuteResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersAudioGetResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersDialogsResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersDurationResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersFavoriteCheckResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersFavoriteResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersHistoryResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersNowPlayingResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersPositionResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersStateResult;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersSubtitleGetResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TurnOnResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvDialogsResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvDurationResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvNowPlayingResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvPositionResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvStateResult;
import com.tortetec.peersremote.entity.tv.data.message.result.VolumeResult;
import com.tortetec.peersremote.entity.tv.data.message.result.YouTubeStateResult;

import javax.inject.Inject;

import rx.Observable;

/**
 * Holds no state apart from the repository reference, so one instance can serve any number of
 * callers. No subscribeOn or observeOn is applied here, so the subscriber decides on which thread
 * the send and the reply run.
 */
public class TvCommands {
    /**
     * Set once in the constructor and shared by every sending method. Its sendCommand yields the
     * TV's reply as an Observable of Result, which the untyped methods return directly.
     */
    private final TvRepository tvRepo;

    /**
     * The injector supplies the repository and nothing checks it for null. Because every use sits
     * inside defer, a null repository would only show up as onError when a returned Observable is
     * subscribed.
     */
    @Inject
    public TvCommands(TvRepository tvRepo) {
        this.tvRepo = tvRepo;
    }

    //RC
    public Observable<HelloResult> hello(String clientId) {
        // The client id goes into the handshake command unchanged. The reply is cast to
        // HelloResult inside map, so if the repository emits another Result subtype the cast
        // throws and the subscriber receives onError instead of an item.
        return Observable.defer(() -> tvRepo.sendCommand(new HelloCommand(clientId)).map(res -> (HelloResult) res));
    }

    /**
     * Java picks between the float and int overloads by argument type at the call site:
     * setVolume(0.5f) lands here and setVolume(5) lands on the int form. Neither form clamps or
     * scales the value before passing it to DeviceSetVolumeCommand.
     */
    public Observable<Result> setVolume(float volume) {
        return Observable.defer(() -> tvRepo.sendCommand(new DeviceSetVolumeCommand(volume)));
    }

    /**
     * Negative or very large ints reach the command exactly as given.
     */
    public Observable<Result> setVolume(int volume) {
        return Observable.defer(() -> tvRepo.sendCommand(new DeviceSetVolumeCommand(volume)));
    }

    public Observable<MuteResult> mute(boolean isMute) {
        // Here map sits outside defer rather than inside it. The behaviour is the same, since the
        // cast still runs only on items emitted after subscription.
        return Observable.defer(() -> tvRepo.sendCommand(new DeviceMuteCommand(isMute))).map(result -> (MuteResult) result);
    }

    public Observable<VolumeResult> getVolume() {
        // Same query shape as hello: build the command on subscription, then cast the single reply
        // to its own result class.
        return Observable.defer(() -> tvRepo.sendCommand(new DeviceGetVolumeCommand()).map(res -> (VolumeResult) res));
    }

    public Observable<Result> setTurnOn(boolean isTurnOn) {
        // The raw Result is returned without a cast, so callers receive whatever Result subtype
        // the repository emits for this action.
        return Observable.defer(() -> tvRepo.sendCommand(new DeviceSetTurnOnCommand(isTurnOn)));
    }

    public Observable<TurnOnResult> getTurnOn() {
        return Observable.defer(() -> tvRepo.sendCommand(new DeviceGetTurnOnCommand()).map(res -> (TurnOnResult) res));
    }

    public Observable<Result> watchPeers(long filmId, String audioTrackId) {
        // Both the film id and the audio track id go into one play-content command; the track id
        // is forwarded as given, null included.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersPlayContentCommand(filmId, audioTrackId)));
    }

    public Observable<PeersDurationResult> getPeersDuration() {
        // This and the next three Peers queries share one pattern: each subscription sends a new
        // get command, and a reply of the wrong subtype ends in onError from the cast.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersGetDurationCommand()).map(res -> (PeersDurationResult) res));
    }

    public Observable<PeersStateResult> getPeersState() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersGetStateCommand()).map(res -> (PeersStateResult) res));
    }

    public Observable<PeersNowPlayingResult> getPeersNowPlaying() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersGetNowPlayingCommand()).map(res -> (PeersNowPlayingResult) res));
    }

    public Observable<PeersPositionResult> getPeersPosition() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersGetPositionCommand()).map(res -> (PeersPositionResult) res));
    }

    public Observable<Result> peersPlay() {
        // These Peers transport controls send argument-free commands and hand back the raw Result.
        // Calling one of them without subscribing to the returned Observable sends nothing.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersPlayCommand()));
    }

    public Observable<Result> peersPause() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersPauseCommand()));
    }

    public Observable<Result> peersStop() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersStopCommand()));
    }

    public Observable<Result> peersNext() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersNextCommand()));
    }

    public Observable<Result> peersPrev() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersPrevCommand()));
    }

    public Observable<Result> peersSeek(long seekPosition) {
        // The position is forwarded as a long with no bounds check here; negative or past-the-end
        // values reach the command unchanged.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersSeekCommand(seekPosition)));
    }

    public Observable<PeersFavoriteResult> peersFavorite(int offset) {
        // The offset is passed straight to the list command and not checked for negatives. Each
        // call with a different offset is a separate request with its own subscription.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersFavoriteListCommand(offset)).map(res -> (PeersFavoriteResult) res));
    }

    public Observable<PeersFavoriteCheckResult> peersIsFavorite(long filmId) {
        // The film id is checked on the TV side; the reply is cast to PeersFavoriteCheckResult.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersFavoriteCheckCommand(filmId))
                .map(res -> (PeersFavoriteCheckResult) res));
    }

    public Observable<Result> peersFavoriteAdd(long filmId, String audioTrackId) {
        // Adding takes an audio track id alongside the film id, while removing below needs only
        // the film id.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersFavoriteAddCommand(filmId, audioTrackId)));
    }

    public Observable<Result> peersFavoriteRemove(long filmId) {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersFavoriteRemoveCommand(filmId)));
    }

    public Observable<PeersHistoryResult> peersHistory(int offset) {
        // Works like peersFavorite: the offset is forwarded as given and the reply is cast to
        // PeersHistoryResult.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersHistoryListCommand(offset)).map(res -> (PeersHistoryResult) res));
    }

    public Observable<Result> peersDialogSelect(long dialogId, int optionIndex) {
        // The dialog id and option index are sent as given. The index is not checked here against
        // the options reported by peersDialogGetActive.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersDialogSelectCommand(dialogId, optionIndex)));
    }

    public Observable<Result> peersDialogCancel(long dialogId) {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersDialogCancelCommand(dialogId)));
    }

    public Observable<PeersDialogsResult> peersDialogGetActive() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersDialogGetActiveCommand())
                .map(res -> (PeersDialogsResult) res));
    }

    public Observable<PeersAudioGetResult> peersAudios() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersAudioGetCommand()).map(res -> (PeersAudioGetResult) res));
    }

    public Observable<Result> peersAudioSet(int index) {
        // The index is not validated here against the list that peersAudios returns; the same
        // holds for peersSubtitleSet and peersSubtitles.
        return Observable.defer(() -> tvRepo.sendCommand(new PeersAudioSetCommand(index)));
    }

    public Observable<PeersSubtitleGetResult> peersSubtitles() {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersSubtitleGetCommand()).map(res -> (PeersSubtitleGetResult) res));
    }

    public Observable<Result> peersSubtitleSet(int index) {
        return Observable.defer(() -> tvRepo.sendCommand(new PeersSubtitleSetCommand(index)));
    }

    public Observable<Result> watchTv(Long channelId, Long broadcastId) {
        // The parameters are boxed Long, so either may be null, and they are passed to
        // TvPlayContentCommand exactly as received.
        return Observable.defer(() -> tvRepo.sendCommand(new TvPlayContentCommand(channelId, broadcastId)));
    }

    public Observable<TvDurationResult> getTvDuration() {
        // The TV getters mirror the Peers ones, each casting the reply to its matching Tv result
        // class.
        return Observable.defer(() -> tvRepo.sendCommand(new TvGetDurationCommand()).map(res -> (TvDurationResult) res));
    }

    public Observable<TvStateResult> getTvState() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvGetStateCommand()).map(res -> (TvStateResult) res));
    }

    public Observable<TvNowPlayingResult> getTvNowPlaying() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvGetNowPlayingCommand()).map(res -> (TvNowPlayingResult) res));
    }

    public Observable<TvPositionResult> getTvPosition() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvGetPositionCommand()).map(res -> (TvPositionResult) res));
    }

    public Observable<Result> tvPlay() {
        // TV transport controls mirror the Peers ones: no arguments, raw Result returned, sent
        // only on subscription.
        return Observable.defer(() -> tvRepo.sendCommand(new TvPlayCommand()));
    }

    public Observable<Result> tvPause() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvPauseCommand()));
    }

    public Observable<Result> tvStop() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvStopCommand()));
    }

    public Observable<Result> tvNext() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvNextCommand()));
    }

    public Observable<Result> tvPrev() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvPrevCommand()));
    }

    public Observable<Result> tvSeek(long seekPosition) {
        // As with peersSeek, the long position goes out unchecked.
        return Observable.defer(() -> tvRepo.sendCommand(new TvSeekCommand(seekPosition)));
    }

    public Observable<Result> tvDialogSelect(long dialogId, int optionIndex) {
        // Dialog ids and option indexes are forwarded as given, mirroring the Peers dialog
        // methods.
        return Observable.defer(() -> tvRepo.sendCommand(new TvDialogSelectCommand(dialogId, optionIndex)));
    }

    public Observable<Result> tvDialogCancel(long dialogId) {
        return Observable.defer(() -> tvRepo.sendCommand(new TvDialogCancelCommand(dialogId)));
    }

    public Observable<TvDialogsResult> tvDialogGetActive() {
        return Observable.defer(() -> tvRepo.sendCommand(new TvDialogGetActiveCommand())
                .map(res -> (TvDialogsResult) res));
    }

    public Observable<Result> watchYouTube(String videoId) {
        // Unlike most YouTube controls, this one does not use onErrorReturn, so a failed send
        // reaches the subscriber's onError.
        return Observable.defer(() -> tvRepo.sendCommand(new YouTubePlayContentCommand(videoId)));
    }

    public Observable<Result> youTubePlayPause() {
        // onErrorReturn turns any failure into a single null item followed by completion.
        // Subscribers must therefore accept a null Result in onNext and will never see onError
        // from this call.
        return Observable.defer(() -> tvRepo.sendCommand(new YouTubePlayPauseCommand())).onErrorReturn(throwable -> null);
    }

    public Observable<Result> youTubeNext() {
        // Returns an Observable that completes at once with no item; no command is built and the
        // repository is never called.
        return Observable.empty();
    }

    public Observable<Result> youTubePrev() {
        // Like youTubeNext: completion with no item and no request to the TV.
        return Observable.empty();
    }

    public Observable<Result> youTubeStop() {
        // Errors become a null item, as in youTubePlayPause, so a failed stop looks like a
        // completed one carrying null.
        return Observable.defer(() -> tvRepo.sendCommand(new YouTubeStopCommand())).onErrorReturn(throwable -> null);
    }

    public Observable<YouTubeStateResult> getYouTubeState() {
        // No error mapping here, so a failed query or a reply of another subtype reaches onError.
        return Observable.defer(() -> tvRepo.sendCommand(new YouTubeGetStateCommand()).map(result -> (YouTubeStateResult) result));
    }

    // -1 rewinds backward, 1 rewinds forward, any other value does nothing
    public Observable<Result> youTubeSeek(long seekPosition) {
        // The branch is picked when the method is called, not at subscription. The value acts as a
        // direction, not a position: no distance is sent with either rewind command, so
        // youTubeSeek(-1) just builds YoutubeRewindBackwardCommand on subscription, and both
        // branches map errors to a null item.
        if (seekPosition == -1)
            return Observable.defer(() -> tvRepo.sendCommand(new YoutubeRewindBackwardCommand())).onErrorReturn(throwable -> null);
        else if (seekPosition == 1)
            return Observable.defer(() -> tvRepo.sendCommand(new YouTubeRewindForwardCommand())).onErrorReturn(throwable -> null);
        // Reached for inputs such as 0, 10 or -30, where the subscriber gets completion with no
        // item and the repository is never called.
        return Observable.empty();
    }
}
