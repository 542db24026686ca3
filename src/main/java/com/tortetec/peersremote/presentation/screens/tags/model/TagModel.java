package com.tortetec.peersremote.presentation.screens.tags.model;

import com.tortetec.peersremote.entity.common.IntRange;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * State of the tags screen, shared by its presenters and loaders: what the screen shows (content
 * type and screen tags), the user's filter (selected genres, sort, years), the loaded genres and
 * films, and the requests the views send. Setting a value equal to the current one emits nothing.
 */
public class TagModel {

    public static final int MIN_YEAR = 1900;

    private final BehaviorSubject<ContentType> contentType = BehaviorSubject.create();
    private final BehaviorSubject<List<Tag>> screenTags = BehaviorSubject.create();
    private final BehaviorSubject<List<Tag>> selectedTags = BehaviorSubject.create(Collections.<Tag>emptyList());
    private final BehaviorSubject<SortType> sortType = BehaviorSubject.create(SortType.TIME);
    private final BehaviorSubject<IntRange> yearRange = BehaviorSubject.create(fullYearRange());
    private final BehaviorSubject<List<Tag>> genres = BehaviorSubject.create(Collections.<Tag>emptyList());
    private final BehaviorSubject<List<Film>> films = BehaviorSubject.create();
    private final PublishSubject<Throwable> errors = PublishSubject.create();
    private final PublishSubject<Void> splashRequests = PublishSubject.create();
    private final PublishSubject<Void> dataRequests = PublishSubject.create();

    @Inject
    public TagModel() {
    }

    /**
     * Years from 1900 to the current year.
     */
    public static IntRange fullYearRange() {
        return new IntRange(MIN_YEAR, Calendar.getInstance().get(Calendar.YEAR));
    }

    // What the screen shows

    public Observable<ContentType> contentType() {
        return contentType.asObservable();
    }

    public void setContentType(ContentType type) {
        set(contentType, type);
    }

    public Observable<List<Tag>> screenTags() {
        return screenTags.asObservable();
    }

    public void setScreenTags(List<Tag> tags) {
        set(screenTags, Collections.unmodifiableList(new ArrayList<>(tags)));
    }

    // The user's filter

    public Observable<List<Tag>> selectedTags() {
        return selectedTags.asObservable();
    }

    public void setSelectedTags(List<Tag> tags) {
        set(selectedTags, Collections.unmodifiableList(new ArrayList<>(tags)));
    }

    /**
     * Selects the tag, or drops it when it is already selected.
     */
    public void toggleTag(Tag tag) {
        List<Tag> tags = new ArrayList<>(selectedTags.getValue());
        if (!tags.remove(tag)) {
            tags.add(tag);
        }
        setSelectedTags(tags);
    }

    public Observable<SortType> sortType() {
        return sortType.asObservable();
    }

    public void setSortType(SortType type) {
        set(sortType, type);
    }

    public Observable<IntRange> yearRange() {
        return yearRange.asObservable();
    }

    public void setYearRange(IntRange range) {
        set(yearRange, range);
    }

    // Loaded data

    public Observable<List<Tag>> genres() {
        return genres.asObservable();
    }

    public void setGenres(List<Tag> tags) {
        set(genres, Collections.unmodifiableList(new ArrayList<>(tags)));
    }

    public Observable<List<Film>> films() {
        return films.asObservable();
    }

    public void setFilms(List<Film> list) {
        films.onNext(Collections.unmodifiableList(new ArrayList<>(list)));
    }

    public Observable<Throwable> errors() {
        return errors.asObservable();
    }

    public void sendError(Throwable error) {
        errors.onNext(error);
    }

    // Requests from the views

    /**
     * Asks to open the genre panel.
     */
    public Observable<Void> splashRequests() {
        return splashRequests.asObservable();
    }

    public void sendSplashRequest() {
        splashRequests.onNext(null);
    }

    /**
     * Asks for the next page of films.
     */
    public Observable<Void> dataRequests() {
        return dataRequests.asObservable();
    }

    public void sendDataRequest() {
        dataRequests.onNext(null);
    }

    private static <T> void set(BehaviorSubject<T> subject, T value) {
        if (!subject.hasValue() || !value.equals(subject.getValue())) {
            subject.onNext(value);
        }
    }
}
