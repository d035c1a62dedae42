/*
 * Two-step phone binding screen: the mobile-number panel and the verify-code panel share one spot,
 * and toggleStep slides one out and the other in. The bind button and the back image both call
 * toggleStep, while the verify-code button sends the typed number through the remote repository.
 * BindingStore joins the base class's subscriber list, so it is registered only while the screen
 * is resumed.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.store.BindingStore;
import com.facebook.drawee.view.SimpleDraweeView;

public class BindingActivity extends BaseActivity {

    @Bind(R.id.me_avatar)
    SimpleDraweeView mMyAvatar;
    @Bind(R.id.my_nick_name)
    TextView mMyNickName;
    @Bind(R.id.binding_mobile_container)
    LinearLayout mBindingMobileContainer;
    @Bind(R.id.binding_verify_code_container)
    LinearLayout mBindingVerifyCodeContainer;
    @Bind(R.id.btn_binding_mobile)
    Button mBtnBindingMobile;
    @Bind(R.id.btn_verify_code)
    Button mBtnVerifyCode;
    @Bind(R.id.binding_verify_edit)
    EditText mCodeEdit;
    @Bind(R.id.binding_mobile_edit)
    EditText mMobileEdit;

    /**
     * Milliseconds for both panel animations in toggleStep.
     */
    private static int ANIMATION_DURATION = 700;
    /**
     * Flipped at the start of each toggle, then read to choose animation targets.
     */
    private boolean isVerifyStep = false;

    private BindingStore bindingStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);

        ButterKnife.bind(this);
        // Places the verify panel at x 1500 and makes it invisible, so it starts off to the side
        // until the first toggle.
        mBindingVerifyCodeContainer.setX(1500);
        mBindingVerifyCodeContainer.setAlpha(0);
    }

    @OnClick(R.id.img_binding_back)
    void onBindingBackClick() {
        toggleStep();
    }

    @OnClick(R.id.btn_binding_mobile)
    void onBindingClick() {
        toggleStep();
    }

    @OnClick(R.id.btn_verify_code)
    void onVerifyCodeClick() {
        // The text is passed as typed, so an empty field reaches sendCode as an empty string.
        remoteRepository.sendCode(mMobileEdit.getText().toString());
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        // Added to subscribers so that BaseActivity registers it on every resume and unregisters it
        // on pause.
        bindingStore = BindingStore.getInstance(eventTracker);
        subscribers.add(bindingStore);
    }

    @com.squareup.otto.Subscribe
    public void onBindStateChange(BindingStore.BindingState state) {
    }

    private void toggleStep() {
        // Example: the first call sets isVerifyStep to true, so the verify panel animates to
        // translation 0 and alpha 1 while the mobile panel goes to -1500 and alpha 0. The next
        // call reverses both, sending the verify panel back to translation 1500 and the mobile
        // panel to 0 and alpha 1.
        isVerifyStep = !isVerifyStep;
        PropertyValuesHolder moveToRight = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, isVerifyStep ? 0 : 1500);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, isVerifyStep ? 1 : 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mBindingVerifyCodeContainer, moveToRight, alpha);
        animator.setDuration(ANIMATION_DURATION);
        // A tension of 0.8 lets each panel pass its target slightly before settling.
        animator.setInterpolator(new OvershootInterpolator(0.8f));
        animator.start();

        PropertyValuesHolder moveToLeft = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, isVerifyStep ? -1500 : 0);
        PropertyValuesHolder contentAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, isVerifyStep ? 0 : 1);
        ObjectAnimator contentAnimator = ObjectAnimator.ofPropertyValuesHolder(mBindingMobileContainer, moveToLeft, contentAlpha);
        contentAnimator.setDuration(ANIMATION_DURATION);
        contentAnimator.setInterpolator(new OvershootInterpolator(0.8f));
        contentAnimator.start();
    }
}
