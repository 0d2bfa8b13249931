package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.W_2;

public final class l_2 extends Fragment {

    public W_2 a;

    /**
     * The platform needs this public no-argument constructor to re-create the fragment after a
     * configuration change or process restart.
     */
    public l_2() {}

    public l_2(int i) {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (a != null) {
            getResources().getConfiguration();
            a.a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a != null) {
            a.d();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing a after c() keeps later callbacks from reaching it, so c() runs at most once
        // per assignment.
        super.onDestroyView();
        if (a != null) {
            a.c();
            a = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (a != null) {
            a.b();
        }
    }

}
