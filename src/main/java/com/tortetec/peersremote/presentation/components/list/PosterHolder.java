/*
 * Holds the views of one poster item and applies the selection and label state that the adapter
 * sets on each bind. The constructor binds the views, applies the font to the name and reads four
 * colors from resources once. Selection then switches the card background and the name color
 * between a normal and a selected pair, and labels hide themselves when given no text.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.FontUtil;

public class PosterHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.poster_card)
    public CardView cardView;

    @Bind(R.id.poster_img)
    public ImageView posterImage;

    @Bind(R.id.poster_tv)
    public TextView posterName;

    /**
     * These five fields stay null when the item layout lacks the view, and callers check them
     * before use.
     */
    @Nullable @Bind(R.id.poster_top_label)
    public TextView posterTopLabel;

    @Nullable @Bind(R.id.poster_bottom_label)
    public TextView posterBottomLabel;

    @Nullable @Bind(R.id.poster_progress)
    public ProgressBar posterProgress;

    @Nullable @Bind(R.id.logo_img)
    public ImageView logoImage;

    @Nullable @Bind(R.id.play_button)
    public View playButton;

    /**
     * These colors are 0 only until the constructor calls loadColors.
     */
    private int normalColor = 0;
    private int selectedColor = 0;
    private int normalFontColor = 0;
    private int selectedFontColor = 0;

    public PosterHolder(View itemView) {
        super(itemView);
        // Binding has to come first, because the font and the later color calls need posterName to
        // be set.
        ButterKnife.bind(this, itemView);
        FontUtil.applyRobotoCondensed(posterName);
        loadColors(itemView.getContext());
    }

    public void setTopLabelText(String text) {
        setLabelText(posterTopLabel, text);
    }

    public void setBottomLabelText(String text) {
        setLabelText(posterBottomLabel, text);
    }

    /**
     * Applies both colors on every call, so a recycled holder never keeps the previous item's
     * highlight.
     */
    public void setSelected(boolean selected) {
        cardView.setCardBackgroundColor(selected ? selectedColor : normalColor);
        posterName.setTextColor(selected ? selectedFontColor : normalFontColor);
    }

    /**
     * A null label is ignored, and null or empty text makes the label INVISIBLE so the row keeps
     * its height.
     */
    private void setLabelText(TextView label, String text) {
        if (label != null) {
            if (TextUtils.isEmpty(text)) {
                label.setVisibility(View.INVISIBLE);
            }
            else {
                label.setVisibility(View.VISIBLE);
                label.setText(text);
            }
        }
    }

    /**
     * Reads colors through the context's resources, so they follow that context's theme and
     * configuration.
     */
    private void loadColors(Context context) {
        normalColor = context.getResources().getColor(R.color.app_gray);
        selectedColor = context.getResources().getColor(R.color.app_blue_dark);
        normalFontColor = context.getResources().getColor(R.color.font_light_secondary);
        selectedFontColor = context.getResources().getColor(R.color.font_light_primary);
    }
}
