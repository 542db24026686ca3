package com.tortetec.peersremote.entity.common.tuple;

import rx.functions.Action3;
import rx.functions.Func3;

/**
 * Holds three final values as given, null included. map and let pass them to the function in
 * field order.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Tuple3<T1, T2, T3> {

	public final T1 first;
	public final T2 second;
	public final T3 third;

	public Tuple3(T1 first, T2 second, T3 third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public <X> X map(Func3<T1, T2, T3, X> func) {
		return func.call(first, second, third);
	}

	public void let(Action3<T1, T2, T3> func) {
		func.call(first, second, third);
	}
}
