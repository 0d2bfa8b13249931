/*
 * Click handler for FeedActivity whose behaviour is picked by a mode fixed at construction. Mode 0
 * just closes the screen without any message. Any other mode first shows a short thank-you toast
 * and then closes the screen.
 */
package ads;

import android.view.View;
import android.widget.Toast;

import com.bramenex.video.videoplayer.FeedActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedActivity activity;

    public FeedbackClickListener(FeedActivity feedActivity, int mode) {
        this.mode = mode;
        this.activity = feedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedActivity feedActivity = this.activity;
        switch (this.mode) {
            case 0:
                feedActivity.finish();
                return;
            default:
                Toast.makeText(feedActivity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
                feedActivity.finish();
                return;
        }
    }
}
