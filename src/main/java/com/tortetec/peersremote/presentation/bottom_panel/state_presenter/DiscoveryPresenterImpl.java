/*
 * Drives the TV discovery panel. fillView creates a DiscoveryView, lists saved TV preferences and
 * the TVs found so far, shows the network type and starts an Rx discovery stream that works on the
 * io scheduler and delivers on the main thread. Found TVs are kept in foundTvs, one per network
 * name, and a Handler reruns discovery after refreshes and errors. Selecting a TV resolves it from
 * the found list or a saved address, hands it to tvDiscovery.choose and routes to the connection
 * state. dropView and onDestroy stop discovery and cancel any pending rerun.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.domain.tv.TvDiscovery;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.entity.tv_preferences.data.ImmutableTvPreference;
import com.tortetec.peersremote.entity.tv_preferences.data.TvPreference;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.data.TvAdjustment;
import com.tortetec.peersremote.presentation.bottom_panel.data.TvItem;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.DiscoveryView;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;
import com.tortetec.peersremote.presentation.mapper.TvItemMapper;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class DiscoveryPresenterImpl extends BasePanelPresenter implements DiscoveryPresenter {

    private static final String LOG_PREFIX = "DiscoveryPresenterImpl: ";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * delayed reruns of startDiscovery run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * A Vector is used, so single calls are synchronized; entries outlive dropView, so a later
     * fillView can show them again, and refresh and destroy clear them.
     */
    private final List<Tv> foundTvs;
    @Inject
    TvDiscovery tvDiscovery;
    @Inject
    TvSettings tvSettings;
    @Inject
    TvItemMapper tvItemMapper;
    @Inject
    NetworkState networkState;
    private DiscoveryView discoveryView;
    /**
     * Pending delayed restart, or null when none is queued; it is kept so stopDiscovery can remove
     * it from the handler.
     */
    private Runnable rerunAction;

    public DiscoveryPresenterImpl(BottomViewPresenter presenter) {
        super(presenter);
        foundTvs = new Vector<>();
        discoveryView = null;
        rerunAction = null;
        // The @Inject fields stay null until this call, so nothing before it may use tvDiscovery,
        // tvSettings, tvItemMapper or networkState.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDiscovery();
        foundTvs.clear();
        if (discoveryView != null) {
            discoveryView.destroy();
        }
    }

    @Override
    public void fillView(BottomView view, boolean fromUnhide) {
        // discoveryView must be set first, because fillList and showNetwork use it without a null
        // check.
        discoveryView = new DiscoveryView(presenter, view, fromUnhide);
        fillList();
        showNetwork();
        startDiscovery();
    }

    @Override
    public void dropView(BottomView view) {
        super.dropView(view);
        if (discoveryView != null) {
            discoveryView.destroy();
        }
        discoveryView = null;
        stopDiscovery();
    }

    @Override
    public void onCancelDiscovery() {
        presenter.getRouter().toClosedState();
    }

    @Override
    public void onRefreshDiscovery() {
        // Stops the stream and any queued rerun before clearing, then restarts after 500 ms
        // instead of at once.
        stopDiscovery();
        foundTvs.clear();
        if (discoveryView != null) {
            discoveryView.clearTvs();
        }
        fillList();
        showNetwork();
        scheduleRerun(500);
    }

    @Override
    public void onAddressInput() {
        presenter.getRouter().toAddressInput();
    }

    @Override
    public void onSelectTv(TvItem item) {
        // Matches on network name against item.name; the result is null when no discovered TV has
        // that name.
        Tv foundTv = Stream.of(foundTvs)
            .filter(i -> TextUtils.equals(i.getNetworkName(), item.name))
            .findFirst().orElse(null);
        TvPreference preference = tvSettings.get(item.name);
        // A saved address overrides host and port, even on the Tv already stored in foundTvs.
        // Example: "Den" was not discovered but was saved with an address, so a new Tv named from
        // the preference with that host and port is chosen. With neither a match nor a saved
        // address, nothing happens.
        if (preference != null && preference.lastTvAddress() != null) {
            if (foundTv == null) {
                foundTv = new Tv();
                foundTv.setNetworkName(preference.tvName());
            }
            foundTv.setHost(preference.lastTvAddress().host);
            foundTv.setPort(preference.lastTvAddress().port);
        }
        if (foundTv != null) {
            tvDiscovery.choose(foundTv);
            presenter.getRouter().toConnection();
        }

    }

    @Override
    public void onAdjustTv(TvItem item) {
        TvPreference tvSetting = tvSettings.get(item.name);
        if (tvSetting == null) {
            // With no saved preference, a default one with an empty alias is built, so the dialog
            // opens blank.
            tvSetting = ImmutableTvPreference.builder()
                .tvName(item.name).userSpecifiedAlias("")
                .lastTvAddress(null).build();
        }
        if (discoveryView != null) {
            String alias = tvSetting.userSpecifiedAlias();
            TvAdjustment data = new TvAdjustment(alias);
            discoveryView.callTvAdjustmentDialog(item, data);
        }
    }

    @Override
    public void onRemoveTv(TvItem item) {
        tvSettings.remove(item.name);
        if (discoveryView != null) {
            // Rebuilds the whole list so the removed preference disappears; discovered TVs come
            // back from foundTvs.
            discoveryView.clearTvs();
            fillList();
        }
    }

    @Override
    public void onSaveTv(TvItem item, TvAdjustment data) {
        tvSettings.updateOrCreate(item.name, data.alias);
        if (discoveryView != null) {
            // Rebuilds the list so the new alias shows; updateOrCreate also covers a TV that had
            // no preference yet.
            discoveryView.clearTvs();
            fillList();
        }
    }

    // internal
    private void startDiscovery() {
        tvDiscovery.start()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tv -> {
                    // Deduplicates by network name. A rediscovered name only replaces the stored
                    // Tv, and only a new name adds a view item.
                    final Tv found = Stream.of(foundTvs)
                        .filter(i -> TextUtils.equals(i.getNetworkName(), tv.getNetworkName()))
                        .findFirst().orElse(null);
                    if (found != null) {
                        int index = foundTvs.indexOf(found);
                        foundTvs.set(index, tv);
                    }
                    else {
                        foundTvs.add(tv);
                        if (discoveryView != null) {
                            TvItem item = tvItemMapper.map(tv);
                            discoveryView.addOrReplaceTv(item);
                        }
                    }
                },
                error -> {
                    // On error the stream is stopped and a restart is queued after 3000 ms, so
                    // discovery keeps retrying until stopDiscovery cancels it.
                    error.printStackTrace();
                    tvDiscovery.stop();
                    scheduleRerun(3000);
                });
    }

    private void scheduleRerun(long delay) {
        rerunAction = () -> {
            // Clears itself before restarting, so a later stopDiscovery does not try to remove a
            // callback that has already run.
            rerunAction = null;
            AppLog.d(LOG_PREFIX + "restart discovery");
            startDiscovery();
        };
        handler.postDelayed(rerunAction, delay);
    }

    private void stopDiscovery() {
        if (rerunAction != null) {
            handler.removeCallbacks(rerunAction);
        }
        rerunAction = null;
        tvDiscovery.stop();
    }

    /**
     * Saved preferences go in first, then the mapped found TVs.
     */
    private void fillList() {
        // preferences
        for (TvPreference pref : tvSettings.get()) {
            discoveryView.addOrReplaceTv(new TvItem(pref.tvName(),
                pref.userSpecifiedAlias(), true, false));
        }
        // found
        for (TvItem item : tvItemMapper.map(foundTvs)) {
            discoveryView.addOrReplaceTv(item);
        }
    }

    private void showNetwork() {
        if (networkState.isWifi()) {
            String wifiName = networkState.wifiName();
            // A null or empty Wi-Fi name becomes "", so the view always gets a non-null string.
            if (TextUtils.isEmpty(wifiName)) {
                wifiName = "";
            }
            discoveryView.showWiFiNetworkType(wifiName);
        }
        else if (networkState.isMobile()) {
            discoveryView.showMobileNetworkType();
        }
        else {
            discoveryView.showUnknownNetworkType();
        }
    }
}
