/*
 * Full-screen view of one notification. start packs a NotModel into the intent. onCreate binds the
 * views, reads the model back as a Parcelable extra and fills the title, time and content text.
 * The toolbar back button behaves like the system back key.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.presentation.activity.BaseActivity;

public class NotDetailActivity  extends BaseActivity{
      private NotModel notModel;

    /**
     * start writes the model under this key and onCreate reads it back, so both sides must use
     * this constant.
     */
    public static final String EXTRA_KEY_NOTMODEL = "extra_key_notmodel";

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.notification_title)
    TextView mNotificationTitle;
    @Bind(R.id.notification_time)
    TextView mNotificationTime;
    @Bind(R.id.notification_content)
    TextView mNotificationContent;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    public static void start(Context context, NotModel notModel) {
        Intent starter = new Intent(context, NotDetailActivity.class);
        starter.putExtra(EXTRA_KEY_NOTMODEL, notModel);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must precede showNotification, which writes into those views.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            notModel = getIntent().getParcelableExtra(EXTRA_KEY_NOTMODEL);
        }
        // When the intent carries no model, the text views keep their layout defaults and nothing
        // is dereferenced.
        if (notModel!=null) {
            showNotification();
        }
        setupToolbar("");
    }
    private void showNotification() {
        mNotificationTime.setText(notModel.getFormattedTime());
        // The content line shows the model's extra field as plain text.
        mNotificationContent.setText(notModel.getExtra());
        mNotificationTitle.setText(notModel.getMessage());
    }
    private void setupToolbar(String activityTitle) {
        setSupportActionBar(mToolbar);

    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }
}
