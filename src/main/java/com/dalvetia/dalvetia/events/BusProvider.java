/*
 * Hands out two independent Otto buses, each created on first request and then reused. An event
 * posted on one is delivered only to objects registered on that bus.
 */
package com.dalvetia.dalvetia.events;

public class BusProvider {

    private static com.squareup.otto.Bus primaryBus;
    private static com.squareup.otto.Bus secondaryBus;

    private BusProvider() {
        // no instances
    }

    public static com.squareup.otto.Bus getPrimaryBus() {
        if (primaryBus == null) {
            primaryBus = new com.squareup.otto.Bus();
        }
        return primaryBus;
    }

    public static com.squareup.otto.Bus getSecondaryBus() {
        if (secondaryBus == null) {
            secondaryBus = new com.squareup.otto.Bus();
        }
        return secondaryBus;
    }
}
