/*
 * Callback that takes one value of type T and returns nothing.
 */
package com.quavinia.idpass.utils.functional;

@FunctionalInterface
public interface ValueConsumer<T> {

    void accept(T value);
}
