/*
 * Singleton store that publishes a field-free BindingState each time an action_type_binging action
 * arrives; it keeps no data of its own.
 */
package com.dalvetia.dalvetia.store;

import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

public class BindingStore extends Store {

    private static BindingStore instance;

    protected BindingStore(EventTracker dispatcher) {
        super(dispatcher);
    }

    /**
     * The instance is created on the first call only, so the dispatcher given then is the one
     * every later publish uses.
     */
    public static BindingStore getInstance(EventTracker dispatcher) {
        if (instance == null) {
            instance = new BindingStore(dispatcher);
        }
        return instance;
    }

    public class BindingState implements State {

    }

    @com.squareup.otto.Subscribe
    @Override
    public void onAction(Action action) {

        switch (action.getType()) {

            case "action_type_binging":
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    State createState() {
        return new BindingState();
    }

}
