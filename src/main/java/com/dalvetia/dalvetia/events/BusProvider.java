package com.dalvetia.dalvetia.events;

public class BusProvider {

    private static com.c.b.b_2 primaryBus;
    private static com.c.b.b_2 secondaryBus;

    private BusProvider() {
        // no instances
    }

    /**
     * Created on first call and the same instance is returned afterwards.
     */
    public static com.c.b.b_2 getPrimaryBus() {
        if (primaryBus == null) {
            primaryBus = new com.c.b.b_2();
        }
        return primaryBus;
    }

    /**
     * Kept separate from the primary bus.
     */
    public static com.c.b.b_2 getSecondaryBus() {
        if (secondaryBus == null) {
            secondaryBus = new com.c.b.b_2();
        }
        return secondaryBus;
    }
}
