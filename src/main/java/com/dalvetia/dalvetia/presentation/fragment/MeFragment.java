/*
 * Profile screen whose content depends on the login state held in TokenPrefs. Each onResume either
 * loads the current user or shows a login prompt. Loading the user is a blocking API call run on a
 * Bolts background task, with the result handled on the UI thread. The user it returns is saved to
 * UserPrefs, shown on screen, and passed to analytics, the push alias and the chat user info. An
 * unread-count listener is added in onViewCreated and removed with the same instance in
 * onDestroyView, so the badge is only updated while the views exist. Click handlers open other
 * screens, most of them only when the user is logged in.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.User;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.activity.AboutGroupActivity;
import com.dalvetia.dalvetia.presentation.activity.ChatWrapperActivity;
import com.dalvetia.dalvetia.presentation.activity.LoginActivity;
import com.dalvetia.dalvetia.presentation.activity.MyHistoryActivity;
import com.dalvetia.dalvetia.presentation.activity.MySettingActivity;
import com.dalvetia.dalvetia.presentation.balance.BalanceEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;

import retrofit2.Response;

public class MeFragment extends BaseFragment {

    @Bind(R.id.my_history)
    TextView mMyHistory;

    @Bind(R.id.my_setting)
    TextView mMySetting;

    @Bind(R.id.grade_txt)
    TextView mGradeTxt;
    @Bind(R.id.my_balance)
    TextView mBalance;
    @Bind(R.id.unread_view)
    TextView unReadView;

    @Bind(R.id.me_avatar)
    SimpleDraweeView mAvatar;   // 用户头像
    @Bind(R.id.my_nick_name)
    TextView mNickNameView;     // 用户昵称
    @Bind(R.id.user_avatar_container)
    LinearLayout mAvatarContainer;

    /**
     * Held in a field so the same instance can be removed in onDestroyView.
     */
    private UnreadCountChangeListener unreadListener = count -> updateUnreadCount(count);
    private TokenPrefs tokenPrefs;
    private UserPrefs userPrefs;
    private User user;
    private ApiService apiService;


    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the application singleton rather than the activity.
        apiService = DalvetiaHubApp.getInstance().getApiService();
        tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
        userPrefs = UserPrefs.get(DalvetiaHubApp.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Unicorn.addUnreadCountChangeListener(unreadListener, true);
        // Seeds the badge with the current count, so it is correct before any change is reported.
        updateUnreadCount(Unicorn.getUnreadCount());

    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the UI is updated or the request is started before event
        // registration.
        if (tokenPrefs.isLoggedIn()) {
            loadUser();
        } else {
            JPushInterface.setAlias(DalvetiaHubApp.getInstance(), "", null);
            setLoginState("点击此处登录", false);
        }
        super.onResume();
    }

    @OnClick(R.id.user_avatar_container)
    void onAvatarContainerClick() {
        // Only acts when logged out; for a logged-in user a click on the avatar area does nothing.
        if (!tokenPrefs.isLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.my_balance)
    void onMyBalance() {
        // Clicks on balance, history and setting are ignored when the user is logged out.
        if (tokenPrefs.isLoggedIn()) {
            BalanceEntryActivity.start(getActivity());
        }
    }

    @OnClick(R.id.my_history)
    void onMyHistoryClick() {
        if (tokenPrefs.isLoggedIn()) {
            MyHistoryActivity.start(getActivity());
        }
    }

    @OnClick(R.id.my_setting)
    void onMySettingClick() {
        if (tokenPrefs.isLoggedIn()) {
            MySettingActivity.start(getActivity());
        }
    }

    @OnClick(R.id.my_feedback)
    void onMyFeedBackClick() {
        // Feedback and about open whether or not the user is logged in.
        ChatWrapperActivity.start(getActivity(), "YOUR_UNICORN_APP_KEY");
    }

    @OnClick(R.id.my_about)
    void onMyAboutClick() {
        AboutGroupActivity.start(getActivity());
    }

    private void loadUser() {
        // executeRequest runs on a Bolts background thread; continueWith hands the finished task
        // to handleUserResponse on the UI thread, where views may be touched.
        bolts.Task.callInBackground(() -> executeRequest()).continueWith(task -> handleUserResponse(task), bolts.Task.UI_THREAD_EXECUTOR);
    }

    final Response executeRequest() throws Exception {
        // Retrofit's execute blocks the calling thread, so this is only called from loadUser's
        // background task.
        return apiService.getCurrentUser().execute();
    }

    Object handleUserResponse(bolts.Task task) throws Exception {
        // A response that is not successful, or one with null data, leaves the screen and prefs as
        // they were.
        if (((Response) task.getResult()).isSuccessful()) {
            User user = (User) ((JsonResult) ((Response) task.getResult()).body()).getData();
            if (user != null) {
                // Order: the user is persisted first, then the views, grade and field are updated,
                // then analytics and the push alias are tied to the username.
                userPrefs.setLoggedInUser(user);
                setLoginState(user.getUsername(), true);
                updateGrade(user);
                this.user = user;
                com.umeng.analytics.MobclickAgent.onProfileSignIn(user.getUsername());
                JPushInterface.setAlias(DalvetiaHubApp.getInstance(), user.getUsername(), null);
            }
        }

        return null;
    }

    private void setLoginState(String nickname, boolean isLoggedIn) {
        int primaryColor;
        int secondColor;
        // When logged in, the name and the row labels share the content color; when logged out,
        // the prompt uses xb_primary and the rows use sub_content.
        mNickNameView.setText(nickname);
        if (isLoggedIn) {
            primaryColor = getResources().getColor(R.color.content);
            mNickNameView.setTextColor(primaryColor);
            secondColor = getResources().getColor(R.color.content);

        } else {
            primaryColor = getResources().getColor(R.color.xb_primary);
            mNickNameView.setTextColor(primaryColor);
            secondColor = getResources().getColor(R.color.sub_content);
        }
        mMyHistory.setTextColor(secondColor);
        mMySetting.setTextColor(secondColor);
        mBalance.setTextColor(secondColor);
        // Logged out, the name is the login prompt, so the service gets no user id.
        setChatUserId(isLoggedIn ? nickname : null);
        if (!isLoggedIn) {
            // When logged in, updateGrade decides whether the grade label is visible.
            mGradeTxt.setVisibility(View.GONE);
        }
    }

    private void setChatUserId(String username) {

        YSFUserInfo userInfo = new YSFUserInfo();
        // Null when logged out, as setLoginState passes it.
        userInfo.userId = username;

        Unicorn.setUserInfo(userInfo);

    }

    private void updateGrade(User user) {
        if (user != null) {
            tokenPrefs.setGrade(user.getGrade());
            // The grade label shows only for a negative grade: -1 shows it, 0 or 5 hide it; the
            // grade is stored in either case.
            if (user.getGrade() < 0) {
                mGradeTxt.setVisibility(View.VISIBLE);
            } else {
                mGradeTxt.setVisibility(View.GONE);
            }
        }
    }

    void updateUnreadCount(int count) {
        // Zero hides the badge; any other count, such as 3, is shown as "3".
        if (count == 0) {
            unReadView.setVisibility(View.GONE);
        } else {
            unReadView.setVisibility(View.VISIBLE);
            unReadView.setText(String.valueOf(count));
        }
    }

    @Override
    public void onDestroyView() {
        // Same listener instance as in onViewCreated, with false to unregister it before the views
        // it updates go.
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so any later use of them finds null.
        ButterKnife.unbind(this);
    }
}
