/*
 * Builds the SearchView on an app-themed context and checks that fillQuery followed by search
 * hands the listener the filled text exactly once. searched::add collects each query, so the
 * list's size counts the calls.
 */
package me.garleza.searchview;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.tortetec.peersremote.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchViewTest {

    @Test
    public void searchHandsTheFilledQueryToTheListener() {
        SearchView view = new SearchView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> searched = new ArrayList<>();
        view.setSearchListener(searched::add);

        view.fillQuery("матрица");
        view.search();

        assertEquals(1, searched.size());
        assertEquals("матрица", searched.get(0));
    }
}
