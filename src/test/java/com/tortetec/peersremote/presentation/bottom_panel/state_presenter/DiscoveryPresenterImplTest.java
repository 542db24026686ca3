/*
 * Feeds the discovery sheet from a fake mDNS source with one saved box, then renames and forgets
 * boxes through each row's adjust dialog. Rows are read back as the names in the list's laid-out
 * children. The fake bindings and the saved setting must be in place before MainActivity is built,
 * so the sheet starts its search with them.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.entity.tv.datasource.nsd.JmDnsBonjour;
import com.tortetec.peersremote.entity.tv.datasource.nsd.NsdBonjour;
import com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinder;
import com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinderImpl;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.dto.NsdService;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import toothpick.config.Module;

/**
 * The panel's search: boxes found over mDNS (here a fake one) are listed once per name, saved
 * ones first, and a saved box can be renamed and forgotten.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryPresenterImplTest {
    private MainActivity activity;

    @Test
    public void listsFoundBoxesOncePerNameSavedFirst() {
        TvSettings settings = PeersApp.scope().getInstance(TvSettings.class);
        // Saves "Kitchen" under an alias before the sheet opens, so its row shows "Кухня" and
        // sorts among the saved boxes.
        settings.updateOrCreate("Kitchen", "Кухня");
        Context context = PeersApp.instance();
        NsdBonjour nsd = new NsdBonjour(context) {
            @Override
            public Observable<NsdService> discovery(String serviceType) {
                // Emits three services and then never completes, so the search stays open. "Living
                // room (2)" does not get a row of its own in the expected lists.
                return Observable.just(service("Living room", 1), service("Living room (2)", 2), service("Kitchen", 3))
                        .concatWith(Observable.never());
            }
        };
        JmDnsBonjour jmDns = new JmDnsBonjour(context) {
            @Override
            public Observable<NsdService> discovery(String serviceType) {
                // This second source never emits, so every row comes from the first one.
                return Observable.never();
            }
        };
        // The binding replaces the device finder in the app scope, so it must be installed before
        // the activity asks for it.
        PeersApp.scope().installTestModules(new Module() {{
            bind(RxDeviceFinder.class).toInstance(new RxDeviceFinderImpl(nsd, jmDns, "_remcontrol._tcp."));
        }});
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String manualInput = activity.getString(R.string.sheet_button_manual_input);
        // Saved boxes come first and the manual input row comes last.
        await(() -> rows().equals(Arrays.asList("Кухня", "Living room", manualInput)));

        // Row 1 is "Living room". Saving it as "Зал" moves it to the saved group, ahead of
        // "Кухня".
        adjust(1, DialogInterface.BUTTON_POSITIVE, "Зал");
        await(() -> rows().equals(Arrays.asList("Зал", "Кухня", manualInput)));
        assertEquals("Зал", settings.get("Living room").userSpecifiedAlias());

        // Row 1 is now "Кухня". The negative button forgets it, so the row falls back to its
        // network name "Kitchen" and the setting for it is gone.
        adjust(1, DialogInterface.BUTTON_NEGATIVE, null);
        await(() -> rows().equals(Arrays.asList("Зал", "Kitchen", manualInput)));
        assertNull(settings.get("Kitchen"));
    }

    private static NsdService service(String name, int host) {
        return new NsdService(name, new NetworkAddress("10.0.0." + host, 8080));
    }

    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.tv_list);
        List<String> rows = new ArrayList<>();
        // Returns an empty list while the list is not inflated. Only children that are laid out
        // are read, not every item in the adapter.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Opens the dialog from the row's adjust button and takes it as the latest dialog. A null
     * alias leaves the name field as the dialog filled it.
     */
    private void adjust(int row, int button, String alias) {
        RecyclerView list = activity.findViewById(R.id.tv_list);
        list.getChildAt(row).findViewById(R.id.tv_adjust).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (alias != null) {
            ((EditText) dialog.findViewById(R.id.tv_name)).setText(alias);
        }
        dialog.getButton(button).performClick();
    }
}
