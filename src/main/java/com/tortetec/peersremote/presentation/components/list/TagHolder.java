/*
 * Wraps a single tag view outside any RecyclerView and keeps its label, its background and the Tag
 * it stands for. Selection state lives in the views. setSelected marks both the background and the
 * label, isSelected reads only the background, and switchSelection flips that value. Taps on the
 * background report this holder to the listener.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.data.Tag;

public class TagHolder {

    public interface OnClickListener {
        void onClick(TagHolder tagHolder);
    }

    @Bind(R.id.tag_label)
    TextView tagLabel;
    @Bind(R.id.tag_background)
    View tagBackground;

    /**
     * Null until setTag is called. It is not tied to the text shown in the label.
     */
    private Tag tag = null;

    public TagHolder(View tagView) {
        ButterKnife.bind(this, tagView);
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }

    public void setText(String text) {
        // The text is parsed as HTML, so markup in it is rendered; for example "<b>x</b>" shows in
        // bold.
        tagLabel.setText(Html.fromHtml(text));
    }

    public void setSelected(boolean selected) {
        tagBackground.setSelected(selected);
        tagLabel.setSelected(selected);
    }

    /**
     * Reads only the background; setSelected keeps the label in step with it.
     */
    public boolean isSelected() {
        return tagBackground.isSelected();
    }

    public void switchSelection() {
        setSelected(!isSelected());
    }

    /**
     * A null listener removes any tap handler on the background. Otherwise the handler passes this
     * holder, not the view.
     */
    public void setOnClickListener(final OnClickListener l) {
        if (l == null) {
            tagBackground.setOnClickListener(null);
        } else {
            tagBackground.setOnClickListener(v -> l.onClick(this));
        }
    }

}
