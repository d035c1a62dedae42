/*
 * Shows a splash screen that plays an animated drawable and moves on after three seconds. onCreate
 * binds the view and builds a res URI whose path is the drawable's resource id, which Fresco loads
 * as a local resource. A controller with autoplay starts the animation once it is loaded.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    @Bind(R.id.gif_img)
    SimpleDraweeView mGifImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(
                R.drawable.bg_guide_img)).build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().
                setUri(uri).setAutoPlayAnimations(true).build();
        mGifImg.setController(controller);

        // The Rx timer emits once after three seconds on a background scheduler and passes that
        // emission to SplashFinishSubscriber, which receives this activity.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .subscribe(new SplashFinishSubscriber(this));
    }
}
