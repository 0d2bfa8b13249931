/*
 * Passes androidx Fragment lifecycle events to the ImmersionDelegate in a, as l_2 does for
 * android.app.Fragment: activity creation with the current resource configuration, resume,
 * configuration changes and view destruction. Nothing in this class assigns a, so every callback
 * does nothing until outside code sets it.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class o_2 extends Fragment {

    public ImmersionDelegate a;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (a != null) {
            a.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (a != null) {
            // Cleared after onDestroy() so that a later onResume or configuration change never reaches a.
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

    @Override
    public void onResume() {
        super.onResume();
        if (a != null) {
            a.onResume();
        }
    }

}
