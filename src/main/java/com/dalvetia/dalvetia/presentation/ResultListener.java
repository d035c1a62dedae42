/*
 * Callback with two no-argument outcomes, success or failure, carrying no data.
 */
package com.dalvetia.dalvetia.presentation;

public interface ResultListener {
    void onSuccess();

    void onFailure();
}
