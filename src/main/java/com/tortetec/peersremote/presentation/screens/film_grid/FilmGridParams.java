/*
 * Serializable bundle of what a poster-grid screen needs. The poster layout and size values are
 * fixed at construction. A title, a film list, or a film with its episodes can be set afterwards.
 * The setters copy each incoming List into a Vector, which is Serializable, so the fields stay
 * serializable whatever list type the caller passes.
 */
package com.tortetec.peersremote.presentation.screens.film_grid;

import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.FilmItem;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class FilmGridParams implements Serializable {
    /**
     * Starts empty, so getScreenTitle never returns null; setScreenTitle throws on null before it
     * can store one.
     */
    private String screenTitle = "";
  private Vector<Film> films = null;
  private Film film = null;
  private Vector<FilmItem> episodes = null;

  private int posterLayoutRes;
  private int posterMinSize;
  private int posterTargetSize;

  public FilmGridParams(int posterLayoutRes, int posterMinSize, int posterTargetSize) {
    this.posterLayoutRes = posterLayoutRes;
    this.posterMinSize = posterMinSize;
    this.posterTargetSize = posterTargetSize;
  }

  public void setFilms(List<Film> films) {
    // Copies the list, so later changes to the caller's list do not reach these params. A null
    // argument throws.
    this.films = new Vector<Film>(films);
  }

  public List<Film> getFilms() {
    // Returns the stored Vector itself, or null if setFilms was never called.
    return films;
  }

  /**
   * Sets the film and its episodes together. film_ may be null, but a null episodes_ throws in the
   * Vector copy.
   */
  public void setEpisodes(Film film_, List<FilmItem> episodes_) {
    film = film_;
    episodes = new Vector<FilmItem>(episodes_);
  }

    public List<FilmItem> getEpisodes() {
        return episodes;
    }

    public Film getFilm() {
        return film;
    }


  public int getPosterLayoutRes() {
    return this.posterLayoutRes;
  }

  public int getPosterTargetSize() {
    return this.posterTargetSize;
  }

  public int getPosterMinSize() {
    return this.posterMinSize;
  }

    public CharSequence getScreenTitle() {
        return screenTitle;
    }

    public void setScreenTitle(CharSequence str) {
        // Stored as a String through toString, so a styled CharSequence loses its styling and the
        // field stays Serializable.
        screenTitle = str.toString();
    }

}
