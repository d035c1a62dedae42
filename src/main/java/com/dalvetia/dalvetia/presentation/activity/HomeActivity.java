/*
 * Hosts the main screen: a three-page pager (game library, now playing, me) with a bottom bar, a
 * toolbar whose title and notification button follow the page, and handling of push payloads
 * carried in intents. onCreate wires the views, the secondary bus, the bottom bar, the pager and
 * an update check. onResume refreshes the unread count, and onDestroy unregisters from the bus.
 * The notification icon switches between a plain image and one with a dot. Leaving the screen
 * takes two back presses within three seconds.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.events.BusProvider;
import com.dalvetia.dalvetia.presentation.balance.BalanceEntryActivity;
import com.dalvetia.dalvetia.presentation.fragment.GameRepoFragment;
import com.dalvetia.dalvetia.presentation.fragment.MeFragment;
import com.dalvetia.dalvetia.presentation.fragment.MyHistoryFragment;
import com.dalvetia.dalvetia.presentation.notification.NotificationsActivity;
import com.dalvetia.dalvetia.presentation.widget.DisableSwipeVP;
import com.dalvetia.dalvetia.presentation.widget.GradientIconView;
import com.dalvetia.dalvetia.presentation.widget.GradientTextView;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;
import com.dalvetia.dalvetia.remote.NewMsgEvent;
import com.dalvetia.dalvetia.remote.HomeResumedEvent;
import com.roughike.bottombar.BottomBar;
import com.squareup.otto.Subscribe;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {

  public static void start(Activity context) {
    context.startActivity(new Intent(context, HomeActivity.class));
  }

  /**
   * The {@link android.support.v4.view.PagerAdapter} that will provide
   * fragments for each of the sections. We use a
   * {@link FragmentPagerAdapter} derivative, which will keep every
   * loaded fragment in memory. If this becomes too memory intensive, it
   * may be best to switch to a
   * {@link android.support.v4.app.FragmentStatePagerAdapter}.
   */
  private SectionsPagerAdapter pagerAdapter;

  @Bind(R.id.not_center_btn)
  ImageView mNotificationView;

  /**
   * The {@link ViewPager} that will host the section contents.
   */
  @Bind(R.id.container)
  DisableSwipeVP mViewPager;

  @Bind(R.id.toolbar)
  Toolbar mToolbar;

  @Bind(R.id.appbar)
  AppBarLayout mAppBarLayout;

  @Bind(R.id.toolbar_title)
  TextView mTitle;

  @Bind(R.id.main_content)
  CoordinatorLayout mCoordinatorLy;

  private TokenPrefs tokenPrefs;

  private UserPrefs userPrefs;

  BottomBar bottomBar;


  /**
   * Time in ms of the last back press that showed the exit hint. It starts at 0, so the first
   * press always shows the hint.
   */
  private long lastBackPressTime;

  private List<GradientIconView> iconViews = new ArrayList<>();

  private List<GradientTextView> titleViews = new ArrayList<>();

  private ApiService notificationService;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);
    notificationService = DalvetiaHubApp.getInstance().getApiService();
    // Paired with unregister in onDestroy. While registered, the bus delivers NewMsgEvent to
    // onNewMsgEvent.
    BusProvider.getSecondaryBus().register(this);
    pagerAdapter = new SectionsPagerAdapter(getFragmentManager());
    tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
    initToolbar();

    bottomBar = BottomBar.attach(this, savedInstanceState);
    bottomBar.g();
    bottomBar.setMaxFixedTabs(2);
    bottomBar.setItemsFromMenu(R.menu.bottombar_menu, new HomeTabSelectedListener(this));

    bottomBar.mapColorForTab(0, ContextCompat.getColor(this, R.color.xb_primary));

    bottomBar.mapColorForTab(1, ContextCompat.getColor(this, R.color.xb_primary));
    bottomBar.mapColorForTab(2, ContextCompat.getColor(this, R.color.xb_primary));

    mViewPager.setAdapter(pagerAdapter);
    // A limit of 3 covers both other pages, so every page stays loaded when switching.
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));

    userPrefs = UserPrefs.get(DalvetiaHubApp.getInstance());
    // update notification
    if (userPrefs.isFirstLaunch()) {
      // The dot stays until a logged-out-free tap opens notifications, which also clears the
      // first-launch flag.
      updateNotificationIcon(true);
    }
    UmengUpdateAgent.setDefault();
    UmengUpdateAgent.setUpdateOnlyWifi(false);
    UmengUpdateAgent.update(this);
    Intent intent = getIntent();
    // onCreate handles push data from the launching intent. onNewIntent handles later ones. A
    // recreated Home (saved state present) has done both already.
    if (intent != null && savedInstanceState == null) handlePushData(intent);
    // Started only on a fresh creation, so a recreated Home does not show the splash again.
    if (savedInstanceState == null) startActivity(new Intent(this, SplashActivity.class));
  }

  /**
   * Any NewMsgEvent on the secondary bus shows the unread dot.
   */
  @Subscribe
  public void onNewMsgEvent(NewMsgEvent event) {
    updateNotificationIcon(true);
  }

  protected void initToolbar() {
    setSupportActionBar(mToolbar);
    setTitle("游戏库");
  }

  void updateTitle(int index) {
    // Maps index 0 to the game library title, 1 to now playing and any other value to "me". The
    // notification button is visible only on page 0, so index 2 hides it.
    mTitle.setText(index == 0? "游戏库" : index == 1? "正在玩" : "我的");
    mNotificationView.setVisibility(index == 0? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.not_center_btn)
  void onNotificationClick() {
    // Opening notifications clears the dot and marks the first launch as done, so the next
    // onCreate starts without the dot. A logged-out user gets a toast and the login screen
    // instead, and the dot is left unchanged.
    if (tokenPrefs.isLoggedIn()) {
      NotificationsActivity.start(this);
      updateNotificationIcon(false);
      userPrefs.setFirstLaunched();
    } else {
      ToastUtils.show(this, "还没有登录哦~");
      LoginActivity.start(this);
    }
  }

  void updateNotificationIcon(boolean dot) {
    mNotificationView.setImageResource(dot ? R.drawable.notification_white_dot : R.drawable.ic_notification_center);
  }

  @Override protected void onResume() {
    super.onResume();
    fetchLastNotification();
    // Runs on every resume, so the unread count and the HomeResumedEvent post repeat each time the
    // screen returns.
    BusProvider.getSecondaryBus().post(new HomeResumedEvent());

  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handlePushData(intent);
  }

  private void handlePushData(Intent intent) {
    // An absent or empty PushData extra means an ordinary launch.
    String pushData = intent.getStringExtra("PushData");
    if (TextUtils.isEmpty(pushData)) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject(pushData);
      String type = jsonObject.getString("type");
      if ("leaseOrder".equals(type)) {
        // content is itself JSON text and is parsed a second time. serialNumber is read before
        // status, so a missing serialNumber aborts even statuses that do not use it.
        String content = jsonObject.getString("content");
        JSONObject contentO = new JSONObject(content);
        String serialNumber = contentO.getString("serialNumber");
        int status = contentO.getInt("status");
        // Status 1 or 5 opens history, 2 or 3 opens that order's detail, 4 opens history via
        // startWithPlaying and 6 opens balance; any other status does nothing. For example, status
        // 3 with serialNumber A1 opens OrderDetailActivity for A1.
        if (1 == status || 5 == status) {
          MyHistoryActivity.start(this);
          return;
        }
        if (2 == status || 3 == status) {
          OrderDetailActivity.start(this, serialNumber);
          return;
        }
        if (4 == status) {
          MyHistoryActivity.startWithPlaying(this, true);
          return;
        }

        if (6 == status) {
          BalanceEntryActivity.start(this);
        }
      } else if ("refund_success".equals(type) || "refund_fail".equals(type)) {
        BalanceEntryActivity.start(this);
      } else if ("blacklist".equals(type)
          || "cancel_blacklist".equals(type)
          || "upgrade".equals(type)) {
        // Account-state pushes jump to page 2, the "me" page, without animation.
        mViewPager.setCurrentItem(2, false);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void fetchLastNotification() {
    // Without a stored last notification id there is nothing to count from, so no request is made.
    if (TextUtils.isEmpty(userPrefs.getLastNOTid())) {
      return;
    }
    // The request runs on the IO scheduler, and HomeUnreadCountSubscriber receives the result on
    // the main thread.
    notificationService.countRecentNotifications(userPrefs.getLastNOTid())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new HomeUnreadCountSubscriber(this));
  }

  @Override
  public void onBackPressed() {
    long time = System.currentTimeMillis();
    // A press more than 3000 ms after the stored one only records the time and shows the hint. A
    // press within 3000 ms exits. For example, presses at 10000 and 11500 differ by 1500, so the
    // second press leaves; a gap of exactly 3000 also leaves.
    if (time - lastBackPressTime > 3000) {
      lastBackPressTime = time;
      ToastUtils.show(this, "再按返回键一次退出");
      return;
    }
    super.onBackPressed();
  }


  @Override protected void onDestroy() {
    super.onDestroy();
    // Otto keeps registered objects referenced until they are unregistered, so without this call
    // the destroyed activity would stay reachable from the bus.
    BusProvider.getSecondaryBus().unregister(this);
  }

  /**
   * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
   * one of the sections/tabs/pages.
   */
  public class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for a position. Position 0
     * gives the game library, 1 gives history created with true, and any other position gives
     * MeFragment.
     */
    @Override
    public Fragment getItem(int position) {
      // getItem is called to instantiate the fragment for the given page.
      if (position == 0) {
        return GameRepoFragment.newInstance("", "");
      }
      return position == 1 ? MyHistoryFragment.newInstance(true) : MeFragment.newInstance();
    }

    @Override
    public int getCount() {
      // Show 3 total pages.
      return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return "SECTION 1";
        case 1:
          return "SECTION 2";
        case 2:
          return "SECTION 3";
      }
      return null;
    }
  }
}
