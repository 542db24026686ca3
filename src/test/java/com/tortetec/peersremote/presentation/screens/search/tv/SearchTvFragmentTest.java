/*
 * Opens the search screen with the query "Новости" from a plain host activity through SearchRoute,
 * then switches the pager to the TV tab. It checks the results from ServiceServer's catalogue and
 * media guide: a channel named "Новости 24" comes first, and the second item's title contains
 * "овости". A click on that channel should start a live TvAfficheActivity for channel 3.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.route.SearchRoute;
import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * The search screen's TV tab against the service stand-in's catalogue and media guide.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTvFragmentTest {

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void findsChannelsAndTelecastsAndOpensAFoundChannel() {
        // A bare Activity is enough to follow the route. The SearchActivity is then built from the
        // intent that this activity started.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new SearchRoute("Новости").follow(home);
        Activity activity = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The TV tab sits at pager index 1, the same index read back through getItem(1) below.
        pager.setCurrentItem(1);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.search_list);

        // More than one item is needed because both the first and the second holders are read.
        TvBoxRule.await(() -> list.getAdapter().getItemCount() > 1);
        // Measuring and laying the list out in a 1080 by 4000 area binds holders, so positions 0
        // and 1 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Новости 24", ((TextView) first.itemView.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertTrue(((TextView) second.itemView.findViewById(R.id.title_tv)).getText().toString().contains("овости"));

        first.itemView.performClick();
        // The click starts the next activity asynchronously, so the test polls before taking the
        // intent.
        TvBoxRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvAfficheActivity.class.getName(), next.getComponent().getClassName());
        // Uses the same extra key as the main screen's live row. A found channel is expected to
        // open in live mode.
        TvAfficheParams params = (TvAfficheParams) next.getSerializableExtra("TvAffiche.Params");
        assertTrue(params.isLive());
        assertEquals(Long.valueOf(3), params.channelId());
    }
}
