/*
 * Shows one day's TV schedule for one channel in a list, with a placeholder when the day has no
 * items. Arguments stored by setData are read in onCreate and reach SchedulePresenter through the
 * presenter factory; the presenter receives item clicks and pushes items back through setItems. On
 * a fresh view the list scrolls once to just before the live programme.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.list.AdapterData;
import com.tortetec.peersremote.presentation.components.list.ScheduleAdapter;
import com.tortetec.peersremote.presentation.data.ScheduleItem;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;

import java.util.List;

import nucleus.factory.PresenterFactory;

public class ScheduleFragment
    extends AppFragment<SchedulePresenter>
    implements ScheduleView {
  @Bind(R.id.schedule_rv) RecyclerView scheduleList;
  @Bind(R.id.empty_placeholder) View emptyPlaceholder;
  @Bind(R.id.empty_placeholder_icon) ImageView emptyPlaceholderImage;
  @Bind(R.id.empty_placeholder_text) TextView emptyPlaceholderLabel;

  private ScheduleParams params;
  /**
   * Set only when the view is created without saved state, and cleared on the first scroll
   * attempt, so a restored list keeps its position.
   */
  private boolean scrollToLive = false;

  @Override
  protected PresenterFactory<SchedulePresenter> presenterFactory() {
    return () -> new SchedulePresenter(params);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    //noinspection ConstantConditions
    params = (ScheduleParams) getArguments().getSerializable("ScheduleFragment.Params");
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    UiBuilder ui = new UiBuilderImpl();
    View view = inflater.inflate(R.layout.fragment_wrapper, container, false);
    // The schedule layout is inflated into the wrapper's main_content group rather than returned
    // directly.
    ViewGroup mainContent = (ViewGroup) ui.findView(view, R.id.main_content);
    ui.inflate(mainContent, R.layout.fragment_schedule);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    emptyPlaceholderImage.setImageResource(R.drawable.ic_calendar_white_48dp);
    emptyPlaceholderLabel.setText(R.string.tv_schedule_empty_placeholder);
    initList();
    if (savedInstanceState == null) scrollToLive = true;
  }

  @Override
  public void setItems(List<ScheduleItem> items) {
    ScheduleAdapter adapter = (ScheduleAdapter) scheduleList.getAdapter();
    AdapterData<ScheduleItem> list = adapter.getData();
    // Items are taken only while the list is still empty; once filled, later deliveries leave it
    // untouched. An empty delivery only shows the placeholder.
    if (list.getItems().isEmpty()) {
      if (items.isEmpty()) {
        emptyPlaceholder.setVisibility(View.VISIBLE);
      } else {
        emptyPlaceholder.setVisibility(View.INVISIBLE);
        list.replaceItems(items);
        if (scrollToLive) scrollToLive(items);
      }
    }
  }

  private void scrollToLive(List<ScheduleItem> items) {
    // Cleared first so the jump happens at most once, even when no live item exists.
    scrollToLive = false;
    ScheduleItem liveItem = Stream.of(items)
                                .filter(it -> it.type() == ScheduleItem.Type.PRESENT)
                                .findFirst().orElse(null);
    if (liveItem != null) {
      int i = items.indexOf(liveItem);
      // Leaves one earlier item visible above the live one: a live item at index 5 scrolls to 4,
      // and one at index 0 stays at 0.
      i = Math.max(0, i - 1);
      scheduleList.scrollToPosition(i);
    }
  }

  private void initList() {
    AdapterData<ScheduleItem> itemsProvider = new AdapterData<>(scheduleList);
    // The click lambda keeps the presenter returned here rather than calling getPresenter on each
    // click.
    SchedulePresenter presenter = getPresenter();

    ScheduleAdapter adapter = new ScheduleAdapter(
        getContext(),
        itemsProvider,
        that -> presenter.onScheduleItemClicked(that));

    scheduleList.setLayoutManager(new LinearLayoutManager(getContext()));
    scheduleList.setItemAnimator(new DefaultItemAnimator());
    scheduleList.setAdapter(adapter);
  }

  public static void setData(ScheduleFragment fragment, ScheduleParams params) {
    Bundle arguments = new Bundle();
    // The key must match the one read in onCreate, or params stays null.
    arguments.putSerializable("ScheduleFragment.Params", params);
    fragment.setArguments(arguments);
  }
}
