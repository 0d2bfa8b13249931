/*
 * Flips SettingsFragment's switchOn flag on each click, stores the new state as 1 or 0 under
 * "name" in the private "auto" preferences, and swaps the switch image to match.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ads.DrawableIds;
import ads.SettingsFragment;

/**
 * Index 3: the settings switch, stored as "name" in the "auto" preferences.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object view;

    /**
     * The index argument is not kept; every click runs the same toggle.
     */
    public SwitchClickListener(Object owner, Object view, int index) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment fragment = (SettingsFragment) owner;
        ImageView switchImage = (ImageView) view;
        fragment.switchOn = !fragment.switchOn;
        fragment.requireContext().getSharedPreferences("auto", Context.MODE_PRIVATE).edit()
                .putInt("name", fragment.switchOn ? 1 : 0).apply();
        switchImage.setBackgroundResource(fragment.switchOn ? DrawableIds.switch_on : DrawableIds.switch_off);
    }
}
