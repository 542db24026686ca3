/*
 * Wraps one final value so it can be transformed with map, consumed with let, or widened into a
 * pair with add.
 */
package com.tortetec.peersremote.entity.common.tuple;

import rx.functions.Action1;
import rx.functions.Func1;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Tuple1<T1> {

	public final T1 first;

	public Tuple1(T1 first) {
		this.first = first;
	}

	public <X> X map(Func1<T1, X> func) {
		return func.call(first);
	}

	public void let(Action1<T1> func) {
		func.call(first);
	}

	// Keeps first in the first slot and puts value in the second.
	public <T2> Tuple2<T1,T2> add(T2 value) {
		return Tuple.create(first, value);
	}
}
