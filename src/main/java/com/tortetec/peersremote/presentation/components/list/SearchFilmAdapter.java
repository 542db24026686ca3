/*
 * Shows found films in a RecyclerView and fills each row with the title, year, genres and an
 * optional poster loaded by Picasso. The constructor injects Picasso from the app-wide Toothpick
 * scope, so it is ready before any row is bound. setFilms replaces the whole list, then sends
 * change, insert or remove notifications sized from the old and new counts. Tapping a row hands
 * that row's film to the listener given at construction.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.data.FoundFilm;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import toothpick.Toothpick;

public class SearchFilmAdapter extends RecyclerView.Adapter<FoundFilmHolder> {

    @Inject
    Picasso picasso;

    /**
     * Starts empty, so getItemCount returns zero until setFilms is first called.
     */
    private List<FoundFilm> films = new Vector<>();
    private ItemClickListener<FoundFilm> clickListener;

    public SearchFilmAdapter(ItemClickListener<FoundFilm> clickListener) {
        this.clickListener = clickListener;
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public FoundFilmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_found_film, parent, false);
        return new FoundFilmHolder(view);
    }

    @Override
    public void onBindViewHolder(FoundFilmHolder holder, int position) {
        final FoundFilm film = films.get(position);
        holder.filmName.setText(film.title());
        holder.filmYear.setText(film.year());
        holder.filmGenres.setText(film.genres());
        // With a URL, Picasso loads the poster fitted and centre-cropped. Without one, any pending
        // load for this recycled image view is cancelled and the image is cleared. This keeps a
        // poster from a film bound earlier to the same holder from showing.
        if (film.posterUrl() != null) {
            picasso.load(film.posterUrl())
                    .fit()
                    .centerCrop()
                    .into(holder.posterImage);
        } else {
            picasso.cancelRequest(holder.posterImage);
            holder.posterImage.setImageDrawable(null);
        }
        // The listener is checked when the tap happens, so a null listener makes the tap do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClicked(film);
            }
        });
    }

    @Override
    public int getItemCount() {
        return films.size();
    }

    /**
     * Both counts are taken before the list is replaced. Example: 3 old and 5 new gives rows 0–2
     * changed and 2 inserted at 3. 5 old and 2 new gives rows 0–1 changed and 3 removed from 2.
     * Equal counts mark every row as changed.
     */
    public void setFilms(List<FoundFilm> result) {
        int curCount = films.size();
        int newCount = result.size();
        films.clear();
        films.addAll(result);
        if (newCount > curCount) {
            notifyItemRangeChanged(0, curCount);
            notifyItemRangeInserted(curCount, newCount - curCount);
        } else if (newCount == curCount) {
            notifyItemRangeChanged(0, result.size());
        } else {
            notifyItemRangeChanged(0, newCount);
            notifyItemRangeRemoved(newCount, curCount - newCount);
        }

    }
}
