/*
 * Fourth intro slide, whose description text is built at runtime so that one word can be drawn in
 * the accent color. onCreateView inflates the layout. onViewCreated then finds the description
 * label and fills it with styled text joined from three string resources.
 */
package com.tortetec.peersremote.presentation.screens.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.peersremote.R;

public class PageFourFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.intro_page_4, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView descriptionLabel = (TextView) view.findViewById(R.id.description);
        // SPANNABLE keeps the color span on the text set into the label.
        descriptionLabel.setText(buildDescription(), TextView.BufferType.SPANNABLE);
    }

    private Spanned buildDescription(){
        // Called from onViewCreated, while the fragment is attached and getContext is non-null.
        String textStart = getContext().getString(R.string.intro_text_4_part_1_start);
        String textWord = getContext().getString(R.string.intro_text_4_part_1_word);
        String textEnd = getContext().getString(R.string.intro_text_4_part_1_end);

        int highlightColor = ContextCompat.getColor(getContext(), R.color.app_accent);

        Spannable word = SpannableString.valueOf(textWord);
        // The span covers the whole word, from 0 to its length. INCLUSIVE_EXCLUSIVE means text
        // inserted at its start would take the color, and text inserted at its end would not.
        word.setSpan(new ForegroundColorSpan(highlightColor), 0, word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Single spaces are put between the three parts, so the resources need no edge spaces of
        // their own. Since one part carries a span, concat returns a Spanned, which makes the cast
        // hold.
        return (Spanned) TextUtils.concat(textStart, " ", word, " ", textEnd);
    }
}
