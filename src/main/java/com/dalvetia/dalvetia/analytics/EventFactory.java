package com.dalvetia.dalvetia.analytics;

import com.dalvetia.dalvetia.remote.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the {@link Action}s that EventTracker.logEvent dispatches.
 */
public class EventFactory {

    private EventFactory() {
        // no instances
    }

    public static Builder create(String type) {
        return new Builder(type);
    }

    public static class Builder {
        private final String type;
        private final Map<String, Object> params = new HashMap<>();

        Builder(String type) {
            this.type = type;
        }

        /** A later value for the same key replaces the earlier one. */
        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Action build() {
            return new Action(type, params);
        }
    }
}
