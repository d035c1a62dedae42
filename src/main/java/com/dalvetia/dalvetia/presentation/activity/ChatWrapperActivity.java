/*
 * Opens the Unicorn customer-service chat for the current user, or explains why it cannot. The
 * screen has no layout of its own. It reads user and token prefs in onCreate, then either opens
 * the service activity and finishes at once, or shows a dialog whose dismissal finishes it.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.util.NetworkUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.Locale;

public class ChatWrapperActivity extends BaseActivity {

    public static final String KEY_SERVICE_ID = "key_meiqia_service_id";

    private UserPrefs userPrefs;
    private TokenPrefs tokenPrefs;

    public static void start(Context context, @android.support.annotation.Nullable String serviceId) {
        Intent intent = new Intent(context, ChatWrapperActivity.class);
        intent.putExtra(KEY_SERVICE_ID, serviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
        userPrefs = UserPrefs.get(DalvetiaHubApp.getInstance());

        openCustomerService();
    }

    private void openCustomerService() {
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Without a network the dialog says so; with one, the service itself is down. Closing
            // the dialog leaves this layoutless screen.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                builder.setMessage("网络状况不佳，请重试。");
            } else {
                builder.setMessage("客服暂时无法接通，请稍后再试。");
            }
            // The button passes a null listener, so it only closes the dialog, and the dismiss
            // listener then calls finish.
            builder.setPositiveButton("确定", null);
            builder.setOnDismissListener(dialog -> finish());
            builder.show();

        } else {
            // userId, both data entries and the consult source description all use getUserName.
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = userPrefs.getUserName();
            userInfo.data = String.format(Locale.CHINA,
                    "[{\"key\":\"mobile_phone\", \"value\":%s}, {\"key\":\"real_name\", \"value\":%s}]",
                    userPrefs.getUserName(), userPrefs.getUserName());
            Unicorn.setUserInfo(userInfo);
            Unicorn.openServiceActivity(this, "客服", new ConsultSource("http://www.sample.example", "来自android应用", "手机号" + userPrefs.getUserName()));
            // Finishing removes this blank wrapper, so leaving the chat does not return to an
            // empty screen.
            finish();
        }
    }

}
