/*
 * Intro screen built on the material-intro library. It shows either every intro slide or only the
 * pages asked for in its launch intent. The getCallingIntent overload that takes pages packs them
 * into an ArrayList extra. onCreate reads that extra back and has SlideSelector keep only those
 * pages.
 */
package com.tortetec.peersremote.presentation.screens.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntroActivity extends com.heinrichreimersoftware.materialintro.app.IntroActivity {
    private static final String KEY_PAGE_LIST = "IntroActivity.page_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SlideSelector slideSelector = new SlideSelector();

        List<FragmentSlide> slides;
        // Without the extra, every slide is shown.
        if (getIntent().hasExtra(KEY_PAGE_LIST)){
            @SuppressWarnings("unchecked")
            List<IntroPage> pageList = (ArrayList<IntroPage>) getIntent().getSerializableExtra(KEY_PAGE_LIST);
            slides = slideSelector.slides(pageList);
        } else {
            slides = slideSelector.slides();
        }

        addSlides(slides);

        // Skip is offered only with several slides, so a single-page intro such as VOICE alone has
        // no skip button.
        setSkipEnabled(slides.size() > 1);
    }

    public static Intent getCallingIntent(Context context){
        return new Intent(context, IntroActivity.class);
    }

    public static Intent getCallingIntent(Context context, IntroPage... pages){
        Intent intent = getCallingIntent(context);
        // Copied into an ArrayList because onCreate casts the serializable extra back to
        // ArrayList. Duplicates add nothing, because SlideSelector only checks membership.
        ArrayList<IntroPage> pageList = new ArrayList<>();
        pageList.addAll(Arrays.asList(pages));

        intent.putExtra(KEY_PAGE_LIST, pageList);

        return intent;
    }
}
