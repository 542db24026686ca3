/*
 * Checks under Robolectric that the intro screen pages through four pages when opened with no page
 * argument. Opened with IntroPage.VOICE, it shows a single page whose description holds the
 * voice-command hint. Each activity is built from the intent that its own getCallingIntent factory
 * returns. The pager is found by walking the window's view tree, not by id.
 */
package com.tortetec.peersremote.presentation.screens.intro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.peersremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void helpShowsEveryPageAndTheVoiceIntroOnlyTheVoicePage() {
        IntroActivity all = Robolectric.buildActivity(IntroActivity.class,
                IntroActivity.getCallingIntent(context)).setup().get();
        // The intent with no page argument should open the whole intro set, which the adapter
        // counts as four pages.
        assertEquals(4, pager(all.getWindow().getDecorView()).getAdapter().getCount());

        IntroActivity voice = Robolectric.buildActivity(IntroActivity.class,
                IntroActivity.getCallingIntent(context, IntroPage.VOICE)).setup().get();
        // Passing a page narrows the adapter to that one page.
        assertEquals(1, pager(voice.getWindow().getDecorView()).getAdapter().getCount());
        TextView description = voice.findViewById(R.id.description);
        assertEquals("Скажите «Включи» и название фильма или канала", description.getText().toString());
    }

    /**
     * A depth-first search in child order that returns the first ViewPager it meets, or null when
     * the subtree holds none. Callers use the result directly, so a layout with no pager ends in a
     * NullPointerException.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
