package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import stubs.server.ServiceData.Channel;
import stubs.server.ServiceData.Entry;
import stubs.server.ServiceData.Film;
import stubs.server.ServiceData.Rubric;
import stubs.server.ServiceData.Tag;
import stubs.server.ServiceData.Telecast;

/**
 * Stands in for the TV service's servers that the app reads over HTTP: the registry
 * (whereami.json), the auth service, the films API (v2, XML), the media guide (tv_guide v2), the
 * catalogue (v1), the media locator (v1), the IPTV playlist, and the YouTube Data API v3 calls of
 * the google-api-services-youtube client; plus the pictures they link to. One server, by default
 * on 127.0.0.1:18080, answering from stubs/data/service.json (every reply is computed from it).
 *
 * Paths: POST /whereami.json; GET /auth/v1/UserCredentials; GET /films/v2/{list,film/ID,tags};
 * POST /tvguide/v2/{channels,schedule,telecastInfo}.json; POST /catalogue/v1/{rubricator,select}.json;
 * POST /medialocator/v1/sources.json; GET /iptv/v2/; GET /youtube/v3/{videos,search};
 * GET /images/... (a PNG of one colour per path).
 *
 * Wire rules the app's code leaves open, chosen here and read the same way by the app:
 * - whereami points every API and service at this server (the host the request came to); all
 *   services belong to the data's contractor. Catalogue, media locator and IPTV need the header
 *   "Authorization: Bearer TOKEN" with a token this server issued (UserCredentials,
 *   grant_type=anonymous, uid and client_id given; reply {"access_token": ...}).
 * - Films list query keys: page (from 1; a page after the last is empty), sort
 *   ("popularity-d", "rating-kinopoisk-d"; none = newest Updated first), tags (ids joined by ","; a
 *   film must carry all, among its genres, countries, directors and actors), year_from and
 *   year_to (both included), query (each of its words in the title, case and ё/е ignored).
 *   Pages hold FILM_PAGE_SIZE films; an empty result has PagesCount 0.
 * - A serial carries the tag whose Name is "serial"; its episodes are the film's Items ("Серия N",
 *   Number N), a plain film's Items are its files (one per quality). Every Item has a Magnet.
 *   Updated is ISO 8601 with offset, e.g. 2024-06-01T18:30:00+03:00.
 * - Media guide dates: month counts from 1, timezone is the offset from UTC in minutes. Each channel
 *   repeats its daily program every day (in this machine's zone); a telecast lasts until the next
 *   entry starts; ids are (channel id * 100000 + days since 1970-01-01) * 100 + entry index.
 *   A channel's currentTelecast is the one running now. schedule.json without dates gives today.
 * - Catalogue ids are the media guide's ids. select.json with the search rubric (the one whose
 *   option has type "1", input) and rubric_options "OPTION_ID,TEXT" (",", ";" and "\" escaped
 *   with "\") finds channels by title or alias, then telecasts of yesterday, today and tomorrow by
 *   title; with another rubric it lists today's telecasts of that rubric; with id it describes
 *   those ids. Telecasts' related_rubrics hold their program entry's rubric.
 * - Media locator: a channel has one rip (live); a telecast has one while it runs, and after its
 *   end only on a channel with an archive; other ids have none.
 * - IPTV M3U: per channel "#EXTINF:-1,TITLE", "#EXT-INETRA-CHANNEL-INF:id=CHANNEL_ID",
 *   "#EXT-INETRA-STREAM-INF:bitrate=N", then the stream URL.
 * - YouTube: answered by YouTubeApi (its wire rules are there).
 */
public class ServiceServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_DATA = "stubs/data/service.json";
    static final int FILM_PAGE_SIZE = 8;

    private static ServiceServer shared;
    private static boolean sharedChecked;

    private final HttpServer server;
    private final ServiceData data;
    private final boolean verbose;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ServiceServer(HttpServer server, ServiceData data, boolean verbose) {
        this.server = server;
        this.data = data;
        this.verbose = verbose;
    }

    public static ServiceServer start(int port, Path dataFile, boolean verbose) throws IOException {
        ServiceData data = ServiceData.read(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ServiceServer stub = new ServiceServer(http, data, verbose);
        http.createContext("/", stub::handle);
        http.setExecutor(Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "service-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return stub;
    }

    /**
     * For tests: starts the stand-in once per JVM on the default port, unless something (e.g. the
     * stand-in started from the README) already listens there.
     */
    public static synchronized void ensureRunning() throws IOException {
        if (!sharedChecked) {
            try {
                shared = start(DEFAULT_PORT, Paths.get(System.getProperty("stubs.data", DEFAULT_DATA)), false);
            } catch (BindException e) {
                shared = null;
            }
            sharedChecked = true;
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        start(port, dataFile, true);
        System.out.println("Service stand-in on http://127.0.0.1:" + port + "/ with " + dataFile);
    }

    // ---- routing

    private void handle(HttpExchange ex) throws IOException {
        int code;
        try {
            code = route(ex);
        } catch (RuntimeException e) {
            code = send(ex, 500, "text/plain", String.valueOf(e));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        }
        ex.close();
    }

    private int route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        boolean post = "POST".equals(ex.getRequestMethod());

        if (path.equals("/whereami.json") && post) {
            return json(ex, 200, whereAmI(base));
        } else if (path.equals("/auth/v1/UserCredentials") && !post) {
            return userCredentials(ex, q);
        } else if (path.startsWith("/films/v2/") && !post) {
            return films(ex, path.substring("/films/v2/".length()), q, base);
        } else if (path.startsWith("/tvguide/v2/") && post) {
            return mediaGuide(ex, path.substring("/tvguide/v2/".length()), q, base);
        } else if (path.startsWith("/catalogue/v1/") && post) {
            return authorized(ex) ? catalogue(ex, path.substring("/catalogue/v1/".length()), q) : unauthorized(ex);
        } else if (path.equals("/medialocator/v1/sources.json") && post) {
            return authorized(ex) ? json(ex, 200, sources(q)) : unauthorized(ex);
        } else if (path.equals("/iptv/v2/") && !post) {
            return authorized(ex) ? send(ex, 200, "audio/x-mpegurl; charset=utf-8", playlist(base)) : unauthorized(ex);
        } else if (path.startsWith("/youtube/v3/") && !post) {
            return new YouTubeApi(data).answer(ex, path.substring("/youtube/v3/".length()), base);
        } else if (path.startsWith("/images/") && !post) {
            return send(ex, 200, "image/png", picture(path));
        }
        return send(ex, 404, "text/plain", "not found: " + path);
    }

    // ---- registry and auth

    private Map<String, Object> whereAmI(String base) {
        List<Object> apis = Arrays.asList(
                api("films", "films", base + "films/v2/", 2),
                api("tv_guide", "tv_guide", base + "tvguide/v2/", 2));
        List<Object> services = Arrays.asList(
                service("auth", base + "auth/v1/", 1),
                service("catalogue", base + "catalogue/v1/", 1),
                service("media_locator", base + "medialocator/v1/", 1),
                service("iptv", base + "iptv/v2/", 2));
        return map("apis", apis, "services", services);
    }

    private Map<String, Object> api(String name, String type, String location, int version) {
        return map("name", name, "apiType", type,
                "apiVersions", List.of(map("location", location, "majorVersion", version)));
    }

    private Map<String, Object> service(String type, String location, int version) {
        return map("contractor", map("contractorId", data.contractor), "name", type, "type", type,
                "apiVersions", List.of(map("location", location, "majorVersion", version)));
    }

    private int userCredentials(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!"anonymous".equals(q.get("grant_type")) || isEmpty(q.get("uid")) || isEmpty(q.get("client_id"))) {
            return json(ex, 400, map("error", "invalid_request"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        // A token stays in the set until this server stops, so it never lapses after the
        // expires_in of 86400 seconds given in the reply. OAuth 2.0 defines that field as the
        // token's lifetime.
        return json(ex, 200, map("access_token", token, "token_type", "bearer", "expires_in", 86400));
    }

    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7));
    }

    private int unauthorized(HttpExchange ex) throws IOException {
        // This 401 reply has no WWW-Authenticate header, which HTTP requires on every 401 and
        // which RFC 6750 fills with a Bearer challenge. Clients get only the JSON error body.
        return json(ex, 401, map("error", "invalid_token"));
    }

    // ---- films (XML)

    private int films(HttpExchange ex, String call, Map<String, String> q, String base) throws IOException {
        if (call.equals("list")) {
            return filmList(ex, q, base);
        } else if (call.equals("tags")) {
            StringBuilder xml = new StringBuilder("<Response><Items>");
            data.tags.forEach(tag -> tagXml(xml, tag));
            return xml(ex, 200, xml.append("</Items></Response>"));
        } else if (call.matches("film/\\d+/?")) {
            Film film = data.film(Long.parseLong(call.replaceAll("\\D", "")));
            if (film == null) {
                return send(ex, 404, "text/plain", "no film " + call);
            }
            StringBuilder xml = new StringBuilder("<Response>");
            filmXml(xml, "Film", film, base, true);
            return xml(ex, 200, xml.append("</Response>"));
        }
        return send(ex, 404, "text/plain", "not found: " + call);
    }

    private int filmList(HttpExchange ex, Map<String, String> q, String base) throws IOException {
        List<Film> found = new ArrayList<>();
        List<Long> tags = longs(q.get("tags"));
        Integer yearFrom = integer(q.get("year_from"));
        Integer yearTo = integer(q.get("year_to"));
        String text = q.get("query");
        for (Film film : data.films) {
            List<Long> carried = new ArrayList<>(film.tags);
            carried.addAll(film.countries);
            carried.addAll(film.directors);
            carried.addAll(film.actors);
            if (carried.containsAll(tags)
                    && (yearFrom == null || film.year >= yearFrom)
                    && (yearTo == null || film.year <= yearTo)
                    && (text == null || Arrays.stream(text.trim().split("\\s+"))
                            .allMatch(word -> ServiceData.contains(film.title, word)))) {
                found.add(film);
            }
        }
        String sort = q.get("sort");
        if (sort == null) {
            found.sort(Comparator.comparing((Film f) -> OffsetDateTime.parse(f.updated)).reversed());
        } else if (sort.equals("popularity-d")) {
            found.sort(Comparator.comparingLong((Film f) -> f.popularity).reversed());
        } else if (sort.equals("rating-kinopoisk-d")) {
            found.sort(Comparator.comparingDouble((Film f) -> f.ratings.getOrDefault("kinopoisk", 0f)).reversed());
        } else {
            return send(ex, 400, "text/plain", "unknown sort " + sort);
        }
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        int pages = (found.size() + FILM_PAGE_SIZE - 1) / FILM_PAGE_SIZE;
        StringBuilder xml = new StringBuilder("<Response>");
        element(xml, "Page", page);
        element(xml, "PagesCount", pages);
        xml.append("<Items>");
        for (Film film : window(found, (page - 1) * FILM_PAGE_SIZE, FILM_PAGE_SIZE)) {
            filmXml(xml, "Film", film, base, false);
        }
        return xml(ex, 200, xml.append("</Items></Response>"));
    }

    private void filmXml(StringBuilder xml, String name, Film film, String base, boolean withRelated) {
        xml.append('<').append(name).append('>');
        element(xml, "Id", film.id);
        element(xml, "Title", film.title);
        element(xml, "Year", film.year);
        element(xml, "Desc", film.description);
        element(xml, "Poster", base + "images/film/" + film.id + ".png");
        element(xml, "Preview", base + "images/film/" + film.id + "-preview.png");
        element(xml, "URL", base + "films/v2/film/" + film.id + "/");
        element(xml, "Updated", film.updated);
        tagsXml(xml, "Countries", film.countries, data.countries);
        tagsXml(xml, "Directors", film.directors, data.people);
        tagsXml(xml, "Actors", film.actors, data.people);
        tagsXml(xml, "Tags", film.tags, data.tags);
        xml.append("<Ratings>");
        film.ratings.forEach((type, rank) -> {
            xml.append("<Rating>");
            element(xml, "Type", type);
            element(xml, "Title", type.equals("kinopoisk") ? "КиноПоиск" : type.toUpperCase());
            element(xml, "Rank", rank);
            element(xml, "Max", 10);
            element(xml, "Count", film.popularity);
            xml.append("</Rating>");
        });
        xml.append("</Ratings><Images>");
        for (int i = 1; i <= 2; i++) {
            element(xml, "Image", base + "images/film/" + film.id + "-" + i + ".png");
        }
        xml.append("</Images><Items>");
        if (film.episodes > 0) {
            for (int n = 1; n <= film.episodes; n++) {
                itemXml(xml, film, base, "Серия " + n, n, film.episodeMinutes, "HD");
            }
        } else {
            for (ServiceData.File file : film.files) {
                itemXml(xml, film, base, film.title + " (" + file.quality + ")", 0, file.minutes, file.quality);
            }
        }
        xml.append("</Items>");
        if (withRelated) {
            xml.append("<RelatedFilms>");
            for (long id : film.related) {
                Film related = data.film(id);
                if (related != null) {
                    filmXml(xml, "Film", related, base, false);
                }
            }
            xml.append("</RelatedFilms>");
        }
        xml.append("</").append(name).append('>');
    }

    private void itemXml(StringBuilder xml, Film film, String base, String title, int number,
                         int minutes, String quality) {
        boolean hd = quality.equals("HD");
        xml.append("<Item>");
        element(xml, "Title", title);
        element(xml, "URL", base + "films/v2/film/" + film.id + "/");
        element(xml, "Size", minutes * 60L * (hd ? 500_000 : 200_000));
        element(xml, "Quality", hd ? 720 : 480);
        element(xml, "Length", minutes * 60);
        element(xml, "Magnet", "magnet:?xt=urn:btih:" + sha1(film.id + ":" + title) + "&dn=" + encode(title));
        if (number > 0) {
            element(xml, "Number", number);
        }
        element(xml, "PictureQuality", quality);
        element(xml, "Published", film.updated);
        xml.append("</Item>");
    }

    private void tagsXml(StringBuilder xml, String name, List<Long> ids, List<Tag> from) {
        xml.append('<').append(name).append('>');
        for (long id : ids) {
            Tag tag = data.tag(id, from);
            if (tag != null) {
                tagXml(xml, tag);
            }
        }
        xml.append("</").append(name).append('>');
    }

    private void tagXml(StringBuilder xml, Tag tag) {
        xml.append("<Tag>");
        element(xml, "Id", tag.id);
        if (tag.name != null) {
            element(xml, "Name", tag.name);
        }
        element(xml, "Title", tag.title);
        xml.append("</Tag>");
    }

    // ---- media guide

    private int mediaGuide(HttpExchange ex, String call, Map<String, String> q, String base) throws IOException {
        ZonedDateTime now = ZonedDateTime.now(data.zone);
        if (call.equals("channels.json")) {
            List<Object> channels = new ArrayList<>();
            List<Long> ids = longs(q.get("channel"));
            List<String> fields = q.containsKey("fields") ? Arrays.asList(q.get("fields").split(",")) : null;
            for (Channel channel : ids.isEmpty() ? data.channels : channelsOf(ids)) {
                Map<String, Object> json = channelJson(channel, base);
                json.put("hasSchedule", channel.program.isEmpty() ? 0 : 1);
                Telecast current = data.telecastAt(channel, now);
                json.put("currentTelecast", current != null ? telecastJson(current, base) : null);
                if (fields != null) {
                    json.keySet().retainAll(fields);
                }
                channels.add(json);
            }
            return json(ex, 200, map("channels", channels));
        } else if (call.equals("schedule.json")) {
            Channel channel = q.containsKey("channel") ? data.channel(Long.parseLong(q.get("channel"))) : null;
            List<Telecast> telecasts = new ArrayList<>();
            if (channel != null) {
                String dates = q.getOrDefault("dates", now.toLocalDate().toString());
                for (String date : dates.split(",")) {
                    telecasts.addAll(data.schedule(channel, LocalDate.parse(date.trim())));
                }
            }
            return json(ex, 200, telecastsJson(telecasts, base));
        } else if (call.equals("telecastInfo.json")) {
            List<Telecast> telecasts = new ArrayList<>();
            for (long id : longs(q.get("telecast"))) {
                Telecast telecast = data.telecast(id);
                if (telecast != null) {
                    telecasts.add(telecast);
                }
            }
            return json(ex, 200, telecastsJson(telecasts, base));
        }
        return send(ex, 404, "text/plain", "not found: " + call);
    }

    private List<Channel> channelsOf(List<Long> ids) {
        List<Channel> channels = new ArrayList<>();
        for (long id : ids) {
            Channel channel = data.channel(id);
            if (channel != null) {
                channels.add(channel);
            }
        }
        return channels;
    }

    private Map<String, Object> channelJson(Channel channel, String base) {
        return map("channelId", channel.id, "title", channel.title,
                "logoURL", base + "images/channel/" + channel.id + ".png",
                "alias", channel.alias, "ageRestriction", channel.age);
    }

    private Map<String, Object> telecastsJson(List<Telecast> telecasts, String base) {
        List<Object> list = new ArrayList<>();
        telecasts.forEach(telecast -> list.add(telecastJson(telecast, base)));
        return map("telecastsList", list, "items_skipped", 0, "total_count", list.size());
    }

    private Map<String, Object> telecastJson(Telecast telecast, String base) {
        Entry entry = telecast.entry();
        ZonedDateTime start = telecast.start;
        Map<String, Object> date = map("year", start.getYear(), "month", start.getMonthValue(),
                "day", start.getDayOfMonth(), "hour", start.getHour(), "minute", start.getMinute(),
                "second", start.getSecond(), "timezone", start.getOffset().getTotalSeconds() / 60);
        return map("id", telecast.id(), "title", entry.title, "description", entry.description,
                "duration", telecast.end.toEpochSecond() - start.toEpochSecond(),
                "ageRestriction", entry.age, "date", date,
                "channel", channelJson(telecast.channel, base),
                "telecastImages", List.of(map("location", base + "images/telecast/"
                        + telecast.channel.id + "-" + telecast.slot + ".png", "profile", 1)),
                "URL", base + "tvguide/v2/telecastInfo.json?telecast=" + telecast.id());
    }

    // ---- catalogue

    private int catalogue(HttpExchange ex, String call, Map<String, String> q) throws IOException {
        int skip = q.containsKey("skip") ? Integer.parseInt(q.get("skip")) : 0;
        int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : 20;
        if (call.equals("rubricator.json")) {
            List<Object> rubrics = new ArrayList<>();
            // The rubrics have no subrubrics, so a rubric's own rubricator is empty.
            if (!q.containsKey("rubric")) {
                data.rubrics.forEach(rubric -> rubrics.add(rubricJson(rubric)));
            }
            return json(ex, 200, map("items", window(rubrics, skip, count),
                    "items_skipped", skip, "total_count", rubrics.size()));
        } else if (call.equals("select.json")) {
            List<Long> ids = selection(q);
            List<Object> items = new ArrayList<>();
            for (long id : window(ids, skip, count)) {
                items.add(catalogueItem(id));
            }
            return json(ex, 200, map("items", items, "items_skipped", skip, "total_count", ids.size()));
        }
        return send(ex, 404, "text/plain", "not found: " + call);
    }

    private List<Long> selection(Map<String, String> q) {
        if (q.containsKey("id")) {
            List<Long> ids = new ArrayList<>();
            for (long id : longs(q.get("id"))) {
                if (data.channel(id) != null || data.telecast(id) != null) {
                    ids.add(id);
                }
            }
            return ids;
        }
        Rubric rubric = data.rubric(q.containsKey("rubric") ? Long.valueOf(q.get("rubric")) : null);
        List<Long> ids = new ArrayList<>();
        if (rubric == null) {
            return ids;
        }
        Map<Long, String> options = rubricOptions(q.get("rubric_options"));
        String text = null;
        for (ServiceData.Option option : rubric.options) {
            if ("1".equals(option.type) && options.containsKey(option.id)) {
                text = options.get(option.id);
            }
        }
        LocalDate today = LocalDate.now(data.zone);
        if (text != null) {
            List<Telecast> telecasts = new ArrayList<>();
            for (Channel channel : data.channels) {
                if (ServiceData.contains(channel.title, text) || ServiceData.contains(channel.alias, text)) {
                    ids.add(channel.id);
                }
                for (LocalDate day = today.minusDays(1); !day.isAfter(today.plusDays(1)); day = day.plusDays(1)) {
                    for (Telecast telecast : data.schedule(channel, day)) {
                        if (ServiceData.contains(telecast.entry().title, text)) {
                            telecasts.add(telecast);
                        }
                    }
                }
            }
            telecasts.sort(Comparator.comparing((Telecast t) -> t.start).thenComparingLong(t -> t.channel.id));
            telecasts.forEach(telecast -> ids.add(telecast.id()));
        } else {
            List<Telecast> telecasts = new ArrayList<>();
            for (Channel channel : data.channels) {
                for (Telecast telecast : data.schedule(channel, today)) {
                    if (Long.valueOf(rubric.id).equals(telecast.entry().rubric)) {
                        telecasts.add(telecast);
                    }
                }
            }
            telecasts.sort(Comparator.comparing((Telecast t) -> t.start).thenComparingLong(t -> t.channel.id));
            telecasts.forEach(telecast -> ids.add(telecast.id()));
        }
        return ids;
    }

    /**
     * "ID,VALUE;ID,VALUE" with ",", ";" and "\" in values escaped by "\".
     */
    static Map<Long, String> rubricOptions(String text) {
        Map<Long, String> options = new LinkedHashMap<>();
        if (text == null) {
            return options;
        }
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        String id = null;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\\' && i + 1 < text.length()) {
                part.append(text.charAt(++i));
            } else if (ch == ',' && id == null) {
                id = part.toString();
                part.setLength(0);
            } else if (ch == ';') {
                if (id != null) {
                    options.put(Long.valueOf(id.trim()), part.toString());
                }
                id = null;
                part.setLength(0);
            } else {
                part.append(ch);
            }
        }
        if (id != null) {
            options.put(Long.valueOf(id.trim()), part.toString());
        }
        return options;
    }

    private Map<String, Object> catalogueItem(long id) {
        Channel channel = data.channel(id);
        if (channel != null) {
            return map("id", id, "guide_type", "1", "related_rubrics", List.of());
        }
        Rubric rubric = data.rubric(data.telecast(id).entry().rubric);
        return map("id", id, "guide_type", "2",
                "related_rubrics", rubric != null ? List.of(rubricJson(rubric)) : List.of());
    }

    private Map<String, Object> rubricJson(Rubric rubric) {
        List<Object> options = new ArrayList<>();
        rubric.options.forEach(option -> options.add(map("id", option.id, "title", option.title,
                "type", option.type, "values", List.of())));
        return map("id", rubric.id, "title", rubric.title, "have_subitems", false, "timelined", false,
                "ui_hint", rubric.ui_hint, "description", rubric.description, "options", options,
                "subitems", List.of());
    }

    // ---- media locator and IPTV

    private Map<String, Object> sources(Map<String, String> q) {
        ZonedDateTime now = ZonedDateTime.now(data.zone);
        List<Object> replies = new ArrayList<>();
        for (long id : longs(q.get("id"))) {
            Telecast telecast = data.channel(id) == null ? data.telecast(id) : null;
            boolean available = data.channel(id) != null
                    || (telecast != null && !now.isBefore(telecast.start)
                    && (now.isBefore(telecast.end) || telecast.channel.archive));
            replies.add(map("catalogue_item_id", id,
                    "rips", available ? List.of(map("id", id, "quality", "HD")) : List.of()));
        }
        return map("replies", replies);
    }

    private String playlist(String base) {
        StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-INETRA-VERSION:2\n");
        for (Channel channel : data.channels) {
            m3u.append("#EXTINF:-1,").append(channel.title).append('\n')
                    .append("#EXT-INETRA-CHANNEL-INF:id=").append(channel.id).append('\n')
                    .append("#EXT-INETRA-STREAM-INF:bitrate=4000000\n")
                    .append(base).append("streams/").append(channel.alias).append(".m3u8\n");
        }
        return m3u.toString();
    }

    // ---- pictures

    private static byte[] picture(String path) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65536f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.75f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    // ---- helpers

    private int json(HttpExchange ex, int code, Object body) throws IOException {
        return send(ex, code, "application/json; charset=utf-8", gson.toJson(body));
    }

    private int xml(HttpExchange ex, int code, StringBuilder body) throws IOException {
        return send(ex, code, "application/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + body);
    }

    private static int send(HttpExchange ex, int code, String type, String body) throws IOException {
        return send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return code;
    }

    private static void element(StringBuilder xml, String name, Object value) {
        String text = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        xml.append('<').append(name).append('>').append(text).append("</").append(name).append('>');
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                // A repeated key (as the YouTube client sends lists) reads as its values joined by ",".
                query.merge(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
        }
        return query;
    }

    private static List<Long> longs(String csv) {
        List<Long> values = new ArrayList<>();
        if (csv != null) {
            for (String value : csv.split(",")) {
                if (!value.trim().isEmpty()) {
                    values.add(Long.valueOf(value.trim()));
                }
            }
        }
        return values;
    }

    private static Integer integer(String text) {
        return text == null ? null : Integer.valueOf(text);
    }

    private static <T> List<T> window(List<T> list, int skip, int count) {
        int from = Math.min(Math.max(0, skip), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(0, count)));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
