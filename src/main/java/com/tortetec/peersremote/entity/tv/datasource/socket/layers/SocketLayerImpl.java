/*
 * Keeps one WebSocket open at a time, reconnecting first to the last address that worked and
 * otherwise trying addresses from the NSD layer one after another. Both paths go through the
 * private connect, which applies the timeout, stores the socket and address on success, and routes
 * incoming text to the data subject and unexpected closes to the close subject. A null socket
 * means disconnected, and send and disconnect act only on the stored socket.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import android.util.Pair;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SocketLayerImpl implements SocketLayer {

  private static final String LOG_PREFIX = "SocketLayer: ";

  private final NsdLayer nsdLayer;

  private WebSocket socket = null;
  private NetworkAddress address = null;
  /**
   * The subjects are never replaced, so subscribers keep receiving data and close events across
   * reconnects to new sockets.
   */
  private PublishSubject<String> dataSubject = PublishSubject.create();
  private PublishSubject<ConnectionClosedException> closeSubject = PublishSubject.create();

  public SocketLayerImpl(final NsdLayer nsdLayer) {
    this.nsdLayer = nsdLayer;
  }

  @Override
  public Observable<Boolean> connect(final long timeout) {
    if (isSocketOpened()) {
      return Observable.just(true);
    } else if (address != null) {
      // Reconnect once to the last known address
      final NetworkAddress targetAddress = address;
      // Cleared before the attempt, so if this reconnect fails the next connect call falls through
      // to discovery instead of retrying the same address.
      address = null;
      return connect(timeout, Observable.fromCallable(() -> {
        final WebSocket newSocket = openSocket(targetAddress)
            .toBlocking()
            .first();
        return new Pair<>(newSocket, targetAddress);
      }));
    } else {
      if (!nsdLayer.hasMore()) {
        // With no addresses left, discovery starts over from the beginning.
        nsdLayer.reset();
      }
      // Set once a result is emitted, so the discovery loop stops after a timeout
      final AtomicBoolean expired = new AtomicBoolean(false);
      return connect(timeout, Observable.fromCallable(() -> {
        WebSocket newSocket = null;
        // This local shadows the field, which is set only in the private connect once a socket has
        // opened.
        NetworkAddress address = null;
        // Try discovered addresses one by one until a socket opens
        while (newSocket == null && nsdLayer.hasMore() && !expired.get()) {
          address = nsdLayer
              .getNextAddress(timeout)
              .doOnError((error) -> {
                try {
                  Thread.sleep(1000);
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }
              })
              .onErrorReturn((error) -> null)
              .toBlocking()
              .first();
          newSocket = openSocket(address)
              .toBlocking()
              .first();
        }
        // If the loop ends without opening a socket, the pair holds a null socket and connect
        // reports false.
        return new Pair<>(newSocket, address);
      }))
          .doOnNext((res) -> expired.set(true));
    }
  }

  @Override
  public boolean isConnected() {
    return isSocketOpened();
  }

  @Override
  public void disconnect() {
    if (isSocketOpened()) {
      AppLog.d(LOG_PREFIX + "close socket");
      final WebSocket close = socket;
      // Cleared before closing, so the closed callback sees null and does not report an unexpected
      // close.
      socket = null;
      close.close();
    }
  }

  @Override
  public NetworkAddress getAddress() {
    return address;
  }

  @Override
  public Observable<Boolean> send(final String data) {
    return Observable.fromCallable(() -> {
      // Read once into a local, so a close that clears the field between the check and the send
      // cannot cause a null dereference.
      final WebSocket current = socket;
      if (current != null) {
        current.send(data);
        return true;
      }
      AppLog.d(LOG_PREFIX + "fail send, not connected");
      return false;
    });
  }

  @Override
  public Observable<String> data() {
    return dataSubject;
  }

  @Override
  public Observable<ConnectionClosedException> closeEvents() {
    return closeSubject;
  }

  private boolean isSocketOpened() {
    return socket != null;
  }

  private Observable<Boolean> connect(final long timeout, final Observable<Pair<WebSocket, NetworkAddress>> connectObservable) {
    // On timeout a null pair is emitted instead of an error, so with a 5000 ms timeout and
    // discovery still looping at 5000 ms the result is false.
    return connectObservable
        .timeout(timeout, TimeUnit.MILLISECONDS, Observable.just(new Pair<WebSocket, NetworkAddress>(null, null)))
        .doOnNext((socketAddress) -> {
          if (socketAddress.first != null) {
            socket = socketAddress.first;
            address = socketAddress.second;
            socket.setStringCallback(dataSubject::onNext);
            socket.setClosedCallback((error) -> {
              if (socket != null) {
                AppLog.d(LOG_PREFIX + "unexpected close");
                socket = null;
                closeSubject.onNext(new ConnectionClosedException());
                if (error != null) {
                  error.printStackTrace();
                }
              }
            });
          }
        })
        .map((res) -> res.first != null);
  }

  /**
   * Emits exactly one item, either the socket or null when the address is null or the open fails,
   * so the blocking first() calls above never wait for an error.
   */
  private Observable<WebSocket> openSocket(final NetworkAddress address) {
    if (address == null) {
      AppLog.d(LOG_PREFIX + "open fail - address null");
      return Observable.just((WebSocket) null);
    }
    AppLog.d(LOG_PREFIX + "open socket");
    return Observable.create((subscriber) -> {
      final AsyncHttpClient client = AsyncHttpClient.getDefaultInstance();
      client.websocket(address.toUrl(), "remcontrol-protocol", (error, socket) -> {
        if (error != null) {
          AppLog.d(LOG_PREFIX + "open fail");
          error.printStackTrace();
          if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(null);
            subscriber.onCompleted();
          }
        } else {
          AppLog.d(LOG_PREFIX + "open ok");
          if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(socket);
            subscriber.onCompleted();
          } else {
            // The subscriber already left, for example after a timeout, so the late socket is
            // closed rather than kept open unused.
            socket.close();
          }
        }
      });
    });
  }
}
