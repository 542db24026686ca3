/*
 * Covers shared helpers under Robolectric: Mapper's list mapping and null handling, how RxHolder
 * and NetworkRxHolder cache a load, and DateFormatUtil's day and time text. Where caching is
 * checked, an AtomicInteger counts how many times the load runs.
 */
package com.tortetec.peersremote.entity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.android.NetworkState;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    /**
     * A mapper that puts - in place of null or empty input through notEmpty and upper-cases
     * everything else.
     */
    private static class Upper extends Mapper<String, String> {
        @Override
        public String map(String item) {
            return notEmpty(item, "-").toUpperCase();
        }
    }

    @Test
    public void mapperMapsNullAndEmptyToDefaultsIntoAMutableList() {
        // Null and empty items both map to -, and the result accepts add, so it is a mutable list.
        List<String> mapped = new Upper().map(Arrays.asList("a", "", null));
        mapped.add("z");
        assertEquals(Arrays.asList("A", "-", "-", "z"), mapped);
        // A null list maps to an empty list; the cast selects the list overload of map.
        assertTrue(new Upper().map((List<String>) null).isEmpty());
        // removeNulls keeps the non-null items in their order.
        assertEquals(Arrays.asList("a"), Mapper.removeNulls(Arrays.asList(null, "a", null)));
    }

    @Test
    public void holderLoadsOnceAndLoadsAgainAfterAFailure() {
        AtomicInteger loads = new AtomicInteger();
        // The first load throws, and every later one returns the current count.
        RxHolder<Integer> holder = new RxHolder<>(() -> Observable.fromCallable(() -> {
            if (loads.incrementAndGet() == 1) {
                throw new IllegalStateException("offline");
            }
            return loads.get();
        }));
        // materialize turns the error into a notification, so the first get reports offline
        // without throwing.
        assertEquals("offline", holder.get().materialize().toBlocking().first().getThrowable().getMessage());
        // The failure was not cached: the second get loads again and gives 2, and the third reuses
        // that value, so the count ends at 2.
        assertEquals(2, (int) holder.get().toBlocking().single());
        assertEquals(2, (int) holder.get().toBlocking().single());
        assertEquals(2, loads.get());
    }

    @Test
    public void networkHolderLoadsAgainOnAnotherNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts on a mobile network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AtomicInteger loads = new AtomicInteger();
        NetworkRxHolder<Integer> holder = new NetworkRxHolder<>(new NetworkState(app),
                () -> Observable.just(loads.incrementAndGet()));

        // The two gets share one load, so the count is 1.
        holder.get().toBlocking().single();
        holder.get().toBlocking().single();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // After the switch to Wi-Fi, the next get loads again and gives 2.
        assertEquals(2, (int) holder.get().toBlocking().single());
    }

    @Test
    public void daysNextToTodayHaveNamesOthersDayAndMonth() {
        Calendar date = Calendar.getInstance();
        // Today's name comes from a string resource, while tomorrow's is compared with the literal
        // завтра.
        assertEquals(PeersApp.instance().getString(com.tortetec.peersremote.R.string.date_today),
                DateFormatUtil.humanizedDay(date));
        date.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals("завтра", DateFormatUtil.humanizedDay(date));
        // A date that is neither today nor tomorrow shows as the day and the month in its genitive
        // form, and the time shows as two-digit hours and minutes: 12 March at 7:05 gives 12 марта
        // and 07:05.
        Calendar march = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
        march.set(2017, Calendar.MARCH, 12, 7, 5);
        assertEquals("12 марта", DateFormatUtil.humanizedDay(march));
        assertEquals("07:05", DateFormatUtil.justTime(march));
        // A null date gives an empty string.
        assertEquals("", DateFormatUtil.humanizedDay(null));
    }
}
