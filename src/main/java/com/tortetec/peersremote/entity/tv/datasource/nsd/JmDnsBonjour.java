/*
 * Turns a JmDNS search into an Observable of found services. Each subscription takes a multicast
 * lock, starts JmDNS on the phone's Wi-Fi address, and emits a name and address for each service
 * JmDNS resolves. Added services are first asked for their details, and only resolved ones reach
 * the stream. Unsubscribing removes the listener, then closes JmDNS and releases the lock on an io
 * worker, in that order.
 */
package com.tortetec.peersremote.entity.tv.datasource.nsd;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.dto.NsdService;

import java.io.IOException;
import java.net.InetAddress;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Discovery through JmDNS on the Wi-Fi interface, holding a multicast lock meanwhile. The service
 * type is given as "_name._tcp." and JmDNS looks it up in the "local." domain. It runs until
 * unsubscribed; a JmDNS that cannot start ends it with an error.
 */
public class JmDnsBonjour implements Bonjour {
    private static final String LOG_PREFIX = "JmDnsBonjour: ";

    private final Context context;

    public JmDnsBonjour(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<NsdService> discovery(String serviceType) {
        // serviceType must end with a dot, so "_name._tcp." becomes "_name._tcp.local."; the same
        // string is used both to add and to remove the listener.
        final String type = serviceType + "local.";
        return Observable.create(emitter -> {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Android filters incoming multicast on Wi-Fi unless a lock is held, so without it
            // mDNS answers may not arrive; with no WifiManager the search goes on without a lock.
            WifiManager.MulticastLock lock = wifi == null ? null : wifi.createMulticastLock(LOG_PREFIX);
            if (lock != null) {
                lock.acquire();
            }
            JmDNS jmDns;
            try {
                InetAddress address = wifiAddress(wifi);
                jmDns = address == null ? JmDNS.create() : JmDNS.create(address);
            } catch (IOException e) {
                if (lock != null) {
                    lock.release();
                }
                emitter.onError(e);
                return;
            }
            ServiceListener listener = new ServiceListener() {
                @Override
                public void serviceAdded(ServiceEvent event) {
                    // An added event carries no address; this request leads to serviceResolved
                    // once JmDNS has the details.
                    jmDns.requestServiceInfo(event.getType(), event.getName());
                }

                @Override
                public void serviceRemoved(ServiceEvent event) {
                }

                @Override
                public void serviceResolved(ServiceEvent event) {
                    ServiceInfo info = event.getInfo();
                    String[] hosts = info.getHostAddresses();
                    // Only the first host address is emitted, and a resolved service with no
                    // address is skipped.
                    if (hosts.length > 0) {
                        emitter.onNext(new NsdService(info.getName(), new NetworkAddress(hosts[0], info.getPort())));
                    }
                }
            };
            emitter.setCancellation(() -> {
                // The listener is removed first, so JmDNS passes no new events to this emitter
                // while shutdown runs.
                jmDns.removeServiceListener(type, listener);
                // Closing sends goodbye packets and waits, so it is done off the caller's thread.
                Scheduler.Worker worker = Schedulers.io().createWorker();
                worker.schedule(() -> {
                    try {
                        jmDns.close();
                    } catch (IOException e) {
                        AppLog.d(LOG_PREFIX + "close failed");
                    }
                    if (lock != null) {
                        lock.release();
                    }
                    // The worker serves this one task and is unsubscribed when the task ends.
                    worker.unsubscribe();
                });
            });
            AppLog.d(LOG_PREFIX + "search " + type);
            // Cancellation is already in place when the listener is added, so unsubscribing at any
            // later point removes it.
            jmDns.addServiceListener(type, listener);
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * The phone's Wi-Fi address, or null when Wi-Fi reports none; JmDNS then picks an interface.
     */
    private static InetAddress wifiAddress(WifiManager wifi) throws IOException {
        // A value of zero, treated as no address, comes back when there is no WifiManager, no
        // connection info, or Wi-Fi is not connected.
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        // The int holds the address with its first byte lowest, so the bytes are taken from low to
        // high: 0x0A00A8C0 gives 192.168.0.10.
        byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        return InetAddress.getByAddress(bytes);
    }
}
