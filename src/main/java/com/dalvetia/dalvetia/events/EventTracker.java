package com.dalvetia.dalvetia.events;

import com.dalvetia.dalvetia.analytics.EventFactory;
import com.dalvetia.dalvetia.store.Store;

public class EventTracker {

    private static EventTracker instance;
    private final com.squareup.otto.Bus bus;

    /**
     * Only the first call's bus is used. Later calls return that instance and ignore their
     * argument.
     */
    public static EventTracker getInstance(com.squareup.otto.Bus bus) {
        if (instance == null) {
            instance = new EventTracker(bus);
        }
        return instance;
    }

    EventTracker(com.squareup.otto.Bus bus) {
        this.bus = bus;
    }

    /** Registers the object with the bus */
    public void register(Object object) {
        bus.register(object);
    }

    /** Unregisters the object from the bus */
    public void unregister(Object object) {
        bus.unregister(object);
    }

    /** Tracks a {@link com.dalvetia.dalvetia.store.Store.State} change. */
    public void track(Store.State state) {
        dispatch(state);
    }

    /**
     * Logs a business event.
     *
     * @param type a name for the type of event.
     * @param values an alternating list of key-values describing the metadata.
     * @see EventFactory#create(String)
     */
    public void logEvent(String type, Object... values) {
        if (isBlank(type)) {
            throw new IllegalArgumentException("Type must not be empty");
        }

        // Keys and values must pair up. For example, ("k", 1, "j") has three values and is
        // rejected.
        if (values.length % 2 != 0) {
            throw new IllegalArgumentException("Data must be a valid list of key,value pairs");
        }

        EventFactory.Builder builder = EventFactory.create(type);
        for (int i = 0; i < values.length; i++) {
            // The inner i++ reads the key, then moves to its value. ("a", 1, "b", 2) puts a=1 and
            // b=2. Each key must be a String.
            builder.put((String) values[i++], values[i]);
        }

        dispatch(builder.build());
    }

    private boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }

    private void dispatch(Object object) {
        bus.post(object);
    }


}
