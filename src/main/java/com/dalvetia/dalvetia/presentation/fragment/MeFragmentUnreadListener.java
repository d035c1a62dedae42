/*
 * Passes each change in the unread message count from the UnreadCountChangeListener callback to
 * MeFragment.updateUnreadCount unchanged; instances are made only through create().
 */
package com.dalvetia.dalvetia.presentation.fragment;

import com.qiyukf.unicorn.api.UnreadCountChangeListener;

final class MeFragmentUnreadListener implements UnreadCountChangeListener {
    private final MeFragment fragment;

    private MeFragmentUnreadListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public static UnreadCountChangeListener create(MeFragment meFragment) {
        return new MeFragmentUnreadListener(meFragment);
    }

    @Override
    public void onUnreadCountChange(int count) {
        this.fragment.updateUnreadCount(count);
    }
}
