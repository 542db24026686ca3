/*
 * Maps each protocol action between its wire name and the class that a matching result or event is
 * mapped to. Each constant stores both values in public final fields set once by the constructor.
 * byName turns a wire string back into a constant, and messageClass then names the type to map the
 * message to. Constants are grouped into request actions, the two reserved upper-case names and
 * actions that only appear in events. Each event class in this package passes one event constant
 * to its payload's constructor, and that constant's messageClass is the same event class.
 */
package com.tortetec.peersremote.entity.tv.data.message.constant;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersDialogHiddenEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersDialogShownEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersNowChangedEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersStateEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.TvDialogHiddenEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.TvDialogShownEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.TvNowChangedEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.TvStateEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.VolumeChangesEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.YouTubeStateEvent;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.data.message.result.EmptyResult;
import com.tortetec.peersremote.entity.tv.data.message.result.HeartbeatResult;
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

/**
 * <p>
 * MessageAction is a list of all possible actions which can be either
 * in request or event.
 * Each action has its wire name and the class to which the event or result
 * corresponding to this action is mapped.
 * </p>
 *
 */
public enum MessageAction {

    // Methods, which can be used in request

    HELLO(              "hello",                    HelloResult.class),
    /**
     * Setters that return nothing map to EmptyResult, while their getter partners map to a typed
     * result; for example, DEVICE_GET_VOLUME maps to VolumeResult.
     */
    DEVICE_SET_VOLUME(  "device.volume",            EmptyResult.class),
    DEVICE_GET_VOLUME(  "device.get_volume",        VolumeResult.class),
    /**
     * Unlike its neighbours, this constant maps to an event class, VolumeChangesEvent, whose
     * payload passes DEVICE_VOLUME_CHANGES to EventPayload.
     */
    DEVICE_VOLUME_CHANGES("device.volume.changed",  VolumeChangesEvent.class),
    DEVICE_SET_TURN_ON( "device.set_turn_on",       EmptyResult.class),
    DEVICE_GET_TURN_ON( "device.get_turn_on",       TurnOnResult.class),
    /**
     * Mute maps to MuteResult rather than EmptyResult, so a mute request gets a typed result back.
     */
    DEVICE_MUTE(        "device.mute",              MuteResult.class),

    /**
     * PEERS player commands use wire names with no group prefix, such as playback.play; the TV
     * group below repeats the same names behind a tv. prefix.
     */
    PEERS_PLAY(         "playback.play",            EmptyResult.class),
    PEERS_PLAY_CONTENT( "playback.play.content",    EmptyResult.class),
    PEERS_PAUSE(        "playback.pause",           EmptyResult.class),
    PEERS_STOP(         "playback.stop",            EmptyResult.class),
    PEERS_NEXT(         "playback.next",            EmptyResult.class),
    PEERS_PREV(         "playback.prev",            EmptyResult.class),
    PEERS_SEEK(         "playback.seek",            EmptyResult.class),
    PEERS_FAVORITE_ADD( "user.favorite.add",        EmptyResult.class),
    PEERS_FAVORITE_REMOVE( "user.favorite.remove",  EmptyResult.class),

    /**
     * Each query here maps to its own result class, from which the position, duration, state,
     * now-playing item or list is read.
     */
    PEERS_GET_POSITION( "playback.position",        PeersPositionResult.class),
    PEERS_GET_DURATION( "playback.duration",        PeersDurationResult.class),
    PEERS_GET_STATE(    "playback.state",           PeersStateResult.class),
    PEERS_GET_NOW_PLAYING(  "now_playing",          PeersNowPlayingResult.class),
    PEERS_FAVORITE_CHECK(   "user.favorite.film",   PeersFavoriteCheckResult.class),
    PEERS_FAVORITE_LIST(    "user.favorite",        PeersFavoriteResult.class),
    PEERS_HISTORY_LIST(     "user.history",         PeersHistoryResult.class),
    PEERS_DIALOG_SELECT(    "dialog.select",        EmptyResult.class),
    PEERS_DIALOG_CANCEL(    "dialog.cancel",        EmptyResult.class),
    PEERS_DIALOG_GET_ACTIVE("dialog.get_active",    PeersDialogsResult.class),
    /**
     * Audio and subtitle tracks come as get/set pairs: the get maps to a typed result, and the set
     * maps to EmptyResult.
     */
    PEERS_AUDIO_GET(        "playback.audio.get",    PeersAudioGetResult.class),
    PEERS_AUDIO_SET(        "playback.audio.set",   EmptyResult.class),
    PEERS_SUBTITLE_GET(     "playback.subtitle.get",PeersSubtitleGetResult.class),
    PEERS_SUBTITLE_SET(     "playback.subtitle.set",EmptyResult.class),

    /**
     * The tv. group mirrors the PEERS playback actions. byName compares whole strings, so
     * tv.playback.stop finds only TV_STOP and never PEERS_STOP.
     */
    TV_STOP(        "tv.playback.stop",             EmptyResult.class),
    TV_PAUSE(       "tv.playback.pause",            EmptyResult.class),
    TV_PLAY(        "tv.playback.play",             EmptyResult.class),
    TV_NEXT(        "tv.playback.next",             EmptyResult.class),
    TV_PREV(        "tv.playback.prev",             EmptyResult.class),

    TV_PLAY_CONTENT("tv.playback.play.content",     EmptyResult.class),
    TV_GET_STATE(   "tv.playback.state",            TvStateResult.class),
    TV_GET_DURATION("tv.playback.duration",         TvDurationResult.class),
    TV_GET_POSITION("tv.playback.position",         TvPositionResult.class),
    TV_SEEK(        "tv.playback.seek",             EmptyResult.class),
    TV_GET_NOW_PLAYING("tv.now_playing",            TvNowPlayingResult.class),
    TV_DIALOG_SELECT("tv.dialog.select",            EmptyResult.class),
    TV_DIALOG_CANCEL("tv.dialog.cancel",            EmptyResult.class),
    TV_DIALOG_GET_ACTIVE("tv.dialog.get_active",    TvDialogsResult.class),

    /**
     * YouTube actions carry a youtube.playback. prefix, and only YOUTUBE_STATE maps to a typed
     * result.
     */
    YOUTUBE_PLAY_CONTENT("youtube.playback.play.content",   EmptyResult.class),
    YOUTUBE_PLAY_PAUSE("youtube.playback.play_pause",       EmptyResult.class),
    YOUTUBE_REWIND_FORWARD("youtube.playback.rewind.forward",EmptyResult.class),
    YOUTUBE_REWIND_BACKWARD("youtube.playback.rewind.backward",EmptyResult.class),
    YOUTUBE_STOP("youtube.playback.stop",                   EmptyResult.class),
    YOUTUBE_STATE("youtube.playback.state",                 YouTubeStateResult.class),

    // Reserved names

    CONNECT(            "CONNECT",                  ConnectResult.class),
    /**
     * Both reserved names are upper case with no dots, unlike every other wire name in this enum.
     */
    HEARTBEAT(          "HEARTBEAT",                HeartbeatResult.class),

    // Methods, which can not be used in request
    // but can be used in event only.
    PEERS_NOW_PLAYING_CHANGED(  "now_playing.changed",      PeersNowChangedEvent.class),
    /**
     * These are event-only actions. Each messageClass is an event class rather than a result, and
     * the matching payload passes its constant to EventPayload.
     */
    PEERS_STATE_CHANGED(        "playback.state_changed",   PeersStateEvent.class),
    PEERS_DIALOG_SHOWN(         "dialog.shown",             PeersDialogShownEvent.class),
    PEERS_DIALOG_HIDDEN(        "dialog.hidden",            PeersDialogHiddenEvent.class),

    TV_NOW_PLAYING_CHANGED( "tv.now_playing.changed",       TvNowChangedEvent.class),
    TV_STATE_CHANGED(       "tv.playback.state_changed",    TvStateEvent.class),
    TV_DIALOG_SHOWN(        "tv.dialog.shown",              TvDialogShownEvent.class),
    TV_DIALOG_HIDDEN(       "tv.dialog.hidden",             TvDialogHiddenEvent.class),

    /**
     * The semicolon on the next line ends the constant list so that the fields and methods can
     * follow.
     */
    YOUTUBE_STATE_CHANGES(  "youtube.playback.state.changed",    YouTubeStateEvent.class)
    ;

    /**
     * Holds the wire name, which is separate from Enum.name(). For example, DEVICE_SET_VOLUME.name
     * is "device.volume", but DEVICE_SET_VOLUME.name() returns "DEVICE_SET_VOLUME".
     */
    public final String name;

    /**
     * Holds the class that the result or event for this action is mapped to; for example,
     * PEERS_GET_STATE gives PeersStateResult.
     */
    public final Class messageClass;

    MessageAction(String name, Class messageClass) {
        this.name = name;
        this.messageClass = messageClass;
    }

    /**
     * Scans values() in declaration order with the annimon Stream backport and returns the first
     * constant whose wire name equals the argument. Matching is exact and case-sensitive, so
     * "HEARTBEAT" finds HEARTBEAT but "heartbeat" gives null. The method returns null when nothing
     * matches, including for a null argument, because every name field is a non-null literal and
     * equals(null) is false.
     */
    public static MessageAction byName(String name) {
        return  Stream.of(values())
                .filter(action -> action.name.equals(name))
                .findFirst().orElse(null);
    }
}
