/*
 * Maps one value of type T to a result of type R.
 */
package com.quavinia.idpass.utils.functional;

@FunctionalInterface
public interface ValueTransformer<T,R> {

    R transform(T value);
}
