package com.dalvetia.dalvetia.presentation;

/**
 * A generic listener that receives a value.
 */
public interface ValueListener<T> {

    /**
     * Receives the result value. Its type is fixed by T at the place the listener is created.
     */
    void onResult(T data);
}
