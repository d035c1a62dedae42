/*
 * Singleton store that republishes an empty state whenever an action of type action_type_binging
 * arrives, so subscribers learn that the event happened without receiving any data.
 */
package com.dalvetia.dalvetia.store;

import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

public class BindingFallbackStore extends Store {

    private static BindingFallbackStore instance;

    protected BindingFallbackStore(EventTracker dispatcher) {
        super(dispatcher);
    }

    /**
     * The first caller's dispatcher is kept; arguments on later calls are ignored.
     */
    public static BindingFallbackStore getInstance(EventTracker dispatcher) {
        if (instance == null) {
            instance = new BindingFallbackStore(dispatcher);
        }
        return instance;
    }

    public class BindingFallbackState implements State {

    }

    @com.squareup.otto.Subscribe
    @Override
    public void onAction(Action action) {

        switch (action.getType()) {

            // Any other action type is ignored without publishing.
            case "action_type_binging":
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    State createState() {
        return new BindingFallbackState();
    }
}
