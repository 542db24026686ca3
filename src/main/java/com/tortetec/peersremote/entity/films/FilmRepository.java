/*
 * Declares film queries that return RxJava Observables: lookup by ids or by one id, paged listing
 * by sort, tags and year range, text search, and the genre list.
 */
package com.tortetec.peersremote.entity.films;

import com.tortetec.peersremote.entity.common.PageResult;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.util.Collection;
import java.util.List;

import rx.Observable;

public interface FilmRepository {

	Observable<List<Film>> films(List<Long> filmIds);

	Observable<PageResult<Film>> films(SortType sort, int page);

	Observable<PageResult<Film>> films(SortType sort, Collection<Tag> tags, int page);

	/**
	 * yearFrom and yearTo are boxed Integers, so callers may pass null for them.
	 */
	Observable<PageResult<Film>> films(SortType sort, Collection<Tag> tags
			, Integer yearFrom, Integer yearTo, int page);

	Observable<PageResult<Film>> searchFilms(String query, int page);

	Observable<Film> filmInfo(long id);

	Observable<List<Tag>> genres();
}
