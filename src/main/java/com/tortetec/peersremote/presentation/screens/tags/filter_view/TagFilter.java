/*
 * A layout holding the tag screen's filter controls: a tags button, a sort spinner and a year
 * range. It forwards user changes to its presenter and renders the presenter's state back onto the
 * same controls. Every constructor inflates and binds the views through init. The presenter is
 * taken from the Scope given to setScope, so setScope must be called before the presenter factory
 * is used.
 */
package com.tortetec.peersremote.presentation.screens.tags.filter_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.common.IntRange;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.screens.base.AppLayout;

import java.util.Calendar;
import java.util.List;

import me.garleza.rangeview.RangeListener;
import me.garleza.rangeview.RangeView;

import nucleus.factory.PresenterFactory;

import rx.functions.Action1;

import toothpick.Scope;

public class TagFilter extends AppLayout<TagFilterPresenter> implements TagFilterView {

    @Bind(R.id.tags_button)
    TextView tagsButton;

    @Bind(R.id.sort_spinner)
    Spinner sortSpinner;

    @Bind(R.id.range_view)
    RangeView yearRange;

    private Scope scope;

    public TagFilter(Context context) {
        super(context);

        init();
    }

    public TagFilter(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TagFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    public void renderTags(List<Tag> selectedTags) {
        // No tags shows the default button string and leaves the button unselected. One tag shows
        // its title. Three tags titled A, B and C show "A +2".
        String filterLabel;
        boolean isSelected;

        if (selectedTags.isEmpty()) {
            filterLabel = getContext().getString(R.string.tags_button);
            isSelected = false;
        } else if (selectedTags.size() == 1) {
            filterLabel = selectedTags.get(0).title();
            isSelected = true;
        } else {
            filterLabel = selectedTags.get(0).title() + " +" + (selectedTags.size() - 1);
            isSelected = true;
        }

        tagsButton.setText(filterLabel);
        tagsButton.setSelected(isSelected);
    }

    @Override
    public void renderSortType(SortType selectedSort) {
        // Spinner positions are SortType ordinals, the same mapping spinnerListener uses in
        // reverse.
        if (selectedSort.ordinal() != sortSpinner.getSelectedItemPosition()) {
            sortSpinner.setSelection(selectedSort.ordinal());
        }
    }

    @Override
    public void renderYearRange(IntRange range) {
        // The listener is removed around setRange so that this call does not reach the presenter's
        // setYearRange through it; a new listener is attached afterwards.
        yearRange.setListener(null, false);
        yearRange.setRange(range.from(), range.to());
        yearRange.setListener(yearListener(), false);
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    @Override
    protected PresenterFactory<TagFilterPresenter> presenterFactory() {
        // The scope is read only when the factory is invoked, so it must be set by then; a null
        // scope throws at that point.
        return () -> scope.getInstance(TagFilterPresenter.class);
    }

    private void init() {
        inflate(getContext(), R.layout.view_tag_filter, this);
        ButterKnife.bind(this, this);

        // Selectable years run from 1900 to the current calendar year.
        yearRange.setBounds(1900, Calendar.getInstance().get(Calendar.YEAR));
        yearRange.setListener(yearListener(), false);

        tagsButton.setOnClickListener(v -> getPresenter().sendSplashRequest());

        sortSpinner.setAdapter(ArrayAdapter.createFromResource(getContext(),
                R.array.film_sort_type, android.R.layout.simple_spinner_dropdown_item));
        sortSpinner.setOnItemSelectedListener(
                spinnerListener(sortType -> getPresenter().setSortType(sortType)));
    }

    private RangeListener yearListener() {
        return (f, t) -> getPresenter().setYearRange(f, t);
    }

    private AdapterView.OnItemSelectedListener spinnerListener(Action1<SortType> clickAction) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside the SortType values, such as extra entries in the string
                // array, are ignored rather than indexing past the enum.
                if (position >= 0 && position < SortType.values().length) {
                    SortType sortType = SortType.values()[position];
                    clickAction.call(sortType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }
}
