/*
 * Shows a list of games in a RecyclerView: each row is inflated from item_game_repo_list, its
 * views are bound by Butter Knife in GameViewHolder, and onBindViewHolder fills the name, cover
 * and a hot-game marker from the GameBean at that position. Tapping a card goes through
 * GameClickListener back to openGameDetail, which starts the detail activity with the game's id
 * using the context given at construction. The game list is shared by reference with callers
 * through the constructor, setGames and getGames.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.presentation.activity.GameDetailActivity;
import com.dalvetia.dalvetia.util.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GameRepoAdapter extends RecyclerView.Adapter<GameRepoAdapter.GameViewHolder> {

    private List<GameBean> games;
    private Context context;

    public GameRepoAdapter(Context ctx, List<GameBean> gameList) {
        this.games = gameList;
        this.context = ctx;
    }

    /**
     * Only swaps the reference; nothing here tells the RecyclerView to redraw, so the caller must
     * notify the adapter for the new list to show.
     */
    public void setGames(List<GameBean> games) {
        this.games = games;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_repo_list, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {

        GameBean game = games.get(position);
        holder.name.setText(game.getName());
        holder.img.setImageURI(UriUtils.toUri(game.getCover()));

        holder.cv.setOnClickListener(GameClickListener.create(this, game));
        // Visibility is set on every bind, both ways, so a recycled row does not keep the marker
        // from a previous hot game.
        holder.mRecTip.setVisibility(game.isHot() ? View.VISIBLE : View.GONE);
    }

    void openGameDetail(GameBean game, View view) {
        GameDetailActivity.start(this.context, game.getId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return this.games == null ? 0 : this.games.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    //ViewHolder for RecyclerView for lighter scrolling.
    public static class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static interface OnItemClickCallback {
            void onItemClick(View view);
        }

        @Bind(R.id.game_thumbnail)
        SimpleDraweeView img;
        @Bind(R.id.game_name)
        TextView name;
        @Bind(R.id.cv)
        CardView cv;
        @Bind(R.id.game_recommend_tip)
        ImageView mRecTip;

        GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cv:
                    break;
                default:
                    break;
            }
        }
    }

    public List<GameBean> getGames() {
        return games;
    }
}
