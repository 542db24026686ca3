/*
 * Opens channel 2's schedule through TvScheduleRoute and checks the day pager, the channel title
 * and the day's telecast list. It also checks that tapping the first telecast starts
 * TvAfficheActivity with that channel and telecast. The screen is built from the intent the route
 * started, and the list is laid out by hand so it has view holders to click.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.container;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.route.TvScheduleRoute;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class TvScheduleActivityTest {

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void opensOnTodaysScheduleOfTheChannelAndItsTelecasts() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new TvScheduleRoute(2).follow(home);
        Activity activity = Robolectric.buildActivity(TvScheduleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Pages cover day offsets from -MAX_OFFSET to +MAX_OFFSET with today in the middle. If
        // MAX_OFFSET were 7, that would be 15 pages with today at index 7.
        assertEquals(2 * TvScheduleActivity.MAX_OFFSET + 1, pager.getAdapter().getCount());
        assertEquals(TvScheduleActivity.MAX_OFFSET, pager.getCurrentItem());
        TextView title = activity.findViewById(R.id.toolbar_title);
        TvBoxRule.await(() -> "Кино 24".equals(title.getText().toString()));

        RecyclerView list = currentList(pager);
        // "Кино 24" airs twelve programmes a day
        TvBoxRule.await(() -> list.getAdapter().getItemCount() == 12);
        // Measured and laid out by hand at 1080 by 4000 pixels so the RecyclerView binds view
        // holders. Without a layout, findViewHolderForAdapterPosition(0) would find none to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        TvBoxRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvAfficheActivity.class.getName(), next.getComponent().getClassName());
        TvAfficheParams params = (TvAfficheParams) next.getSerializableExtra("TvAffiche.Params");
        assertEquals(Long.valueOf(2), params.channelId());
        assertEquals("Двойная игра", params.telecast().title());
    }

    /**
     * Reaches the fragment shown at the current position through instantiateItem. getView is
     * non-null only once that fragment's view has been created.
     */
    private static RecyclerView currentList(ViewPager pager) {
        ScheduleAdapter adapter = (ScheduleAdapter) pager.getAdapter();
        android.support.v4.app.Fragment page = (android.support.v4.app.Fragment)
                adapter.instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.schedule_rv);
    }
}
