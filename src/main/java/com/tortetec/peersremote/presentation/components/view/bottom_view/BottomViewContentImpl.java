/*
 * Drives the header of a bottom panel, namely the logo, title, subtitle and action button, as well
 * as the panel's content area, applying each change at once or through AnimationUtil transitions.
 * The constructor binds the view fields under the panel and injects Picasso, so every setter
 * depends on it having run. The action button has three modes that share two slide listener
 * fields: a static button, a button whose opacity and enabled state follow the panel's slide
 * offset, and a button that swaps between a given icon and a menu icon by offset. Each mode
 * removes the other modes' listener from the BottomView before installing its own.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.common.ActionChainer;
import com.tortetec.peersremote.presentation.common.AnimationUtil;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import toothpick.Toothpick;

public class BottomViewContentImpl implements BottomViewContent {

    @Bind(R.id.sheet_header_logo)
    ImageView headerLogo;
    @Bind(R.id.sheet_header_title)
    TextView headerTitle;
    @Bind(R.id.sheet_header_subtitle)
    TextView headerSubtitle;
    @Bind(R.id.sheet_header_button)
    ImageView headerButton;
    @Bind(R.id.sheet_content)
    ViewGroup contentLayout;

    @Inject
    Picasso picasso;

    /**
     * Created lazily by the four-argument setButtonDynamic and reused on later calls; setButton
     * and setButtonHidden unregister it and reset it to null.
     */
    private BottomPanelLayout.SlideListener buttonSlideListener = null;
    /**
     * Replaced on each call of the five-argument setButtonDynamic; the previous instance is
     * removed from the BottomView first, so the old one is not left registered.
     */
    private BottomPanelLayout.SlideListener buttonSlideFromPeersListener = null;

    private final BottomView bottomView;
    private final BottomPanelLayout bottomPanel;

    /**
     * Shared by both setSubtitle overloads, so animated and immediate subtitle updates pass
     * through the same chainer.
     */
    private ActionChainer subtitleChainer = new ActionChainer();

    /**
     * Binding must come before any setter, because every setter touches a bound view; injection
     * supplies picasso for the URL overload of setLogo.
     */
    public BottomViewContentImpl(BottomPanelLayout bottomPanel, BottomView bottomView) {
        this.bottomPanel = bottomPanel;
        this.bottomView = bottomView;
        ButterKnife.bind(this, bottomPanel);
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void setLogo(final int resId, boolean animate) {
        AnimationUtil.updateContent(headerLogo, animate, () -> headerLogo.setImageResource(resId));
    }

    @Override
    public void setLogo(final String url, boolean animate) {
        // noFade turns off Picasso's own fade-in, leaving the transition to
        // AnimationUtil.updateContent.
        AnimationUtil.updateContent(headerLogo, animate, () -> picasso.load(url).noFade().into(headerLogo));
    }

    @Override
    public void setLogoListener(View.OnClickListener listener) {
        headerLogo.setOnClickListener(listener);
    }

    @Override
    public void setTitle(final CharSequence title, boolean animate) {
        AnimationUtil.updateContent(headerTitle, animate, () -> headerTitle.setText(title));
    }

    @Override
    public void setSubtitle(final CharSequence subtitle, boolean animate) {
        // On the animated path the order is start, then chain the text and secondary-color update,
        // then call finish from inside updateContent's action. The immediate path only chains the
        // text and leaves the current color as it is.
        if (animate) {
            subtitleChainer.start();
            subtitleChainer.chain(() -> {
                headerSubtitle.setText(subtitle);
                headerSubtitle.setTextColor(ContextCompat.getColor(
                        bottomView.getActivity(), R.color.font_light_secondary));
            });
            AnimationUtil.updateContent(headerSubtitle, true, () -> subtitleChainer.finish());
        } else {
            subtitleChainer.chain(() -> headerSubtitle.setText(subtitle));
        }
    }

    @Override
    public void setSubtitle(final CharSequence subtitle, final int color, boolean animate) {
        // Same order as the overload above, but applies the caller's color value; the immediate
        // path again sets only the text.
        if (animate) {
            subtitleChainer.start();
            subtitleChainer.chain(() -> {
                headerSubtitle.setText(subtitle);
                headerSubtitle.setTextColor(color);
            });
            AnimationUtil.updateContent(headerSubtitle, true, () -> subtitleChainer.finish());
        } else {
            subtitleChainer.chain(() -> headerSubtitle.setText(subtitle));
        }
    }

    @Override
    public View setContent(int layoutRes) {
        // Visibility and alpha are forced after inflating, so the container shows fully whatever
        // state earlier calls or animations left it in.
        View view = inflateLayout(layoutRes);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.setAlpha(1.0f);
        return view;
    }

    @Override
    public void setContentAnimated(final int layoutRes, final OnInflateListener listener) {
        // The listener receives the new root view once updateContent runs the action; a null
        // listener just skips the callback.
        AnimationUtil.updateContent(contentLayout, true, () -> {
            View inflatedView = inflateLayout(layoutRes);
            if (listener != null) {
                listener.onInflate(inflatedView);
            }
        });
    }

    @Override
    public void setButton(final int resId, boolean animate, View.OnClickListener listener) {
        // Besides setting the icon and click listener, this drops both slide listeners, so the
        // button's alpha, enabled state and icon stop following the panel offset.
        Runnable setButtonContentAction = () -> {
            headerButton.setImageResource(resId);
            headerButton.setOnClickListener(listener);
            if (buttonSlideListener != null) {
                bottomView.removeSlideListener(buttonSlideListener);
                buttonSlideListener = null;
            }
            bottomView.removeSlideListener(buttonSlideFromPeersListener);
            headerButton.setVisibility(View.VISIBLE);
            headerButton.setEnabled(true);
        };
        if (!animate) {
            setButtonContentAction.run();
            headerButton.setAlpha(1.0f);
        } else {
            // A hidden button has nothing to cross-fade, so its content is set at once and it
            // fades in from alpha 0; a visible one goes through updateContent.
            if (headerButton.getVisibility() == View.GONE) {
                setButtonContentAction.run();
                headerButton.setAlpha(0.0f);
                AnimationUtil.animateAlpha(headerButton, true, null);
            } else {
                AnimationUtil.updateContent(headerButton, true, setButtonContentAction);
            }
        }
    }

    @Override
    public void setButtonHidden(boolean animate) {
        // When animated, this is passed to animateAlpha as its end action; the transparent
        // resource replaces the old icon.
        Runnable clearButtonAction = () -> {
            headerButton.setVisibility(View.GONE);
            headerButton.setOnClickListener(null);
            bottomView.removeSlideListener(buttonSlideFromPeersListener);
            if (buttonSlideListener != null) {
                bottomView.removeSlideListener(buttonSlideListener);
                buttonSlideListener = null;
            }
            headerButton.setImageResource(android.R.color.transparent);
        };
        if (!animate) {
            clearButtonAction.run();
        } else {
            AnimationUtil.animateAlpha(headerButton, false, clearButtonAction);
        }
    }

    @Override
    public void setButtonDynamic(final int resId, boolean animate,
                                 final View.OnClickListener listener) {
        Runnable runnable = () -> {
            headerButton.setImageResource(resId);
            headerButton.setOnClickListener(listener);
            headerButton.setVisibility(View.VISIBLE);
            // Built only once, so later calls register the same instance.
            if (buttonSlideListener == null)
                buttonSlideListener = offset -> {
                    // Clamps 1 - offset to [0, 1]. Offset 0 gives progress 1 (opaque, enabled),
                    // 0.03 gives 0.97 (still enabled), 0.5 gives half opacity and disabled, and
                    // any offset above 1 gives 0.
                    float progress = Math.max(0, Math.min(1, 1 - offset));
                    headerButton.setAlpha(progress);
                    headerButton.setEnabled(progress > 0.95f);
                };
            bottomView.removeSlideListener(buttonSlideFromPeersListener);
            bottomView.addSlideListener(true, buttonSlideListener);
        };
        if (!animate) {
            runnable.run();
        } else {
            // From hidden, the button starts at alpha 0 and is faded in only when the panel is in
            // MINI state; otherwise it stays transparent until the slide listener sets its alpha.
            if (headerButton.getVisibility() == View.GONE) {
                headerButton.setAlpha(0.0f);
                runnable.run();

                if (bottomView.getState() == BottomPanelLayout.State.MINI) {
                    AnimationUtil.animateAlpha(headerButton, true);
                }
            } else {
                // A visible button fades out first, then takes its new content and fades back in
                // under the same MINI condition.
                AnimationUtil.animateAlpha(headerButton, false, () -> {
                    runnable.run();
                    if (bottomView.getState() == BottomPanelLayout.State.MINI) {
                        AnimationUtil.animateAlpha(headerButton, true);
                    }
                });
            }
        }
    }

    @Override
    public void setButtonDynamic(final int resId,
                                 boolean animate,
                                 final View.OnClickListener listener,
                                 final View.OnClickListener menuListener) {
        Runnable runnable = () -> {
            headerButton.setVisibility(View.VISIBLE);
            bottomView.removeSlideListener(buttonSlideFromPeersListener);
            // Above 0.95 progress, that is an offset below 0.05, the button shows the given icon
            // and listener; at any lower progress it shows the menu icon and menuListener.
            buttonSlideFromPeersListener = offset -> {
                float progress = Math.max(0, Math.min(1, 1 - offset));
                if (progress > 0.95f) {
                    headerButton.setImageResource(resId);
                    headerButton.setOnClickListener(listener);
                } else {
                    headerButton.setImageResource(R.drawable.ic_config_menu_36dp);
                    headerButton.setOnClickListener(menuListener);
                }
            };
            // Removes the offset-alpha listener without nulling the field, so a later
            // four-argument call reuses that instance.
            bottomView.removeSlideListener(buttonSlideListener);
            bottomView.addSlideListener(true, buttonSlideFromPeersListener);
        };
        runnable.run();
        headerButton.setEnabled(true);
        AnimationUtil.animateVisible(headerButton);
    }

    private View inflateLayout(int layoutRes) {
        // Old children are cleared before inflating with the container as parent, so child 0 is
        // the root of the new layout, or its first element if the layout uses a merge root.
        contentLayout.removeAllViews();
        LayoutInflater.from(bottomPanel.getContext()).inflate(layoutRes, contentLayout);
        return contentLayout.getChildAt(0);
    }

}
