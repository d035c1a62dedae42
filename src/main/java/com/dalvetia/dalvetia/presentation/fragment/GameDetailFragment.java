/*
 * Shows one game's detail page. newInstance stores the game id and onCreate reads it back;
 * onViewCreated then shows a loading view and asks the remote repository for that game. The reply
 * reaches onGameDetailEvent through the GameDetailStore set up in initDependencies, which hides
 * the loading view and copies the store's game into the bound views. The help button opens a
 * GameCoinDialog, and getGameBean exposes the last game shown.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.store.GameDetailStore;
import com.dalvetia.dalvetia.util.DateUtils;
import com.dalvetia.dalvetia.util.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class GameDetailFragment extends BaseFragment {
    private static final String GAME_ID_KEY = "game_id";
    @Bind(R.id.game_detail_img)
    SimpleDraweeView mGameDetailImg;
    @Bind(R.id.game_detail_introduce)
    TextView mGameDetailIntroduce;
    @Bind(R.id.game_detail_name)
    TextView mGameDetailName;
    @Bind(R.id.game_detail_region)
    TextView mGameDetailRegion;
    @Bind(R.id.game_detail_language)
    TextView mGameDetailLanguage;
    @Bind(R.id.game_detail_type)
    TextView mGameDetailType;
    @Bind(R.id.game_detail_developer)
    TextView mGameDetailDeveloper;
    @Bind(R.id.game_detail_release)
    TextView mGameDetailRelease;
    @Bind(R.id.game_detail_num)
    TextView mGameDetailNum;

    private String gameId;
    private GameBean gameBean;

    private GameDetailStore store;

    public static GameDetailFragment newInstance(String gameId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putString(GAME_ID_KEY, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    public GameDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments gameId stays null, and that null is what gets fetched.
        if (getArguments() != null) {
            gameId = getArguments().getString(GAME_ID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_game_detail, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading is shown before the request, so it covers the view until the store's event
        // arrives.
        showLoading();
        remoteRepository.fetchGameDetail(gameId);
    }

    @Override
    protected void initDependencies() {
        super.initDependencies();
        // The store comes from a shared getInstance call and goes into the base class's
        // subscribers list; onGameDetailEvent reads the game from this same instance.
        store = GameDetailStore.getInstance(eventTracker);
        subscribers.add(store);
    }

    private void showGame(GameBean game) {
        // A null game leaves the views unchanged, although the caller has already hidden the
        // loading view.
        if (game != null) {
            gameBean = game;
            mGameDetailImg.setImageURI(UriUtils.toUri(game.getCover()));
            mGameDetailIntroduce.setText(game.getDetail());
            mGameDetailName.setText(game.getName());
            mGameDetailRelease.setText(DateUtils.formatDate(game.getReleaseTime()));
            // The region text is a fixed string, not read from the game.
            mGameDetailRegion.setText("港版");
            mGameDetailLanguage.setText(game.getLanguage());
            mGameDetailType.setText(game.getGameType());
            mGameDetailDeveloper.setText(game.getDeveloper());

            // The range is shown only when the maximum exceeds the minimum. For example, min 2 and
            // max 4 give "2-4", while min 4 and max 4, or min 5 and max 3, give just the minimum.
            String num = game.getMinplayer() + (game.getMinplayer() >= game.getMaxplayer()? "" : "-" + String.valueOf(game.getMaxplayer()));
            // A fixed suffix follows the number, so "2-4" is displayed as "2-4人".
            mGameDetailNum.setText(String.format("%s人",num));

            DateUtils.formatDate(game.getReleaseTime());
        }
    }

    @com.squareup.otto.Subscribe
    public void onGameDetailEvent(GameDetailStore.GameDetailState state) {
        hideLoading();
        showGame(store.getGame());
    }

    @OnClick(R.id.help_btn)
    void onHelpClick() {
        GameCoinDialog dialog = GameCoinDialog.newInstance();
        dialog.show(getFragmentManager(), "GameCoinDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns null until a non-null game has been shown.
     */
    public GameBean getGameBean() {
        return gameBean;
    }
}
