package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.ServiceData.Video;

/**
 * Stands in for the YouTube Data API v3 calls that the google-api-services-youtube client makes:
 * GET youtube/v3/videos and youtube/v3/search, answered from the videos of the service data file
 * (stubs/data/service.json). ServiceServer routes /youtube/v3/ here.
 *
 * Wire rules:
 * - A list parameter comes repeated (part=snippet&amp;part=contentDetails, as the client sends a
 *   list) or comma-joined (part=snippet,contentDetails); both are read.
 * - videos: id=ID,ID gives those videos in that order (unknown ids are left out); chart=mostPopular
 *   gives all videos, most views first. Parts: snippet, contentDetails (duration), statistics.
 * - search: q is split into words (letters and digits, 3 or more of them; case and ё/е ignored; a
 *   query without such words is one word). A video matches when its title or description holds one
 *   of the words; videos with more words in the title come first, then those with more words in
 *   the description; ties keep the data's order. Results are videos, with a snippet.
 * - maxResults (default 5, at most 50) and pageToken (the offset, as nextPageToken gives it). The
 *   key parameter is not checked.
 */
final class YouTubeApi {

    private final ServiceData data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    YouTubeApi(ServiceData data) {
        this.data = data;
    }

    int answer(HttpExchange ex, String call, String base) throws IOException {
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        int max = Math.min(50, q.containsKey("maxResults") ? Integer.parseInt(first(q, "maxResults")) : 5);
        int offset = q.containsKey("pageToken") ? Integer.parseInt(first(q, "pageToken")) : 0;
        List<String> parts = q.containsKey("part") ? q.get("part") : List.of("snippet");
        List<Video> found = new ArrayList<>();
        String kind;
        if (call.equals("videos")) {
            kind = "youtube#videoListResponse";
            if (q.containsKey("id")) {
                for (String id : q.get("id")) {
                    Video video = data.video(id);
                    if (video != null) {
                        found.add(video);
                    }
                }
            } else if ("mostPopular".equals(first(q, "chart"))) {
                found.addAll(data.videos);
                found.sort(Comparator.comparingLong((Video v) -> v.views).reversed());
            } else {
                return json(ex, 400, map("error", map("code", 400, "message", "No filter selected.")));
            }
        } else if (call.equals("search")) {
            kind = "youtube#searchListResponse";
            found.addAll(search(first(q, "q")));
        } else {
            return json(ex, 404, map("error", map("code", 404, "message", "Not found: " + call)));
        }
        List<Object> items = new ArrayList<>();
        for (Video video : found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + max))) {
            items.add(call.equals("videos") ? videoJson(video, parts, base) : map(
                    "kind", "youtube#searchResult",
                    "id", map("kind", "youtube#video", "videoId", video.id),
                    "snippet", snippetJson(video, base)));
        }
        Map<String, Object> reply = map("kind", kind, "items", items,
                "pageInfo", map("totalResults", found.size(), "resultsPerPage", max));
        if (offset + max < found.size()) {
            reply.put("nextPageToken", String.valueOf(offset + max));
        }
        if (offset > 0) {
            reply.put("prevPageToken", String.valueOf(Math.max(0, offset - max)));
        }
        return json(ex, 200, reply);
    }

    private List<Video> search(String text) {
        String normalized = normalize(text == null ? "" : text);
        List<String> words = new ArrayList<>();
        for (String word : normalized.split("[^\\p{L}\\p{N}]+")) {
            if (word.length() >= 3) {
                words.add(word);
            }
        }
        if (words.isEmpty()) {
            words.add(normalized);
        }
        List<Video> found = new ArrayList<>();
        for (Video video : data.videos) {
            if (count(video.title, words) + count(video.description, words) > 0) {
                found.add(video);
            }
        }
        found.sort(Comparator.comparingInt((Video v) -> count(v.title, words)).reversed()
                .thenComparing(Comparator.comparingInt((Video v) -> count(v.description, words)).reversed()));
        return found;
    }

    private static int count(String text, List<String> words) {
        int count = 0;
        for (String word : words) {
            if (text != null && normalize(text).contains(word)) {
                count++;
            }
        }
        return count;
    }

    private static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replace('ё', 'е').trim();
    }

    private Map<String, Object> videoJson(Video video, List<String> parts, String base) {
        Map<String, Object> json = map("kind", "youtube#video", "id", video.id);
        if (parts.contains("snippet")) {
            json.put("snippet", snippetJson(video, base));
        }
        if (parts.contains("contentDetails")) {
            json.put("contentDetails", map("duration", video.duration));
        }
        if (parts.contains("statistics")) {
            json.put("statistics", map("viewCount", String.valueOf(video.views)));
        }
        return json;
    }

    private Map<String, Object> snippetJson(Video video, String base) {
        String picture = base + "images/youtube/" + video.id;
        return map("publishedAt", video.published, "title", video.title,
                "description", video.description, "channelTitle", video.channel,
                "thumbnails", map(
                        "default", map("url", picture + "-default.png", "width", 120, "height", 90),
                        "medium", map("url", picture + "-medium.png", "width", 320, "height", 180),
                        "high", map("url", picture + "-high.png", "width", 480, "height", 360)));
    }

    /**
     * Every value of a key, repeated keys and comma-joined values alike.
     */
    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8);
                List<String> values = query.computeIfAbsent(key, k -> new ArrayList<>());
                if (key.equals("q")) {
                    values.add(value);
                } else {
                    for (String item : value.split(",")) {
                        values.add(item.trim());
                    }
                }
            }
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private int json(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return code;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
