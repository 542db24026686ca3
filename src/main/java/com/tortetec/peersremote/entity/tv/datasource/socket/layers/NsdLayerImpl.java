/*
 * Hands out network addresses to try, one per call. An address given through setAddress is
 * returned once, ahead of everything else. Otherwise NSD discovery looks for the device whose name
 * equals deviceName, keeps it, and each later call returns that device's next service address.
 * addressPointer tracks the next service to return, hasMore tells callers whether another attempt
 * is possible, and reset clears the kept device, the pointer and the predefined address.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import android.text.TextUtils;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinder;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.dto.NsdDevice;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.ReplaySubject;

public class NsdLayerImpl implements NsdLayer {

	private static final String LOG_PREFIX = "NsdLayer: ";

	private final String deviceName;
	private final RxDeviceFinder deviceFinder;

	private NsdDevice device = null;
	private NetworkAddress predefinedAddress = null;
	private int addressPointer = 0;

	public NsdLayerImpl(RxDeviceFinder deviceFinder, String deviceName) {
		this.deviceFinder = deviceFinder;
		this.deviceName = deviceName;
	}

	@Override
	public Observable<NetworkAddress> getNextAddress(long timeoutMillis) {
		if (predefinedAddress != null) {
			AppLog.d(LOG_PREFIX + "onConnect - predefined address " + predefinedAddress.toUrl());
			final Observable<NetworkAddress> result = Observable.just(predefinedAddress);
			// The predefined address is used once, so the next call falls through to discovery.
			predefinedAddress = null;
			return result;
		} else {
			return getDevice(timeoutMillis)
					.map(this::nextAddress)
					.timeout(timeoutMillis, TimeUnit.MILLISECONDS, Observable.just(null))
					.doOnNext(addr -> AppLog.d(LOG_PREFIX + "onConnect - " + (addr != null ? "found" : "not found")));
		}
	}

	@Override
	public boolean hasMore() {
		// A null device counts as "has more" because discovery has not run yet; otherwise it
		// checks that unused services remain.
		final boolean result = predefinedAddress != null || device == null || device.getServices().size() > addressPointer;
		AppLog.d(LOG_PREFIX + (result ? "has more" : "not has more"));
		return result;
	}

	@Override
	public void reset() {
		AppLog.d(LOG_PREFIX + "reset");
		this.predefinedAddress = null;
		this.device = null;
		this.addressPointer = 0;
	}

	@Override
	public void setAddress(NetworkAddress networkAddress) {
		this.predefinedAddress = networkAddress;
	}

	private Observable<NsdDevice> getDevice(long timeoutMillis) {
		if (device != null) {
			AppLog.d(LOG_PREFIX + "onConnect - use found device");
			return Observable.just(device);
		} else {
			AppLog.d(LOG_PREFIX + "onConnect - find");
			// A ReplaySubject keeps devices found before the filtered subscription below, so no
			// early match is lost.
			final ReplaySubject<NsdDevice> subject = ReplaySubject.create();
			final Subscription subscription = deviceFinder.find().subscribe(subject);
			// stop discovery after the timeout, or 10 seconds after the device was found
			final Observable<?> delay = Observable.merge(Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS), subject.filter(nsdDevice -> TextUtils.equals(deviceName, nsdDevice.getName())).first().delay(10, TimeUnit.SECONDS));
			// Whichever of the two signals fires first stops discovery; its errors are ignored.
			delay.first().subscribe(it -> subscription.unsubscribe(), err -> {
			});
			return subject.filter(nsdDevice -> TextUtils.equals(deviceName, nsdDevice.getName()))
					.first()
					.delay(800, TimeUnit.MILLISECONDS)
					.doOnNext(device -> this.device = device);
		}
	}

	/**
	 * Returns null when there is no service list or the pointer has passed the end. For example,
	 * with two services, calls return service 0, then service 1, then null.
	 */
	final NetworkAddress nextAddress(NsdDevice device) {
		if (device.getServices() == null || device.getServices().size() <= addressPointer)
			return null; //no more services
		return device.getServices().get(addressPointer++).getAddress();
	}
}
