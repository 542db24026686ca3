/*
 * Wraps NsdManager DNS-SD discovery in an Observable of resolved services. Each subscription
 * registers a discovery listener whose found services go to its own Resolver. The Resolver
 * resolves them one at a time and emits a name and address for each success. A failure to start,
 * or a missing NSD service, completes the stream instead of failing it. Unsubscribing clears the
 * Resolver's queue and then stops discovery.
 */
package com.tortetec.peersremote.entity.tv.datasource.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.dto.NsdService;

import java.util.LinkedList;
import java.util.Queue;

import rx.Emitter;
import rx.Observable;

/**
 * Discovery through the platform's NsdManager. It runs until unsubscribed. NsdManager resolves one
 * service at a time, so found services wait in a queue and are resolved one after another.
 */
public class NsdBonjour implements Bonjour {
    private static final String LOG_PREFIX = "NsdBonjour: ";

    private final Context context;

    public NsdBonjour(Context context) {
        // The application context is kept, so this object holds on to no Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<NsdService> discovery(String serviceType) {
        // BUFFER mode keeps resolved services queued until the subscriber requests them.
        return Observable.create(emitter -> {
            NsdManager nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
            if (nsdManager == null) {
                // JmDNS still searches, so a missing platform service only ends this source.
                AppLog.e(LOG_PREFIX + "no NSD service");
                emitter.onCompleted();
                return;
            }
            // One Resolver per subscription, so its queue and flags belong to this discovery
            // alone.
            Resolver resolver = new Resolver(nsdManager, emitter);
            NsdManager.DiscoveryListener listener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String type, int errorCode) {
                    AppLog.e(LOG_PREFIX + "start failed " + errorCode);
                    // Completing rather than signalling an error ends this source quietly; the
                    // error code shows only in the log.
                    emitter.onCompleted();
                }

                @Override
                public void onStopDiscoveryFailed(String type, int errorCode) {
                    // This is only logged, because stop is called from the cancellation while the
                    // stream is already ending.
                    AppLog.e(LOG_PREFIX + "stop failed " + errorCode);
                }

                @Override
                public void onDiscoveryStarted(String type) {
                    AppLog.d(LOG_PREFIX + "started " + type);
                }

                @Override
                public void onDiscoveryStopped(String type) {
                    AppLog.d(LOG_PREFIX + "stopped " + type);
                }

                @Override
                public void onServiceFound(NsdServiceInfo info) {
                    resolver.add(info);
                }

                @Override
                public void onServiceLost(NsdServiceInfo info) {
                }
            };
            emitter.setCancellation(() -> {
                // The resolver is cancelled first, so queued services are dropped and a resolve
                // still running emits nothing when it returns.
                resolver.cancel();
                try {
                    nsdManager.stopServiceDiscovery(listener);
                } catch (RuntimeException e) {
                    // discovery never started
                    AppLog.d(LOG_PREFIX + "not running");
                }
            });
            try {
                // A throw here, for example for an invalid service type, completes the stream; the
                // cancellation then still calls stopServiceDiscovery, and its throw is caught.
                nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener);
            } catch (RuntimeException e) {
                AppLog.e(LOG_PREFIX + "cannot start: " + e);
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Runs one resolveService call at a time, because NsdManager refuses a second resolve while
     * one is active. Example: A, B and C are found quickly; A starts resolving while B and C wait,
     * then A's callback calls done, which starts B.
     */
    private static class Resolver {
        private final NsdManager nsdManager;
        private final Emitter<NsdService> emitter;
        private final Queue<NsdServiceInfo> queue = new LinkedList<>();
        /**
         * True from the moment a resolve starts until its callback reaches done().
         */
        private boolean resolving = false;
        /**
         * Once set it stays set: no new resolve starts, and a running one emits nothing.
         */
        private boolean cancelled = false;

        Resolver(NsdManager nsdManager, Emitter<NsdService> emitter) {
            this.nsdManager = nsdManager;
            this.emitter = emitter;
        }

        synchronized void add(NsdServiceInfo info) {
            queue.add(info);
            next();
        }

        synchronized void cancel() {
            cancelled = true;
            // A resolve already handed to NsdManager is not stopped; its callback checks the flag
            // instead.
            queue.clear();
        }

        private synchronized void done() {
            resolving = false;
            next();
        }

        /**
         * Called only from the synchronized add and done, so it always runs while holding the
         * Resolver's lock.
         */
        private void next() {
            if (resolving || cancelled || queue.isEmpty()) {
                return;
            }
            resolving = true;
            nsdManager.resolveService(queue.poll(), new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                    AppLog.d(LOG_PREFIX + "resolve failed " + info.getServiceName() + " " + errorCode);
                    // A service that fails to resolve is dropped, not retried; done moves on to
                    // the next one.
                    done();
                }

                @Override
                public void onServiceResolved(NsdServiceInfo info) {
                    // A result with no host is skipped, but done still frees the slot for the next
                    // service.
                    if (!cancelled && info.getHost() != null) {
                        NetworkAddress address = new NetworkAddress(info.getHost().getHostAddress(), info.getPort());
                        emitter.onNext(new NsdService(info.getServiceName(), address));
                    }
                    done();
                }
            });
        }
    }
}
