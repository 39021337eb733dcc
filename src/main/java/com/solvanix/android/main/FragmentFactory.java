/*
 * Maps an integer id to a new fragment: 1 gives HomeListFragment, 2 gives GztFragment and 3 gives
 * MyFragment, each made by its newInstance factory. The one-argument createById returns null for
 * any other id. The two-argument form builds the same fragment and then hands it the bundle
 * through setArguments.
 */
package com.solvanix.android.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvanix.android.my.mine.MyFragment;
import com.solvanix.workbench.gzt.ui.GztFragment;
import com.solvanix.workbench.home.HomeListFragment;

public class FragmentFactory {

    /**
     * Both switch statements match on these values, so adding a screen needs a new constant here
     * and a case in each method.
     */
    public static final int HOME_FRAGMENT = 1;
    public static final int WORKBENCH_FRAGMENT = 2;
    public static final int MY_FRAGMENT = 3;

    public static Fragment createById(int id) {
        Fragment fragment = null;
        switch (id) {
            case FragmentFactory.HOME_FRAGMENT:
                fragment = HomeListFragment.newInstance();
                break;
            case FragmentFactory.WORKBENCH_FRAGMENT:
                fragment = GztFragment.newInstance();
                break;
            case FragmentFactory.MY_FRAGMENT:
                fragment = MyFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }

    public static Fragment createById(int id, Bundle bundle) {
        Fragment fragment = null;
        switch (id) {
            case FragmentFactory.HOME_FRAGMENT:
                fragment = HomeListFragment.newInstance();
                break;
            case FragmentFactory.WORKBENCH_FRAGMENT:
                fragment = GztFragment.newInstance();
                break;
            case FragmentFactory.MY_FRAGMENT:
                fragment = MyFragment.newInstance();
                break;
            default:
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
