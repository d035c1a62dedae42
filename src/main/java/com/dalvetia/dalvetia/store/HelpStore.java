/*
 * Singleton store that appends help entries from action-type-my-order actions and flags errors
 * from action-type-my-order-error, the same action types OrderStore handles. After either it
 * publishes an empty state for readers to query.
 */
package com.dalvetia.dalvetia.store;

import com.squareup.otto.Subscribe;
import com.dalvetia.dalvetia.data.model.HelpBean;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

import java.util.ArrayList;
import java.util.List;

public class HelpStore extends Store {

    private static HelpStore instance;

    private List<HelpBean> helps = new ArrayList<>();

    private boolean hasMore;
    /**
     * Set by an error action; nothing in onAction sets it back to false, so it stays true for the
     * rest of the instance's life.
     */
    private boolean error;

    protected HelpStore(EventTracker dispatcher) {
        super(dispatcher);
    }

    public static HelpStore getInstance(EventTracker dispatcher) {
        if (instance == null) {
            instance = new HelpStore(dispatcher);
        }
        return instance;
    }

    public List<HelpBean> getHelps() {
        return helps;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isError() {
        return error;
    }

    public class HelpState implements State {

    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "action-type-my-order":
                List<HelpBean> list = (List<HelpBean>) action.getParams().get("get-all-repo");
                // Entries are appended, so repeated actions grow the list rather than replace it.
                helps.addAll(list);
                // True only when the batch holds more than 15 entries.
                hasMore = list.size() > 15;
                publish();
                break;
            case "action-type-my-order-error":
                error = true;
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    State createState() {
        return new HelpState();
    }

}
