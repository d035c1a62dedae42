/*
 * Singleton store that collects pages of games from action_type_game_repo actions and records load
 * failures. After each of these it publishes an empty state, so readers pull games, hasMore and
 * error through the getters. Pages accumulate until clear is called.
 */
package com.dalvetia.dalvetia.store;

import com.squareup.otto.Subscribe;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

import java.util.ArrayList;
import java.util.List;

public class GameRepoStore extends Store {

    private static GameRepoStore instance;

    /**
     * The same list is handed out by getGames, so a caller holding it sees later appends and
     * clears.
     */
    private List<GameBean> games = new ArrayList<>();
    private boolean hasMore;
    private boolean error;

    protected GameRepoStore(EventTracker dispatcher) {
        super(dispatcher);
    }

    public static GameRepoStore getInstance(EventTracker dispatcher) {
        if (instance == null) {
            instance = new GameRepoStore(dispatcher);
        }
        return instance;
    }

    public List<GameBean> getGames() {
        return games;
    }

    /**
     * Empties the list in place; hasMore and error keep their values.
     */
    public void clear() {
        if (games != null) {
            games.clear();
        }
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isError() {
        return error;
    }

    public class GameRepoState implements State {

    }

    @Subscribe
    @Override
    public void onAction(Action action) {

        switch (action.getType()) {

            case "action_type_game_repo":
                List<GameBean> list = (List<GameBean>) action.getParams().get("get-all-repo");
                // Appends rather than replaces, which lets successive pages build one list.
                games.addAll(list);
                error = false;
                // More than 15 items counts as another page: 16 gives true, 15 gives false.
                hasMore = list.size() > 15;
                publish();
                break;
            case "action_type_game_repo_error":
                // The next successful load sets error back to false.
                error = true;
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    State createState() {
        return new GameRepoState();
    }
}
