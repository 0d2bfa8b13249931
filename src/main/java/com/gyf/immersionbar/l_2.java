/*
 * Passes the lifecycle of a platform android.app.Fragment on to the ImmersionDelegate in a:
 * activity creation with the current resource configuration, resume, configuration changes and
 * view destruction. Each callback does nothing while a is null. The int constructor ignores its
 * argument and behaves like the no-argument one.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

public final class l_2 extends Fragment {

    public ImmersionDelegate a;

    public l_2() {}

    public l_2(int i) {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (a != null) {
            a.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a != null) {
            a.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing a after onDestroy() keeps later callbacks from reaching it, so it runs at most once
        // per assignment.
        super.onDestroyView();
        if (a != null) {
            a.onDestroy();
            a = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (a != null) {
            a.onConfigurationChanged(newConfig);
        }
    }

}
