/*
 * Builds the settings screen. It inflates the layout, gives each of the three rows its own click
 * listener carrying a row index, and shows the switch image from a saved preference. An int under
 * "name" in the "auto" preferences file means on when it is non-zero. That result is kept in
 * switchOn, and the switch's click handler is given this fragment and the image.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * The type Setting fragment.
 */
public class SettingsFragment extends Fragment {

    /**
     * This holds the preference state read when the view is created. It is public so code that is
     * handed this fragment can read or change it.
     */
    public boolean switchOn = false;

    public LinearLayout row1;
    public LinearLayout row2;
    public LinearLayout row3;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.frag_setting, container, false);
        row1 = root.findViewById(ViewIds.set_ly1);
        row2 = root.findViewById(ViewIds.set_ly2);
        row3 = root.findViewById(ViewIds.set_ly3);
        row1.setOnClickListener(new SettingsClickListener(this, 0));
        row2.setOnClickListener(new SettingsClickListener(this, 1));
        row3.setOnClickListener(new SettingsClickListener(this, 2));
        Context context = getContext();
        boolean enabled = false;
        // Any failure reading the preference leaves the switch off. A null context is one such
        // failure, since its exception is caught here.
        try {
            SharedPreferences preferences = context.getSharedPreferences("auto", Context.MODE_PRIVATE);
            int neg = preferences.getInt("name", 0);
            enabled = neg != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switchOn = enabled;
        ImageView switchImage = root.findViewById(ViewIds.set_sw);
        switchImage.setOnClickListener(new androidx.appcompat.widget.SwitchClickListener(this, switchImage, 3));
        // The image only reflects switchOn as read above. Any later change depends on the switch's
        // click handler.
        switchImage.setBackgroundResource(switchOn
                ? DrawableIds.switch_on
                : DrawableIds.switch_off);
        return root;
    }
}
