/*
 * Walks one launch from the manifest's launcher intent. Home starts and sends the splash, which is
 * run until it finishes while the home list fills to 20 items. Recreating the controller then
 * checks that no second splash is started and that back must be pressed twice to finish.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.presentation.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the launcher starts Home with its pages and bar, the splash, and the double back. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsHomeWithSplashAndExitsOnSecondBack() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        HomeActivity home = controller.get();

        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // The splash finishes by itself; the test only waits for it.
        waitUntil(splashActivity::isFinishing);

        waitUntil(() -> home.findViewById(R.id.recycler_view) != null
                && ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter() != null
                && ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 20);

        // Recreated (a rotation), Home shows no second splash.
        HomeActivity recreated = controller.recreate().get();
        // Null means the recreation started no activity, the splash included.
        assertNull(shadowOf(app()).getNextStartedActivity());

        recreated.onBackPressed();
        // The first back only shows the hint toast and keeps Home open; the second finishes it.
        assertEquals("再按返回键一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!recreated.isFinishing());
        recreated.onBackPressed();
        assertTrue(recreated.isFinishing());
    }
}
