/*
 * Base for singleton stores: subclasses handle Actions in onAction and change their own fields.
 * They then call publish, which sends the result of createState to the dispatcher.
 */
package com.dalvetia.dalvetia.store;

import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

public abstract class Store {

    public abstract void onAction(Action action);

    public interface State {

    }

    final EventTracker dispatcher;

    protected Store(EventTracker dispatcher) {
        this.dispatcher = dispatcher;
    }

    abstract State createState();

    // Posts a fresh state object to the dispatcher
    void publish() {
        dispatcher.track(createState());
    }

}
