package com.dalvetia.dalvetia.presentation.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.util.AssetCopier;

/**
 * The test guide: how to join the test group, with the group's QR image saved to the gallery.
 */
public class TestGuideActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_guide);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.test_guide_save_btn)
    void onSaveClick() {
        // The file name must match a file bundled in assets.
        AssetCopier.copyAssetToGallery(this, "ic_weixin_qr.jpg");
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }
}
