/*
 * Maps each IntroPage to its intro slide and returns either every slide or only the slides for the
 * requested pages. allSlides is the single table of pages, layouts and shared colors. Both public
 * methods stream over it, so their results follow its order.
 */
package com.tortetec.peersremote.presentation.screens.intro;

import android.support.v4.app.Fragment;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;
import com.tortetec.peersremote.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

class SlideSelector {
    public List<FragmentSlide> slides(){
        return Stream.of(allSlides())
                .map(it -> it.second)
                .collect(Collectors.toList());
    }

    /**
     * Filtering the fixed table keeps table order whatever the collection's order. Duplicate pages
     * add nothing, and an empty collection gives an empty list. For example, pages [VOICE,
     * DESCRIPTION] yield the DESCRIPTION slide and then the VOICE slide.
     */
    public List<FragmentSlide> slides(Collection<IntroPage> pages){
        return Stream.of(allSlides())
                .filter(it -> pages.contains(it.first))
                .map(it -> it.second)
                .collect(Collectors.toList());
    }

    /**
     * Rebuilt on every call, so each returned list holds new slides and a new PageFourFragment.
     * VOICE uses a fragment instance because its text is assembled in code, while the others need
     * only a layout.
     */
    private List<Pair<IntroPage, FragmentSlide>> allSlides(){
        return Arrays.asList(
                Pair.create(IntroPage.DESCRIPTION, fragmentSlide(R.layout.intro_page_1)),
                Pair.create(IntroPage.CONNECTION, fragmentSlide(R.layout.intro_page_2)),
                Pair.create(IntroPage.PURPOSE, fragmentSlide(R.layout.intro_page_3)),
                Pair.create(IntroPage.VOICE, fragmentSlide(new PageFourFragment()))
        );
    }

    /**
     * Both overloads set the same background colors; this one takes a layout resource id, the
     * other an existing fragment.
     */
    private FragmentSlide fragmentSlide(int layoutId){
        return new FragmentSlide.Builder()
                .background(R.color.app_blue_black)
                .backgroundDark(R.color.app_blue_dark)
                .fragment(layoutId)
                .build();
    }

    private FragmentSlide fragmentSlide(Fragment fragment){
        return new FragmentSlide.Builder()
                .background(R.color.app_blue_black)
                .backgroundDark(R.color.app_blue_dark)
                .fragment(fragment)
                .build();
    }
}
