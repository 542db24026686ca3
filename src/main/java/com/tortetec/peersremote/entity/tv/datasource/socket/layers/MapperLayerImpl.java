/*
 * Turns typed messages into JSON strings for a SocketLayer and turns its incoming strings back
 * into typed messages. Each send records the request id with the action it expects in reply, so a
 * later result can be decoded into the right class. Incoming strings go through one Rx pipeline,
 * built in the constructor. It sorts them by type: results are matched by request id, and events
 * are matched by event name. Decoded messages go to messageSubject, and anything that cannot be
 * classified or mapped goes to unknownSubject instead. Connect, disconnect and close events pass
 * straight through to the socket layer.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import android.util.Pair;

import com.google.gson.Gson;
import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.common.FifoHashMap;
import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.CommandPayload;
import com.tortetec.peersremote.entity.tv.data.message.Connect;
import com.tortetec.peersremote.entity.tv.data.message.Heartbeat;
import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageAction;
import com.tortetec.peersremote.entity.tv.data.message.result.FailedResult;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.UnknownResponseException;
import com.tortetec.peersremote.entity.tv.mapper.JsonMessageMapper;
import com.tortetec.peersremote.entity.tv.mapper.JsonMessageUtil;

import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MapperLayerImpl implements MapperLayer {

	private static final String LOG_PREFIX = "MapperLayer: ";

	private final SocketLayer socketLayer;
	private final JsonMessageMapper mapper;
	/**
	 * This is a PublishSubject, so subscribers only receive messages decoded after they subscribe.
	 */
	private final PublishSubject<Message> messageSubject = PublishSubject.create();
	private final PublishSubject<UnknownResponseException> unknownSubject = PublishSubject.create();
	/**
	 * Maps request id to the action expected in reply. An entry is added by saveClass on send and
	 * removed by mapResult when the result arrives. It is created with the value 50 in the
	 * constructor.
	 */
	private final Map<Long, MessageAction> expectedActions;

	public MapperLayerImpl(SocketLayer socketLayer, Gson gson) {
		this.mapper = new JsonMessageMapper(gson);
		this.expectedActions = new FifoHashMap<>(50);
		this.socketLayer = socketLayer;

		// This subscription lives as long as the object. It pairs each raw string with its type,
		// and the type is null when extraction throws.
		socketLayer.data().map(data -> new Pair<>(data, extractType(data)))
				.doOnNext(it -> {
					if (it.second == null) {
						// A string whose type cannot be read is reported with no request id.
						unknownSubject.onNext(new UnknownResponseException());
					}
				})
				.filter(it -> it.second != null)
				.map(it -> {
					// type 3 is a result, type 4 is an event
					if (it.second == 3) {
						return mapResult(it.first);
					} else if (it.second == 4) {
						return mapEvent(it.first);
					}
					// A type other than 3 or 4 yields null, which the next step reports with id
					// -1.
					return null;
				})
				.doOnNext(it -> {
					if (it == null || it.first == null) {
						// The id is -1 when there is no pair or no request id. For example, a
						// result for unregistered request 7 arrives as Pair(null, 7) and is
						// reported as id 7, while an event with an unknown name arrives as
						// Pair(null, null) and is reported as -1.
						long id = it == null || it.second == null
								? -1 : it.second;
						unknownSubject.onNext(new UnknownResponseException(id));
					}
				})
				.filter(it -> it != null && it.first != null)
				.map(it -> it.first)
				.subscribe(messageSubject);
	}

	@Override
	public Observable<Boolean> connect(long timeout) {
		return socketLayer.connect(timeout);
	}

	@Override
	public boolean isConnected() {
		return socketLayer.isConnected();
	}

	@Override
	public void disconnect() {
		socketLayer.disconnect();
	}

	@Override
	public Observable<Boolean> send(Message message) {
		// The expected action must be registered before sending, so that a fast reply can be
		// matched. An unknown action sends nothing and emits false.
		if (saveClass(message)) {
			String data = mapper.reverseMap(message);
			logOutcome(message, data);
			return socketLayer.send(data);
		}
		return Observable.just(false);
	}

	@Override
	public Observable<Message> messages() {
		return messageSubject;
	}

	@Override
	public Observable<ConnectionClosedException> closeEvents() {
		return socketLayer.closeEvents();
	}

	@Override
	public Observable<UnknownResponseException> unknownResponseEvents() {
		return unknownSubject;
	}

	/**
	 * Derives the action name from the message kind. Command takes it from its payload, Connect
	 * and Heartbeat use fixed names, and any other kind leaves it null and is rejected.
	 */
	private boolean saveClass(Message msg) {
		String action = null;
		if (msg instanceof Command) {
			// Assumes a Command's payload is a CommandPayload.
			action = ((CommandPayload) ((Command) msg).payload).action;
		} else if (msg instanceof Connect) {
			action = MessageAction.CONNECT.name;
		} else if (msg instanceof Heartbeat) {
			action = MessageAction.HEARTBEAT.name;
		}
		MessageAction messageAction = MessageAction.byName(action);
		if (action != null && messageAction != null) {
			// A repeated request id overwrites the earlier expectation.
			expectedActions.put(msg.requestId, messageAction);
			return true;
		} else {
			logOutcomeUnknownClass(action);
			return false;
		}
	}

	/**
	 * Any exception becomes null, so malformed input is reported as an unknown response instead of
	 * ending the stream with an error.
	 */
	private Integer extractType(String msg) {
		try {
			return JsonMessageUtil.extractType(msg);
		} catch (Exception ignored) {
			return null;
		}
	}

	private Long extractRequestId(String msg) {
		try {
			return JsonMessageUtil.extractRequestId(msg);
		} catch (Exception ignored) {
			return null;
		}
	}

	private Pair<Message, Long> mapResult(String data) {
		Long requestId = extractRequestId(data);
		if (requestId == null) {
			return new Pair<>(null, null);
		}
		try {
			// Removing the entry means each request id is matched at most once, so a second result
			// with the same id is reported as unknown.
			MessageAction action = expectedActions.remove(requestId);
			if (action != null) {
				Result result = (Result) mapper.map(data, action.messageClass);
				// Failed results are decoded again as FailedResult, so subscribers receive the
				// failure form.
				if (result.isFailed()) {
					result = (FailedResult) mapper.map(data, FailedResult.class);
				}
				logIncome(result, data);
				return new Pair<>(result, requestId);
			} else {
				logIncomeUnknownClass(data);
				return new Pair<>(null, requestId);
			}
		} catch (Exception e) {
			// The request id is kept so the unknown-response event can still carry it.
			AppLog.e(LOG_PREFIX + "unexpected exception");
			return new Pair<>(null, requestId);
		}
	}

	/**
	 * Events have no request id, so the second element of the pair is always null here, and any
	 * failure is reported with id -1.
	 */
	private Pair<Message, Long> mapEvent(String data) {
		try {
			String name = JsonMessageUtil.extractEvent(data);
			MessageAction action = MessageAction.byName(name);
			if (action != null) {
				Message message = mapper.map(data, action.messageClass);
				logIncome(message, data);
				return new Pair<>(message, null);
			} else {
				logIncomeUnknownClass(data);
				return new Pair<>(null, null);
			}
		} catch (Exception e) {
			AppLog.e(LOG_PREFIX + "unexpected exception");
			return new Pair<>(null, null);
		}
	}

	private void logIncome(Message message, String data) {
		AppLog.d(LOG_PREFIX + "[STB]--> " + "  " +
				"[PHN] " + message.getClass().getSimpleName() + " " + data);
	}

	private void logIncomeUnknownClass(String data) {
		AppLog.e(LOG_PREFIX + "[STB]--> " + "  " +
				"[PHN] " + "Unknown class " + data);
	}

	private void logOutcome(Message message, String data) {
		AppLog.d(LOG_PREFIX + "[STB] " + "  <--" +
				"[PHN] " + message.getClass().getSimpleName() + " " + data);
	}

	private void logOutcomeUnknownClass(String action) {
		AppLog.e(LOG_PREFIX + "[STB] " + "  <--" +
				"[PHN] " + "Unknown class \"" + action + "\"");
	}
}
