/*
 * Shows a game's order summary and lets the user pick between a non-auth and an auth SKU before
 * going on to payment. start puts the GameBean in the intent, and onCreate binds the views, reads
 * the game back and runs loadGame. loadGame picks unAuthSku and authSku from the SKU list, sets
 * the starting radio choice and row visibility, and fills in the game details. After that, the
 * radio listener switches selectedSku between those two SKUs and refreshes the fee. The right
 * toolbar button passes selectedSku's id and the game name to CalcPayActivity.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.GameSku;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.presentation.widget.RadioGroupPlus;
import com.dalvetia.dalvetia.util.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import rx.Subscription;

import java.util.List;
import java.util.Locale;

public class OrderConfirmActivity extends BaseActivity {

    private static final String GAME_EXTRA = "game";

    /**
     * The GameBean goes in as a Parcelable extra under GAME_EXTRA, the same key onCreate reads it
     * back with.
     */
    public static void start(Context context, GameBean game) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(GAME_EXTRA, game);
        context.startActivity(intent);
    }

    @Bind(R.id.txt_unauthor)
    TextView mTxtUnauthentation;
    @Bind(R.id.txt_author)
    TextView mTxtAuthentation;

    @Bind(R.id.order_confirm_game_img)
    SimpleDraweeView mOrderConfirmGameImg;
    @Bind(R.id.order_confirm_game_name)
    TextView mOrderConfirmGameName;
    @Bind(R.id.order_confirm_game_region)
    TextView mOrderConfirmGameRegion;
    @Bind(R.id.order_confirm_game_language)
    TextView mOrderConfirmGameLanguage;
    @Bind(R.id.order_confirm_fee_txt)
    TextView mOrderConfirmFeeTxt;

    @Bind(R.id.author_ly)
    RelativeLayout mAuthentationLy;
    @Bind(R.id.unauthor_ly)
    RelativeLayout mUnAuthLy;
    @Bind(R.id.author_divider)
    View mAuthentationDivider;

    @Bind(R.id.rb_unauthentation)
    RadioButton mUnAuthRb;
    @Bind(R.id.rb_authon)
    RadioButton mAuthorRb;

    @Bind(R.id.radio_group_plus)
    RadioGroupPlus mRbGroup;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private ApiService apiService;
    private TokenPrefs tokenPrefs;
    private GameBean game;
    private List<GameSku> skus;
    /**
     * Set only during loadGame's scan and never cleared.
     */
    private boolean hasAuthSku;
    private GameSku unAuthSku;
    private GameSku authSku;
    /**
     * The SKU whose price is shown and whose id goes to payment. It stays null until loadGame
     * finds a usable SKU, and both updatePrice and goToPay do nothing while it is null.
     */
    private GameSku selectedSku;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_confirm);
        // Binding must come before loadGame, which writes to the bound views.
        ButterKnife.bind(this);

        // Null when the extra is missing, in which case loadGame leaves the screen as the layout
        // defines it.
        game = getIntent().getParcelableExtra(GAME_EXTRA);
        DalvetiaHubApp app = (DalvetiaHubApp) getApplication();
        apiService = app.getApiService();
        tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
        loadGame();
        setupToolbar();
    }

    private void loadGame() {
        if (game != null) {
            skus = game.getGameSkus();
            if (null != skus && skus.size() != 0) {
                // The scan stops at the first auth SKU once a non-auth SKU has been seen, and each
                // non-auth SKU before it overwrites unAuthSku. For [A non-auth, B non-auth, C auth,
                // D non-auth], unAuthSku is B, authSku is C, and D is never looked at. For [C auth,
                // D non-auth], unAuthSku is D.
                for (int i = 0; i < skus.size(); i++) {
                    GameSku sku = skus.get(i);
                    if (sku.isAuth()) {
                        hasAuthSku = true;
                        authSku = sku;
                        if (unAuthSku != null) break;
                    } else {
                        unAuthSku = sku;
                        selectedSku = unAuthSku;
                    }
                }
            }

            // A list holding a single auth SKU hides the non-auth row and divider and selects
            // authSku. Any other list with an auth SKU shows both rows with the non-auth radio
            // checked. With no auth SKU, the non-auth radio is checked and the auth row keeps its
            // layout visibility.
            if (hasAuthSku) {
                mAuthentationDivider.setVisibility(View.VISIBLE);
                mAuthentationLy.setVisibility(View.VISIBLE);
                if (skus.size() == 1) {
                    mUnAuthLy.setVisibility(View.GONE);
                    mAuthentationDivider.setVisibility(View.GONE);
                    mAuthorRb.setChecked(true);
                    selectedSku = authSku;
                } else {
                    mUnAuthRb.setChecked(true);
                }
            } else {
                mUnAuthRb.setChecked(true);
            }

            // Registered after the starting setChecked calls, so the starting choice does not pass
            // through onRadioChecked. The updatePrice call at the end of loadGame shows the
            // starting price instead, and the label colors keep their layout values until the
            // first change.
            mRbGroup.setOnCheckedChangeListener(this::onRadioChecked);

            mOrderConfirmGameImg.setImageURI(UriUtils.toUri(game.getCover()));
            mOrderConfirmGameName.setText(game.getName());
            // The region label is a fixed string, not read from the game.
            mOrderConfirmGameRegion.setText("港版");
            mOrderConfirmGameLanguage.setText(game.getLanguage());

            updatePrice();
        }
    }

    /**
     * Every checked id other than rb_unauthentation is treated as the auth choice.
     */
    private void onRadioChecked(RadioGroupPlus group, int checkedId) {
        Log.i("RadioGroupPlus", "onCheckedChanged:");

        // Both labels are reset first, so only the checked option's label ends up in the highlight
        // color.
        resetTextColors();

        if (checkedId == R.id.rb_unauthentation) {
            mTxtUnauthentation.setTextColor(getResources().getColor(R.color.xb_primary));
            selectedSku = unAuthSku;
        } else {
            mTxtAuthentation.setTextColor(getResources().getColor(R.color.xb_primary));
            selectedSku = authSku;
        }

        updatePrice();
    }

    /**
     * "%.0f" rounds the price to whole units, half up, so 29.5 shows as "30元" and 29.4 as "29元".
     * Locale.US keeps the digit format the same whatever the device language.
     */
    private void updatePrice() {
        if (game != null && selectedSku != null) {
            mOrderConfirmFeeTxt.setText(
                    String.format(Locale.US, "%.0f元", selectedSku.getPrice()));
        }
    }

    private void resetTextColors() {
        mTxtUnauthentation.setTextColor(getResources().getColor(R.color.sub_content));
        mTxtAuthentation.setTextColor(getResources().getColor(R.color.sub_content));
    }

    /**
     * Only the selected SKU's id and the game name are passed on; the price shown here is not.
     */
    private void goToPay() {
        if (game != null && selectedSku != null) {
            CalcPayActivity.start(this, selectedSku.getSkuId(), game.getName());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.toolbar_right_btn)
    void onRendBtnClick() {
        // The skus check keeps a game with no SKUs from reaching goToPay, which also requires a
        // selected SKU.
        if (game == null || skus == null || skus.size() == 0){
            return;
        }
        goToPay();
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }
}
