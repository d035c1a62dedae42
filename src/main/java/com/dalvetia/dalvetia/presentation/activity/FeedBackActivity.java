/*
 * Feedback screen with a toolbar and a button that passes the asset name ic_weixin_qr.jpg to
 * AssetCopier.copyAssetToGallery, using this activity as context; the back button acts like the
 * system back key.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.util.AssetCopier;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        ButterKnife.bind(this);

        setupToolbar();
    }

    @OnClick(R.id.save_wx_qr_btn)
    void onSaveBtnClick() {
        // Runs on each debounced tap, so repeated taps call the copier again.
        AssetCopier.copyAssetToGallery(this, "ic_weixin_qr.jpg");
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

}
