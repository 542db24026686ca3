// Stand-in for material-intro's IntroActivity (material-intro is not served by any registry here):
// a pager of slides with skip and next buttons; next on the last slide, or skip, closes it.
package com.heinrichreimersoftware.materialintro.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {
    private final List<FragmentSlide> slides = new ArrayList<>();
    private ViewPager pager;
    private Button skipButton;
    private Button nextButton;
    private boolean skipEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a pager and two plain buttons are built here, while the library's IntroActivity
        // also shows a page indicator.
        FrameLayout root = new FrameLayout(this);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        skipButton = new Button(this);
        skipButton.setText(android.R.string.cancel);
        skipButton.setOnClickListener(v -> finish());
        nextButton = new Button(this);
        nextButton.setText(android.R.string.ok);
        nextButton.setOnClickListener(v -> next());
        buttons.addView(skipButton);
        buttons.addView(nextButton);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSlide(position);
            }
        });
    }

    public void addSlides(List<? extends FragmentSlide> newSlides) {
        slides.addAll(newSlides);
        pager.getAdapter().notifyDataSetChanged();
        showSlide(pager.getCurrentItem());
    }

    public void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
        skipButton.setVisibility(skipEnabled ? View.VISIBLE : View.GONE);
    }

    private void next() {
        int position = pager.getCurrentItem();
        if (position >= slides.size() - 1) {
            finish();
        } else {
            pager.setCurrentItem(position + 1);
        }
    }

    private void showSlide(int position) {
        if (position < slides.size()) {
            // The slide's colours are set at once when a page is selected, while the library's
            // IntroActivity blends the background between slides as the pager scrolls.
            pager.setBackgroundColor(ContextCompat.getColor(this, slides.get(position).getBackground()));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, slides.get(position).getBackgroundDark()));
        }
        skipButton.setVisibility(skipEnabled && position < slides.size() - 1 ? View.VISIBLE : View.GONE);
    }
}
