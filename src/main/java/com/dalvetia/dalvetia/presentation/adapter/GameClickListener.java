/*
 * Click handler for a game card that passes the game it was built with to the adapter's
 * openGameDetail.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.view.View;

import com.dalvetia.dalvetia.data.model.GameBean;

final class GameClickListener implements View.OnClickListener {
    private final GameRepoAdapter adapter;
    private final GameBean bean;

    private GameClickListener(GameRepoAdapter adapter, GameBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * Called on every bind, so a recycled card's listener always points at the game it currently
     * shows.
     */
    public static View.OnClickListener create(GameRepoAdapter adapter, GameBean bean) {
        return new GameClickListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        adapter.openGameDetail(bean, view);
    }
}
