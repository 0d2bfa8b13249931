package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

/**
 * All four maps are plain HashMaps emptied from a Handler bound to the main looper, so every
 * access to them must stay on the main thread.
 */
public final class n_2 implements Handler.Callback {
    public final String a = ImmersionBar.class.getName() + ".";
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public final HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final Handler b = new Handler(Looper.getMainLooper(), this);


    // Removes the pending entry keyed by the message object from the map chosen by msg.what.
    @Override
    public boolean handleMessage(Message msg) {
        Object key;
        // Each what code pairs with one map and one key type: 1 is FragmentManager in c, 2 is androidx's
        // in d, 3 and 4 are String in f and g. A wrong obj type throws ClassCastException, and an
        // absent key is ignored.
        switch (msg.what) {
            case 1:
                key = (FragmentManager) msg.obj;
                this.c.remove(key);
                break;
            case 2:
                key = (androidx.fragment.app.FragmentManager) msg.obj;
                this.d.remove(key);
                break;
            case 3:
                key = (String) msg.obj;
                this.f.remove(key);
                break;
            case 4:
                key = (String) msg.obj;
                this.g.remove(key);
                break;
            default:
                return false;
        }
        return true;
    }
}
