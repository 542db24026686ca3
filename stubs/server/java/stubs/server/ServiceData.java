package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data of the service stand-in (ServiceServer), read from stubs/data/service.json, and what
 * follows from it: the TV schedule of any day (each channel repeats its daily program) and the
 * telecast that runs now.
 */
class ServiceData {

    int contractor;
    List<Tag> tags = Collections.emptyList();
    List<Tag> people = Collections.emptyList();
    List<Tag> countries = Collections.emptyList();
    List<Film> films = Collections.emptyList();
    List<Rubric> rubrics = Collections.emptyList();
    List<Channel> channels = Collections.emptyList();
    List<Video> videos = Collections.emptyList();

    static class Tag {
        long id;
        String name;
        String title;
    }

    static class File {
        String quality;
        int minutes;
    }

    static class Film {
        long id;
        String title;
        int year;
        String description;
        String updated;
        long popularity;
        Map<String, Float> ratings = Collections.emptyMap();
        List<Long> tags = Collections.emptyList();
        List<Long> countries = Collections.emptyList();
        List<Long> directors = Collections.emptyList();
        List<Long> actors = Collections.emptyList();
        List<File> files = Collections.emptyList();
        int episodes;
        int episodeMinutes;
        List<Long> related = Collections.emptyList();
    }

    static class Option {
        long id;
        String title;
        String type;
    }

    static class Rubric {
        long id;
        String title;
        String ui_hint;
        String description;
        List<Option> options = Collections.emptyList();
    }

    static class Entry {
        String time;
        String title;
        String description;
        Long rubric;
        int age;
    }

    static class Channel {
        long id;
        String title;
        String alias;
        int age;
        boolean archive;
        List<Entry> program = Collections.emptyList();
    }

    static class Video {
        String id;
        String title;
        String description;
        String channel;
        String published;
        String duration;
        long views;
    }

    /**
     * One airing of a program entry: channel, day and the entry's place in the day's program.
     */
    static class Telecast {
        final Channel channel;
        final LocalDate day;
        final int slot;
        final ZonedDateTime start;
        final ZonedDateTime end;

        Telecast(Channel channel, LocalDate day, int slot, ZoneId zone) {
            this.channel = channel;
            this.day = day;
            this.slot = slot;
            this.start = startOf(channel, day, slot, zone);
            this.end = slot + 1 < channel.program.size()
                    ? startOf(channel, day, slot + 1, zone)
                    : startOf(channel, day.plusDays(1), 0, zone);
        }

        Entry entry() {
            return channel.program.get(slot);
        }

        /**
         * (channel id * 100000 + day since 1970-01-01) * 100 + slot.
         */
        long id() {
            return (channel.id * 100000 + day.toEpochDay()) * 100 + slot;
        }

        private static ZonedDateTime startOf(Channel channel, LocalDate day, int slot, ZoneId zone) {
            return day.atTime(LocalTime.parse(channel.program.get(slot).time)).atZone(zone);
        }
    }

    final transient ZoneId zone = ZoneId.systemDefault();

    static ServiceData read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, ServiceData.class);
        }
    }

    Tag tag(long id, List<Tag> from) {
        for (Tag tag : from) {
            if (tag.id == id) {
                return tag;
            }
        }
        return null;
    }

    Film film(long id) {
        for (Film film : films) {
            if (film.id == id) {
                return film;
            }
        }
        return null;
    }

    Channel channel(long id) {
        for (Channel channel : channels) {
            if (channel.id == id) {
                return channel;
            }
        }
        return null;
    }

    Rubric rubric(Long id) {
        for (Rubric rubric : rubrics) {
            if (id != null && rubric.id == id) {
                return rubric;
            }
        }
        return null;
    }

    Video video(String id) {
        for (Video video : videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        return null;
    }

    List<Telecast> schedule(Channel channel, LocalDate day) {
        List<Telecast> telecasts = new ArrayList<>();
        for (int slot = 0; slot < channel.program.size(); slot++) {
            telecasts.add(new Telecast(channel, day, slot, zone));
        }
        return telecasts;
    }

    /**
     * The telecast running at the given time: of that day's program, or the last of the day
     * before when the day's program has not started yet.
     */
    Telecast telecastAt(Channel channel, ZonedDateTime time) {
        LocalDate day = time.withZoneSameInstant(zone).toLocalDate();
        for (LocalDate d : new LocalDate[]{day, day.minusDays(1)}) {
            for (Telecast telecast : schedule(channel, d)) {
                if (!time.isBefore(telecast.start) && time.isBefore(telecast.end)) {
                    return telecast;
                }
            }
        }
        return null;
    }

    /**
     * The telecast of an id made by Telecast.id(), or null.
     */
    Telecast telecast(long id) {
        Channel channel = channel(id / 100 / 100000);
        int slot = (int) (id % 100);
        if (id < 100 * 100000L || channel == null || slot >= channel.program.size()) {
            return null;
        }
        return new Telecast(channel, LocalDate.ofEpochDay(id / 100 % 100000), slot, zone);
    }

    static boolean contains(String text, String query) {
        return text != null && normalize(text).contains(normalize(query));
    }

    private static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replace('ё', 'е').trim();
    }
}
