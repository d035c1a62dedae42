package com.dalvetia.dalvetia.remote;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A business event dispatched by EventTracker.logEvent: a type name and its key/value params.
 * Stores switch on the type and read the params by key.
 */
public class Action {

    private final String type;
    private final Map<String, Object> params;

    public Action(String type, Map<String, Object> params) {
        this.type = type;
        this.params = Collections.unmodifiableMap(new HashMap<>(params));
    }

    public String getType() {
        return type;
    }

    /**
     * The params as put by the builder. A missing key reads as null.
     */
    public Map<String, Object> getParams() {
        return params;
    }
}
