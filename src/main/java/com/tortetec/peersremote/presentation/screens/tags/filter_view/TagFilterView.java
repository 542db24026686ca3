/*
 * The rendering contract TagFilter implements, through which the selected tags, sort type and year
 * range are pushed onto the filter view.
 */
package com.tortetec.peersremote.presentation.screens.tags.filter_view;

import com.tortetec.peersremote.entity.common.IntRange;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.components.mvp.AppView;

import java.util.List;

public interface TagFilterView extends AppView {
    void renderTags(List<Tag> selectedTags);

    void renderSortType(SortType selectedSort);

    void renderYearRange(IntRange range);
}
