/*
 * Hosts a MyHistoryFragment under a toolbar, in one of two modes chosen by a boolean extra. start
 * opens the history mode, while startWithPlaying can open the now-playing mode, which changes both
 * the title and the argument given to the fragment.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.presentation.fragment.MyHistoryFragment;

public class MyHistoryActivity extends BaseActivity {

    private static final String EXTRA_IS_NOW_PLAYING = "isNowPlaying";

    public static void start(Context context) {
        startWithPlaying(context, false);
    }

    public static void startWithPlaying(Context context, boolean isNowPlaying) {
        Intent intent = new Intent(context, MyHistoryActivity.class);
        intent.putExtra(EXTRA_IS_NOW_PLAYING, isNowPlaying);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.container)
    FrameLayout mContainer;
    @Bind(R.id.toolbar_title)
    TextView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history_list);
        ButterKnife.bind(this);
        boolean isNowPlaying = getIntent().getBooleanExtra(EXTRA_IS_NOW_PLAYING, false);
        updateTitle(isNowPlaying);
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation to avoid stacking two.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container,
                    MyHistoryFragment.newInstance(isNowPlaying)).commit();
        }
    }

    private void updateTitle(boolean isNowPlaying) {
        setSupportActionBar(mToolbar);
        // true picks the now-playing label, false the history label.
        String title = isNowPlaying ? "正在玩" : "历史记录";
        mTitleView.setText(title);
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }
}
