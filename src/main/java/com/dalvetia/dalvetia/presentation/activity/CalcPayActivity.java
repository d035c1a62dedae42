/*
 * Hosts CalcPayFragment under a toolbar. start puts the game id and name into the intent, and
 * onCreate reads them back and hands them to the fragment. The toolbar back button behaves like
 * the system back key.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.presentation.fragment.CalcPayFragment;

public class CalcPayActivity extends BaseActivity {

    private static final String EXTRA_GAME_ID = "game_id";
    private static final String EXTRA_GAME_NAME = "extra_game_name";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.container)
    FrameLayout mContainer;

    private String gameId, gameName;

    public static void start(Context context, String gameId, String gameName) {
        Intent starter = new Intent(context, CalcPayActivity.class);
        starter.putExtra(EXTRA_GAME_ID, gameId);
        starter.putExtra(EXTRA_GAME_NAME, gameName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_to_pay);
        ButterKnife.bind(this);

        setupToolbar();

        // Either extra is null when the activity is started without start(), and that null is
        // passed on to the fragment.
        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        gameName = getIntent().getStringExtra(EXTRA_GAME_NAME);

        // Only on first creation: after recreation the fragment manager restores the fragment in
        // the container, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            CalcPayFragment payFragment = CalcPayFragment.newInstance(gameId, gameName);
            getFragmentManager().beginTransaction().add(R.id.container, payFragment).commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }
}
