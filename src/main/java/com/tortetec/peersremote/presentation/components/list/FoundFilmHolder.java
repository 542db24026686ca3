/*
 * Holds the poster, name, year and genre views of a found-film row. The constructor passes the
 * holder to ButterKnife, which fills the annotated package-private fields through the generated
 * binder.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class FoundFilmHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.poster_img)
    ImageView posterImage;
    @Bind(R.id.film_name)
    TextView filmName;
    @Bind(R.id.film_year)
    TextView filmYear;
    @Bind(R.id.film_genre)
    TextView filmGenres;

    public FoundFilmHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
