/*
 * Static factory for Tuple1, Tuple2 and Tuple3: the create overload is picked by argument count,
 * and the type arguments are inferred from the values given.
 */
package com.tortetec.peersremote.entity.common.tuple;

/**
 * Makes tuples of one, two or three values.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Tuple {

	private Tuple() {
	}

	public static <T1> Tuple1<T1> create(T1 first) {
		return new Tuple1<>(first);
	}

	public static <T1, T2> Tuple2<T1, T2> create(T1 first, T2 second) {
		return new Tuple2<>(first, second);
	}

	public static <T1, T2, T3> Tuple3<T1, T2, T3> create(T1 first, T2 second, T3 third) {
		return new Tuple3<>(first, second, third);
	}
}
