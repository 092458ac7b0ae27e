/*
 * Stand-in for gyf's ImmersionBar ImmersionFragment (com.gyf.barlibrary, not served here): a
 * support Fragment that asks its subclass, through b() (the library's immersion-init hook, under
 * its obfuscated name), to style the status bar whenever it shows to the user.
 */
package com.gyf.barlibrary;

import android.support.v4.app.Fragment;

public abstract class ImmersionFragment extends Fragment {

    /** Styles the status bar for this fragment (ImmersionBar's immersionInit). */
    protected abstract void b();

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            b();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            b();
        }
    }
}
