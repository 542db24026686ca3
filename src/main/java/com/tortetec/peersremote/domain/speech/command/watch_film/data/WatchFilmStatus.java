package com.tortetec.peersremote.domain.speech.command.watch_film.data;

/**
 * All failure states start with ERR_; the other four are not errors.
 */
public enum WatchFilmStatus {

    COMPLETED,          // Пользователь нашел фильм и команда была отправлена на выполнение
    LOADING,            // Происходит получение фильмов и работа над заданием
    CANCELED,           // Операция была отменена
    SELECT_FILM,        // Ожидается от пользователя выбор фильма
    ERR_NOT_FOUND,      // Не удалось найти фильм
    ERR_STB_CONNECTION, // Не удалось соединиться с приставкой
    ERR_NETWORK,        // Проблема с сетью
    ERR_OTHER           // Прочая ошибка
}
