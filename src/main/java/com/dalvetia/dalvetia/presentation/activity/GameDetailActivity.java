/*
 * Shows one game's detail screen. start puts a game id into the intent, and onCreate inflates the
 * layout, binds views, sets up the toolbar and, on first creation only, adds a GameDetailFragment
 * for that id to the container. The toolbar's right button runs a chain of checks before opening
 * order confirmation with the fragment's GameBean. The back button behaves like the system back
 * key.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.fragment.GameDetailFragment;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

public class GameDetailActivity extends BaseActivity {


  private static final String EXTRA_GAME_ID = "game_id";

  private TokenPrefs tokenPrefs;

  private UserPrefs userPrefs;


  @Bind(R.id.toolbar_right_btn)
  Button mToolbarRightBtn;

  @Bind(R.id.toolbar)
  Toolbar mToolbar;


  @Bind(R.id.container)
  FrameLayout mContainer;

  public static void start(Context context, String gameId) {
    Intent it = new Intent(context, GameDetailActivity.class);
    it.putExtra(EXTRA_GAME_ID, gameId);
    context.startActivity(it);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_detail);
    ButterKnife.bind(this);
    setupToolbar();
    tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
    userPrefs = UserPrefs.get(DalvetiaHubApp.getInstance());
    String gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
    // On recreation the FragmentManager restores the fragment already in the container, so adding
    // one here as well would stack a second copy.
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction()
          .add(R.id.container, GameDetailFragment.newInstance(gameId))
          .commit();
    }
  }

  private void setupToolbar() {
    setSupportActionBar(mToolbar);
  }

  @OnClick(R.id.toolbar_right_btn)
  void onRightBtnClick() {
    // The checks run in a fixed order. A negative grade (frozen account) shows a toast and stops,
    // even for a user who is not logged in. A logged-out user is then sent to login. Stock is
    // checked only after both pass.
    if (userPrefs.getGrade() < 0) {
      ToastUtils.show(this, "账号异常，已冻结账号，请联系客服人员");
      return;
    }
    if (!tokenPrefs.isLoggedIn()) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivity(intent);
      return;
    }

    Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
    // If the container holds no GameDetailFragment, the click does nothing.
    if (fragment instanceof GameDetailFragment) {
      GameBean gameBean = ((GameDetailFragment) fragment).getGameBean();
      // A null or empty SKU list counts as out of stock and keeps the user on this screen.
      if (gameBean.getGameSkus() == null || gameBean.getGameSkus().size() == 0) {
        ToastUtils.show(this,"啊哦，这个游戏暂时没有库存了，请稍后再回来看看。");
        return;
      }
      OrderConfirmActivity.start(this, gameBean);
    }
  }

  @OnClick(R.id.toolbar_back_btn)
  void onBackClick() {
    onBackPressed();
  }

  @Override protected void initComponents() {
    super.initComponents();
  }

}
