/*
 * Turns film and channel voice-command results into feedback on the voice search screen. Depending
 * on its status, a result shows or hides the activity's refresh indicator, shows an error
 * snackbar, or opens a selection dialog. A selection dialog lists at most the first five
 * candidates and binds each row's title and image through Picasso. It reports the picked item, or
 * a cancel, to the fragment's presenter as the same result changed by changeFilm, changeChannel or
 * changeStatus. Only one dialog is tracked at a time, in selectDialog, which closeDialogs
 * dismisses and clears.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelStatus;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.presentation.common.DialogUtil;
import com.tortetec.peersremote.presentation.components.list.TextIconHolder;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

class DialogComponent {
    private final VoiceSearchFragment fragment;
    private final Picasso picasso;

    /**
     * The last selection dialog shown, film or channel; null when none is tracked, so closeDialogs
     * can tell whether there is anything to dismiss.
     */
    private AlertDialog selectDialog;

    public DialogComponent(VoiceSearchFragment fragment, Picasso picasso) {
        this.fragment = fragment;
        this.picasso = picasso;
    }

    /**
     * Maps each WatchFilmStatus to the screen: network and not-found errors hide the spinner and
     * show a snackbar, LOADING shows it, SELECT_FILM hides it and opens the picker, and any other
     * status only hides it. Each view is null-checked because components() can return null for
     * either one.
     */
    public void showWatchFilmResult(AppActivity activity, WatchFilmResult result) {
        if (result.status() == WatchFilmStatus.ERR_NETWORK) {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
            if (activity.components().infoView() != null)
                activity.components().infoView().snackbar(R.string.err_cant_load_data);
        } else if (result.status() == WatchFilmStatus.ERR_NOT_FOUND) {
            // The command's query fills the message's format argument, so a query of "news" names
            // news in the snackbar text.
            String notFoundMessage = activity.getString(R.string.err_nothing_found_query, result.command().query());

            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
            if (activity.components().infoView() != null)
                activity.components().infoView().snackbar(notFoundMessage);
        } else if (result.status() == WatchFilmStatus.LOADING) {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().show();
        } else if (result.status() == WatchFilmStatus.SELECT_FILM) {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
            showFilmDialog(activity, result);
        } else {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
        }
    }

    /**
     * Same mapping as showWatchFilmResult, applied to WatchChannelStatus, with SELECT_CHANNEL
     * opening the channel picker instead.
     */
    public void showWatchChannelResult(AppActivity activity, WatchChannelResult result) {
        if (result.status() == WatchChannelStatus.ERR_NETWORK) {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
            if (activity.components().infoView() != null)
                activity.components().infoView().snackbar(R.string.err_cant_load_data);
        } else if (result.status() == WatchChannelStatus.ERR_NOT_FOUND) {
            String notFoundMessage = activity.getString(R.string.err_nothing_found_query, result.command().query());

            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
            if (activity.components().infoView() != null)
                activity.components().infoView().snackbar(notFoundMessage);
        } else if (result.status() == WatchChannelStatus.LOADING) {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().show();
        } else if (result.status() == WatchChannelStatus.SELECT_CHANNEL) {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
            showChannelDialog(activity, result);
        } else {
            if (activity.components().refreshView() != null)
                activity.components().refreshView().hide();
        }
    }

    /**
     * Dismisses the tracked dialog and drops the reference; a second call finds null and does
     * nothing.
     */
    public void closeDialogs() {
        if (selectDialog != null) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }

    private void showFilmDialog(AppActivity activity, WatchFilmResult result) {
        // Caps the choice at five films: a result with three films gives three rows, one with
        // twelve gives the first five.
        List<Film> selectItems = Stream.of(result.films()).limit(5).collect(Collectors.toList());
        // Picking a row sends the presenter the result passed through changeFilm with the chosen
        // film.
        selectDialog = DialogUtil.iconItemDialog(activity, activity.getString(R.string.dialog_title_select_film),
                selectItems, (f, h) -> bindFilm(f, h),
                (selectedFilm) -> fragment.getPresenter().selectFilm(result.changeFilm(selectedFilm)));
        // Cancelling the dialog, by back press or touching outside, sends the same result with
        // status CANCELED, so the presenter learns that no film was chosen.
        selectDialog.setOnCancelListener((d) -> fragment.getPresenter().selectFilm(result.changeStatus(WatchFilmStatus.CANCELED)));
        selectDialog.show();
    }

    private void showChannelDialog(AppActivity activity, WatchChannelResult result) {
        // Channels are capped at five in the same way as films.
        List<Channel> selectItems = Stream.of(result.channels()).limit(5).collect(Collectors.toList());
        selectDialog = DialogUtil.iconItemDialog(activity, activity.getString(R.string.dialog_title_select_film),
                selectItems, (c, h) -> bindChannel(c, h),
                (selectedChannel) -> fragment.getPresenter().selectChannel(result.changeChannel(selectedChannel)));
        // A cancel reports the result with WatchChannelStatus.CANCELED instead of a chosen
        // channel.
        selectDialog.setOnCancelListener((d) -> fragment.getPresenter().selectChannel(result.changeStatus(WatchChannelStatus.CANCELED)));
        selectDialog.show();
    }

    /**
     * Row binder passed to DialogUtil: sets the title, then loads the poster into the icon with
     * Picasso. A null or empty URL (TextUtils.isEmpty covers both) shows the placeholder drawable
     * instead.
     */
    final void bindFilm(Film film, TextIconHolder holder) {
        holder.label().setText(film.title());

        if (!TextUtils.isEmpty(film.posterUrl())) {
            picasso.load(film.posterUrl()).into(holder.icon());
        } else {
            holder.icon().setImageResource(R.drawable.ic_image_placeholder_48dp);
        }
    }

    /**
     * Channel counterpart of bindFilm, using the logo URL.
     */
    final void bindChannel(Channel channel, TextIconHolder holder) {
        holder.label().setText(channel.title());

        if (!TextUtils.isEmpty(channel.logoUrl())) {
            picasso.load(channel.logoUrl()).into(holder.icon());
        } else {
            holder.icon().setImageResource(R.drawable.ic_image_placeholder_48dp);
        }
    }
}
