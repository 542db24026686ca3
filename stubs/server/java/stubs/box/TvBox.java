/*
 * Stand-in for the TV set-top box the app remote-controls. It serves the remote-control protocol
 * (JSON frames on a WebSocket at /remote/1, subprotocol remcontrol-protocol): registration,
 * heartbeats, every command the app sends, their results, and events when its state changes.
 * It keeps its own state (power, volume, the film, channel or YouTube video that plays, position,
 * favourite and watched films, open dialogs) and answers from it.
 *
 * Run: see the README's stand-in table. "main" takes an optional port (default 18081) and also
 * announces the box over mDNS as "_remcontrol._tcp.local." where the machine allows it. Lines typed
 * on its input open a dialog on the box: "dialog Title|Text|Option 1,Option 2".
 */
package stubs.box;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public class TvBox implements Closeable {
    public static final int DEFAULT_PORT = 18081;
    static final String SERVICE_TYPE = "_remcontrol._tcp.local.";

    private static final int MAX_VOLUME = 100;
    private static final long FILM_DURATION = 90 * 60 * 1000L;
    private static final long TELECAST_DURATION = 60 * 60 * 1000L;
    private static final long YOUTUBE_REWIND = 10 * 1000L;
    /**
     * Every film offers these same two audio tracks and two subtitle tracks, whatever film plays,
     * and their ids are just their indices in these arrays.
     */
    private static final String[] AUDIOS = {"Русский", "English"};
    private static final String[] SUBTITLES = {"Русские", "English"};

    private final WebSocketServer server;
    private final Set<WebSocketServer.Connection> registered = new LinkedHashSet<>();

    // test and console knobs
    private boolean acceptConnect = true;
    private boolean answerHeartbeats = true;
    private int registrations = 0;

    // device
    private boolean turnedOn = true;
    private int volume = 30;
    private boolean muted = false;

    // films
    private final Player film = new Player();
    private long filmId = 0;
    private String fileUri = null;
    private int episode = 0;
    private int audioId = 0;
    private int subtitleId = -1;
    private final Set<Long> favorites = new LinkedHashSet<>();
    private final LinkedList<Long> history = new LinkedList<>();

    // TV channels
    private final Player tv = new Player();
    private Long channelId = null;
    private Long telecastId = null;
    private long airStart = 0;

    // YouTube
    private final Player youTube = new Player();
    private String videoId = null;

    // dialogs, per app ("" for films, "tv." for TV channels)
    private final Map<Long, JsonObject> filmDialogs = new LinkedHashMap<>();
    private final Map<Long, JsonObject> tvDialogs = new LinkedHashMap<>();
    // each app numbers its dialogs from 1, so the two apps' ids overlap
    private long nextFilmDialogId = 1;
    private long nextTvDialogId = 1;
    private final List<String> dialogAnswers = new ArrayList<>();

    public TvBox(int port) throws IOException {
        server = new WebSocketServer(port, "/remote/1", "remcontrol-protocol", new WebSocketServer.Handler() {
            @Override
            public void onText(WebSocketServer.Connection connection, String text) {
                receive(connection, text);
            }

            @Override
            public void onClose(WebSocketServer.Connection connection) {
                synchronized (TvBox.this) {
                    registered.remove(connection);
                }
            }
        });
    }

    public int port() {
        return server.port();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    // region knobs

    /**
     * A box that refuses registration answers CONNECT with a failure.
     */
    public synchronized void setAcceptConnect(boolean accept) {
        acceptConnect = accept;
    }

    /**
     * A box that stops answering heartbeats looks dead to the app.
     */
    public synchronized void setAnswerHeartbeats(boolean answer) {
        answerHeartbeats = answer;
    }

    /**
     * Forgets every registration, as after a restart of the box's remote service; further
     * commands get 401 until the app registers again.
     */
    public synchronized void forgetClients() {
        registered.clear();
    }

    /**
     * Cuts every connection, as when the box drops off the network for a moment.
     */
    public void dropConnections() {
        server.dropAll();
    }

    /**
     * How many times a phone has registered with the box so far.
     */
    public synchronized int registrations() {
        return registrations;
    }

    // endregion

    // region state, as the box sees it

    public synchronized boolean isTurnedOn() {
        return turnedOn;
    }

    public synchronized int volume() {
        return volume;
    }

    public synchronized String filmState() {
        return film.state;
    }

    public synchronized long filmId() {
        return filmId;
    }

    public synchronized long filmPosition() {
        return film.position();
    }

    public synchronized int episode() {
        return episode;
    }

    public synchronized int audioId() {
        return audioId;
    }

    public synchronized int subtitleId() {
        return subtitleId;
    }

    public synchronized String tvState() {
        return tv.state;
    }

    public synchronized Long channelId() {
        return channelId;
    }

    public synchronized String youTubeState() {
        return youTube.state;
    }

    /**
     * Answers given to dialogs, oldest first, as "select ID INDEX" or "cancel ID", with "tv." before
     * the answers to TV channel dialogs.
     */
    public synchronized List<String> dialogAnswers() {
        return new ArrayList<>(dialogAnswers);
    }

    /**
     * Opens a dialog on the box for films (tv false) or TV channels (tv true); returns its id.
     */
    public synchronized long showDialog(boolean tv, String title, String text, List<String> options, boolean cancelable) {
        long id = tv ? nextTvDialogId++ : nextFilmDialogId++;
        JsonObject dialog = new JsonObject();
        dialog.addProperty("dialogId", id);
        dialog.addProperty("title", title);
        dialog.addProperty("text", text);
        JsonArray optionArray = new JsonArray();
        for (String option : options) {
            optionArray.add(option);
        }
        dialog.add("options", optionArray);
        dialog.addProperty("cancelable", cancelable);
        (tv ? tvDialogs : filmDialogs).put(id, dialog);
        JsonObject event = dialog.deepCopy();
        event(tv ? "tv.dialog.shown" : "dialog.shown", event);
        return id;
    }

    // endregion

    // region protocol

    private synchronized void receive(WebSocketServer.Connection connection, String text) {
        JsonObject message;
        try {
            message = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        int type = message.has("type") ? message.get("type").getAsInt() : 0;
        long requestId = message.has("requestId") ? message.get("requestId").getAsLong() : 0;
        JsonObject payload = message.has("payload") && message.get("payload").isJsonObject()
                ? message.getAsJsonObject("payload") : new JsonObject();
        JsonObject reply;
        if (type == 1) {
            if (acceptConnect) {
                registered.add(connection);
                registrations++;
                reply = completed();
                // The registration reply is fixed here: it always claims API version 1.0 with the
                // peers and tv services, and nothing is read from a device.
                reply.addProperty("apiVersion", "1.0");
                JsonArray services = new JsonArray();
                services.add("peers");
                services.add("tv");
                reply.add("services", services);
            } else {
                reply = failed(500, "registration refused");
            }
        } else if (type == 5) {
            if (!answerHeartbeats) {
                return;
            }
            reply = registered.contains(connection) ? completed() : failed(401, "not registered");
        } else if (type == 2) {
            if (!registered.contains(connection)) {
                reply = failed(401, "not registered");
            } else {
                try {
                    reply = command(payload.has("action") ? payload.get("action").getAsString() : "", payload);
                } catch (RuntimeException e) {
                    reply = failed(400, "bad arguments: " + e.getMessage());
                }
            }
        } else {
            return;
        }
        connection.send(frame(3, requestId, reply));
    }

    private JsonObject command(String action, JsonObject args) {
        JsonObject reply = completed();
        switch (action) {
            case "hello":
                reply.addProperty("greeting", "Hello, " + string(args, "clientName"));
                return reply;
            case "device.volume":
                if (args.has("intLevel") && !args.get("intLevel").isJsonNull()) {
                    setVolume(args.get("intLevel").getAsInt());
                } else {
                    setVolume(Math.round(args.get("level").getAsFloat() * MAX_VOLUME));
                }
                return reply;
            case "device.get_volume":
                addVolume(reply);
                return reply;
            case "device.mute":
                muted = args.get("isMute").getAsBoolean();
                reply.addProperty("isMute", muted);
                return reply;
            case "device.set_turn_on":
                turnedOn = args.get("isTurnedOn").getAsBoolean();
                if (!turnedOn) {
                    stopAll();
                }
                return reply;
            case "device.get_turn_on":
                reply.addProperty("isTurnedOn", turnedOn);
                return reply;

            case "playback.play.content":
                return playFilm(args.get("filmId").getAsLong(), string(args, "fileUri"));
            case "playback.play":
                return filmId == 0 ? failed(500, "nothing to play") : setFilmState(Player.PLAYING);
            case "playback.pause":
                return filmId == 0 ? failed(500, "nothing plays") : setFilmState(Player.PAUSED);
            case "playback.stop":
                return setFilmState(Player.STOPPED);
            case "playback.next":
            case "playback.prev":
                if (filmId == 0) {
                    return failed(500, "nothing plays");
                }
                episode = action.endsWith("next") ? episode + 1 : Math.max(0, episode - 1);
                film.seek(0);
                filmNowPlayingChanged();
                return reply;
            case "playback.seek":
                film.seek(Math.max(0, Math.min(film.duration, args.get("position").getAsLong())));
                return reply;
            case "playback.position":
                reply.addProperty("position", film.position());
                return reply;
            case "playback.duration":
                reply.addProperty("duration", filmId == 0 ? 0 : film.duration);
                return reply;
            case "playback.state":
                reply.addProperty("state", film.state);
                return reply;
            case "now_playing":
                reply.addProperty("filmId", filmId);
                reply.addProperty("fileUri", fileUri);
                return reply;
            case "playback.audio.get":
                reply.add("audios", tracks(AUDIOS));
                return reply;
            case "playback.audio.set":
                audioId = track(args.get("audioId").getAsInt(), AUDIOS);
                return reply;
            case "playback.subtitle.get":
                reply.add("subtitles", tracks(SUBTITLES));
                return reply;
            case "playback.subtitle.set":
                subtitleId = track(args.get("subtitleId").getAsInt(), SUBTITLES);
                return reply;

            case "user.favorite.add":
                favorites.add(args.get("filmId").getAsLong());
                return reply;
            case "user.favorite.remove":
                favorites.remove(args.get("filmId").getAsLong());
                return reply;
            case "user.favorite.film":
                reply.addProperty("isFavorite", favorites.contains(args.get("filmId").getAsLong()));
                return reply;
            case "user.favorite":
                reply.add("filmIds", ids(new ArrayList<>(favorites), args.get("limit").getAsInt()));
                return reply;
            case "user.history":
                reply.add("filmIds", ids(history, args.get("limit").getAsInt()));
                return reply;

            case "tv.playback.play.content":
                return playChannel(optLong(args, "channelId"), optLong(args, "telecastId"));
            case "tv.playback.play":
                return channelId == null ? failed(500, "nothing to play") : setTvState(Player.PLAYING);
            case "tv.playback.pause":
                return channelId == null ? failed(500, "nothing plays") : setTvState(Player.PAUSED);
            case "tv.playback.stop":
                return setTvState(Player.STOPPED);
            case "tv.playback.next":
            case "tv.playback.prev":
                if (channelId == null) {
                    return failed(500, "nothing plays");
                }
                return playChannel(Math.max(1, channelId + (action.endsWith("next") ? 1 : -1)), null);
            case "tv.playback.seek":
                tv.seek(Math.max(0, Math.min(airPosition(), args.get("position").getAsLong())));
                return reply;
            case "tv.playback.position":
                reply.addProperty("playingPosition", tv.position());
                reply.addProperty("airPosition", airPosition());
                return reply;
            case "tv.playback.duration":
                reply.addProperty("duration", channelId == null ? 0 : tv.duration);
                return reply;
            case "tv.playback.state":
                reply.addProperty("state", tv.state);
                return reply;
            case "tv.now_playing":
                reply.addProperty("channelId", channelId);
                reply.addProperty("telecastId", telecastId);
                return reply;

            case "youtube.playback.play.content":
                stopAll();
                videoId = string(args, "videoId");
                youTube.start(0);
                youTube.duration = Long.MAX_VALUE;
                youTubeStateChanged();
                return reply;
            case "youtube.playback.play_pause":
                if (videoId == null) {
                    return failed(500, "nothing plays");
                }
                youTube.setState(youTube.isPlaying() ? Player.PAUSED : Player.PLAYING);
                youTubeStateChanged();
                return reply;
            case "youtube.playback.rewind.forward":
                youTube.seek(youTube.position() + YOUTUBE_REWIND);
                return reply;
            case "youtube.playback.rewind.backward":
                youTube.seek(Math.max(0, youTube.position() - YOUTUBE_REWIND));
                return reply;
            case "youtube.playback.stop":
                youTube.setState(Player.STOPPED);
                youTubeStateChanged();
                return reply;
            case "youtube.playback.state":
                reply.addProperty("state", youTube.state);
                return reply;

            case "dialog.get_active":
                reply.add("activeDialogs", dialogList(filmDialogs));
                return reply;
            case "tv.dialog.get_active":
                reply.add("activeDialogs", dialogList(tvDialogs));
                return reply;
            case "dialog.select":
            case "tv.dialog.select":
            case "dialog.cancel":
            case "tv.dialog.cancel":
                return answerDialog(action, args);
            default:
                return failed(400, "unknown action " + action);
        }
    }

    private JsonObject playFilm(long id, String uri) {
        stopAll();
        filmId = id;
        fileUri = uri;
        episode = 0;
        audioId = 0;
        subtitleId = -1;
        film.duration = FILM_DURATION;
        film.start(0);
        history.remove(id);
        history.addFirst(id);
        filmNowPlayingChanged();
        filmStateChanged();
        return completed();
    }

    private JsonObject playChannel(Long channel, Long telecast) {
        if (channel == null) {
            return failed(400, "no channel");
        }
        boolean wasTv = channelId != null && tv.state.equals(Player.PLAYING);
        if (!wasTv) {
            stopAll();
        }
        channelId = channel;
        telecastId = telecast;
        tv.duration = TELECAST_DURATION;
        // a telecast runs from the past: live is 20 minutes into it, an archive one starts at 0
        airStart = System.currentTimeMillis() - (telecast == null ? 20 * 60 * 1000L : TELECAST_DURATION);
        tv.start(telecast == null ? airPosition() : 0);
        JsonObject event = new JsonObject();
        event.addProperty("channelId", channelId);
        event.addProperty("telecastId", telecastId);
        event("tv.now_playing.changed", event);
        tvStateChanged();
        return completed();
    }

    private long airPosition() {
        return channelId == null ? 0 : Math.min(tv.duration, System.currentTimeMillis() - airStart);
    }

    private JsonObject setFilmState(String state) {
        if (!film.state.equals(state)) {
            film.setState(state);
            filmStateChanged();
        }
        return completed();
    }

    private JsonObject setTvState(String state) {
        if (!tv.state.equals(state)) {
            tv.setState(state);
            tvStateChanged();
        }
        return completed();
    }

    private void stopAll() {
        setFilmState(Player.STOPPED);
        setTvState(Player.STOPPED);
        if (!youTube.state.equals(Player.STOPPED)) {
            youTube.setState(Player.STOPPED);
            youTubeStateChanged();
        }
    }

    private void setVolume(int level) {
        if (level < 0 || level > MAX_VOLUME) {
            throw new IllegalArgumentException("volume " + level);
        }
        volume = level;
        JsonObject event = new JsonObject();
        addVolume(event);
        event("device.volume.changed", event);
    }

    private void addVolume(JsonObject object) {
        object.addProperty("level", (float) volume / MAX_VOLUME);
        object.addProperty("intLevel", volume);
        object.addProperty("maxLevel", MAX_VOLUME);
    }

    private JsonObject answerDialog(String action, JsonObject args) {
        Map<Long, JsonObject> dialogs = action.startsWith("tv.") ? tvDialogs : filmDialogs;
        long id = args.get("dialogId").getAsLong();
        JsonObject dialog = dialogs.get(id);
        if (dialog == null) {
            return failed(400, "no dialog " + id);
        }
        if (action.endsWith("select")) {
            int index = args.get("optionIndex").getAsInt();
            if (index < 0 || index >= dialog.getAsJsonArray("options").size()) {
                return failed(400, "no option " + index);
            }
            dialogAnswers.add(action.replace("dialog.", "") + " " + id + " " + index);
        } else {
            if (!dialog.get("cancelable").getAsBoolean()) {
                return failed(400, "dialog cannot be cancelled");
            }
            dialogAnswers.add(action.replace("dialog.", "") + " " + id);
        }
        dialogs.remove(id);
        JsonObject event = new JsonObject();
        event.addProperty("dialogId", id);
        event(action.startsWith("tv.") ? "tv.dialog.hidden" : "dialog.hidden", event);
        return completed();
    }

    private void filmStateChanged() {
        JsonObject event = new JsonObject();
        event.addProperty("state", film.state);
        event("playback.state_changed", event);
    }

    private void filmNowPlayingChanged() {
        JsonObject event = new JsonObject();
        event.addProperty("filmId", filmId);
        event.addProperty("fileUri", fileUri);
        event("now_playing.changed", event);
    }

    private void tvStateChanged() {
        JsonObject event = new JsonObject();
        event.addProperty("state", tv.state);
        event("tv.playback.state_changed", event);
    }

    private void youTubeStateChanged() {
        JsonObject event = new JsonObject();
        event.addProperty("state", youTube.state);
        event("youtube.playback.state.changed", event);
    }

    private void event(String name, JsonObject payload) {
        payload.addProperty("event", name);
        String frame = frame(4, 0, payload);
        for (WebSocketServer.Connection connection : new ArrayList<>(registered)) {
            connection.send(frame);
        }
    }

    private static String frame(int type, long requestId, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("requestId", requestId);
        message.add("payload", payload);
        return message.toString();
    }

    private static JsonObject completed() {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "completed");
        return reply;
    }

    private static JsonObject failed(int code, String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "failed");
        reply.addProperty("reason", reason);
        reply.addProperty("errorCode", code);
        return reply;
    }

    private static String string(JsonObject args, String name) {
        JsonElement value = args.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Long optLong(JsonObject args, String name) {
        JsonElement value = args.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsLong();
    }

    private static int track(int id, String[] titles) {
        if (id < 0 || id >= titles.length) {
            throw new IllegalArgumentException("track " + id);
        }
        return id;
    }

    private static JsonArray tracks(String[] titles) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject track = new JsonObject();
            track.addProperty("id", i);
            track.addProperty("title", titles[i]);
            array.add(track);
        }
        return array;
    }

    private static JsonArray ids(List<Long> ids, int limit) {
        JsonArray array = new JsonArray();
        for (Long id : ids.subList(0, Math.max(0, Math.min(limit, ids.size())))) {
            array.add(id);
        }
        return array;
    }

    private static JsonArray dialogList(Map<Long, JsonObject> dialogs) {
        JsonArray array = new JsonArray();
        for (JsonObject dialog : dialogs.values()) {
            array.add(dialog);
        }
        return array;
    }

    // endregion

    /**
     * State and position of one player; the position runs on while it plays.
     */
    private static class Player {
        static final String PLAYING = "playing";
        static final String PAUSED = "paused";
        static final String STOPPED = "stopped";

        String state = STOPPED;
        long duration = 0;
        private long base = 0;
        private long since = 0;

        boolean isPlaying() {
            return PLAYING.equals(state);
        }

        long position() {
            long position = isPlaying() ? base + System.currentTimeMillis() - since : base;
            return Math.min(position, duration);
        }

        void start(long position) {
            base = position;
            since = System.currentTimeMillis();
            state = PLAYING;
        }

        void seek(long position) {
            base = position;
            since = System.currentTimeMillis();
        }

        void setState(String newState) {
            base = STOPPED.equals(newState) ? 0 : position();
            since = System.currentTimeMillis();
            state = newState;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        TvBox box = new TvBox(port);
        System.out.println("TV box stand-in: ws://127.0.0.1:" + box.port() + "/remote/1");
        JmDNS jmDns = null;
        try {
            jmDns = JmDNS.create(InetAddress.getLocalHost());
            jmDns.registerService(ServiceInfo.create(SERVICE_TYPE, "Stand-in box", box.port(), "remote control"));
            System.out.println("announced over mDNS as " + SERVICE_TYPE);
        } catch (IOException | RuntimeException e) {
            System.out.println("no mDNS here: " + e);
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            if (line.startsWith("dialog ")) {
                String[] parts = line.substring(7).split("\\|", -1);
                List<String> options = parts.length > 2 ? Arrays.asList(parts[2].split(",")) : new ArrayList<>();
                box.showDialog(false, parts[0], parts.length > 1 ? parts[1] : "", options, true);
            }
        }
        // input closed: keep serving until killed
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            if (jmDns != null) {
                jmDns.close();
            }
            box.close();
        }
    }
}
