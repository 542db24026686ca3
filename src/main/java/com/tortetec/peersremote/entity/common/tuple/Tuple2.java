/*
 * Holds two final values and passes both to one function: map returns the function's result, and
 * let runs an action for its side effect.
 */
package com.tortetec.peersremote.entity.common.tuple;

import rx.functions.Action2;
import rx.functions.Func2;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Tuple2<T1,T2> {

	public final T1 first;
	public final T2 second;

	public Tuple2(T1 first, T2 second) {
		this.first = first;
		this.second = second;
	}

	public <X> X map(Func2<T1,T2,X> func) {
		return func.call(first, second);
	}

	public void let(Action2<T1,T2> func) {
		func.call(first, second);
	}

	// Appends value as the third slot, with first and second kept in order.
	public <T3> Tuple3<T1,T2, T3> add(T3 value) {
		return Tuple.create(first, second, value);
	}
}
