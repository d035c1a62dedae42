/*
 * Singleton store holding the one game from the latest action_type_game_detail action; it
 * publishes an empty state, so readers then fetch the game through getGame.
 */
package com.dalvetia.dalvetia.store;

import com.squareup.otto.Subscribe;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

public class GameDetailStore extends Store {

    private static GameDetailStore instance;

    /**
     * Null until the first detail action arrives; each later action replaces it.
     */
    private GameBean game;

    protected GameDetailStore(EventTracker dispatcher) {
        super(dispatcher);
    }

    public static GameDetailStore getInstance(EventTracker dispatcher) {
        if (instance == null) {
            instance = new GameDetailStore(dispatcher);
        }
        return instance;
    }

    public GameBean getGame() {
        return game;
    }

    public class GameDetailState implements State {

    }

    @Subscribe
    @Override
    public void onAction(Action action) {

        switch (action.getType()) {

            case "action_type_game_detail":
                // The value under get-game-detail is cast to GameBean, so it must be one or null.
                game = (GameBean) action.getParams().get("get-game-detail");
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    State createState() {
        return new GameDetailState();
    }

}
