/*
 * One instance is made per settings row, and the index given at construction chooses the action.
 * Index 0 does nothing, 1 opens FeedActivity, and any other index opens a fixed web address in an
 * external viewer.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramenex.video.videoplayer.FeedActivity;

/**
 * Click handler for the rows of the settings screen.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment owner;
    public final int index;

    public SettingsClickListener(SettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // SettingsFragment passes 0, 1 and 2 for its first, second and third rows.
        switch (index) {
            case 0:
                break;
            case 1:
                Intent intent = new Intent(owner.getActivity(), FeedActivity.class);
                owner.startActivity(intent);
                break;
            // The default branch covers index 2 and any other unexpected index.
            default:
                String url = "https://legal.example/";
                Uri uri = Uri.parse(url);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                owner.startActivity(intent1);
                break;
        }
    }
}
