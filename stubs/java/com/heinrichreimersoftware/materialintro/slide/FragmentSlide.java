// Stand-in for material-intro's FragmentSlide (material-intro is not served by any registry here):
// one intro page, a fragment shown over its background colour.
package com.heinrichreimersoftware.materialintro.slide;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentSlide {
    private final Fragment fragment;
    private final int background;
    private final int backgroundDark;

    private FragmentSlide(Builder builder) {
        this.fragment = builder.fragment;
        this.background = builder.background;
        this.backgroundDark = builder.backgroundDark;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getBackground() {
        return background;
    }

    public int getBackgroundDark() {
        return backgroundDark;
    }

    public static class Builder {
        private Fragment fragment;
        private int background;
        private int backgroundDark;

        public Builder background(@ColorRes int background) {
            this.background = background;
            return this;
        }

        public Builder backgroundDark(@ColorRes int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder fragment(@LayoutRes int layoutRes) {
            this.fragment = LayoutFragment.newInstance(layoutRes);
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentSlide build() {
            // Here a missing fragment throws IllegalStateException and a missing background builds
            // a slide with colour 0, while material-intro's builder throws
            // IllegalArgumentException when either the fragment or the background is not set.
            if (fragment == null) {
                throw new IllegalStateException("A slide needs a fragment");
            }
            return new FragmentSlide(this);
        }
    }

    /** A page that only inflates a layout. */
    public static class LayoutFragment extends Fragment {
        private static final String ARG_LAYOUT = "layout";

        static LayoutFragment newInstance(int layoutRes) {
            LayoutFragment fragment = new LayoutFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_LAYOUT, layoutRes);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
        }
    }
}
