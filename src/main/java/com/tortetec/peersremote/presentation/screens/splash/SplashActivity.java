/*
 * Splash screen that shows the app version and, after a one-second delay, opens either the main
 * screen or the tags screen with mixed content sorted by time. The choice depends on whether the
 * launch intent's extras carry a google.message_id key. The delayed step is kept in a field so
 * onDestroy can cancel it.
 */
package com.tortetec.peersremote.presentation.screens.splash;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.presentation.route.MainScreenRoute;
import com.tortetec.peersremote.presentation.route.TagsRoute;
import com.tortetec.peersremote.presentation.screens.tags.TagParams;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds, as postDelayed expects.
     */
    private static final long SPLASH_TIME = 1000;

    @Bind(R.id.version_label)
    TextView versionLabel;

    private Handler handler = new Handler();
    private Runnable action = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setVersionLabel();
        if (isOpenFromPush()) {
            scheduleNewFilmsScreen();
        } else {
            scheduleMainScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending action stops a route from starting and finish from running after
        // the splash is destroyed, such as when the user leaves within the second.
        handler.removeCallbacks(action);
    }

    private void scheduleMainScreen() {
        action = () -> {
            MainScreenRoute route = new MainScreenRoute();
            route.follow(SplashActivity.this);
            // Finishing drops the splash so going back from the next screen does not return to it.
            finish();
        };
        handler.postDelayed(action, SPLASH_TIME);
    }

    private void scheduleNewFilmsScreen() {
        action = () -> {
            TagParams params = new TagParams(ContentType.MIX, SortType.TIME);
            TagsRoute route = new TagsRoute(params);
            route.follow(SplashActivity.this);
            finish();
        };
        handler.postDelayed(action, SPLASH_TIME);
    }

    private boolean isOpenFromPush() {
        // getExtras is checked for null first, since a plain launch can carry no extras.
        return getIntent().getExtras() != null && getIntent().getExtras().containsKey("google.message_id");
    }

    private void setVersionLabel() {
        String text = getString(R.string.app_version_short, "3.4");
        versionLabel.setText(text);
    }
}
