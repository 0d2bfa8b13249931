/*
 * Shows a five-star rating prompt in a popup and routes the user by the chosen score. The
 * constructor wires all five stars plus close and rate to the one onClick, which either records a
 * score through setRating or acts on close or rate. rating starts at 0, so rate does nothing until
 * a star has been tapped. A rate tap stores feedback_is_show in the ad manager's preferences,
 * opens the store page for four or five stars or the feedback screen for one to three, then
 * dismisses.
 */
package popup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramenex.video.videoplayer.FeedActivity;

import adcallback.AdStateCallback;
import ads.BaseActivity;
import ads.DrawableIds;
import ads.LayoutIds;
import ads.StringIds;
import ads.ThemeIds;
import ads.ViewIds;

/**
 * The rating prompt over layout_start_popupwindow: a star tap sets the face, title and subtitle;
 * rate sends four or five stars to the store page and fewer to the feedback screen, and marks
 * feedback_is_show; close only dismisses it.
 */
public final class FeedbackPopup extends PopupWindow implements View.OnClickListener {
    public final BaseActivity activity;
    public final ImageView[] stars = new ImageView[5];
    public final ImageView faceImage;
    public final TextView titleText;
    public final TextView subTitleText;
    public int rating = 0;

    public FeedbackPopup(BaseActivity activity, AdStateCallback callback) {
        super(activity.getLayoutInflater().inflate(LayoutIds.layout_start_popupwindow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        View view = getContentView();
        // Stars are stored in the order of starIds, so stars[i] stands for a score of i + 1.
        int[] starIds = {ViewIds.iv_star1, ViewIds.iv_star2, ViewIds.iv_star3, ViewIds.iv_star4, ViewIds.iv_star5};
        for (int i = 0; i < 5; i++) {
            stars[i] = view.findViewById(starIds[i]);
            stars[i].setOnClickListener(this);
        }
        faceImage = view.findViewById(ViewIds.iv_bq);
        titleText = view.findViewById(ViewIds.tv_star_title);
        subTitleText = view.findViewById(ViewIds.tv_star_subTitle);
        view.findViewById(ViewIds.iv_close).setOnClickListener(this);
        view.findViewById(ViewIds.rate).setOnClickListener(this);
        setAnimationStyle(ThemeIds.pw_bottom_anim_style);
    }

    public final void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < 5; i++) {
            // Stars below the score are lit: a score of 3 selects stars[0] to stars[2] and
            // unselects stars[3] and stars[4].
            stars[i].setBackgroundResource(i < rating ? DrawableIds.ic_star_select : DrawableIds.ic_star_unselect);
        }
        int[] faces = {DrawableIds.ic_rate1, DrawableIds.ic_rate2, DrawableIds.ic_rate3, DrawableIds.ic_rate4, DrawableIds.ic_rate5};
        // faces is indexed from zero, so a score of 1 picks ic_rate1 and a score of 5 picks
        // ic_rate5.
        faceImage.setBackgroundResource(faces[rating - 1]);
        // Scores of one to three share the star3 texts; four and five share the star4 texts.
        titleText.setText(rating <= 3 ? StringIds.star3_title : StringIds.star4_title);
        subTitleText.setText(rating <= 3 ? StringIds.star3_sub : StringIds.star4_sub);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Star clicks are matched first and return at once, so a star tap never reaches the close
        // or rate branches.
        for (int i = 0; i < 5; i++) {
            if (id == stars[i].getId()) {
                setRating(i + 1);
                return;
            }
        }
        if (id == ViewIds.iv_close) {
            dismiss();
        } else if (id == ViewIds.rate && rating > 0) {
            activity.adManager.prefs.edit().putBoolean("feedback_is_show", true).apply();
            // Four or five stars go to the store page built from this package's name; anything
            // lower opens FeedActivity.
            if (rating >= 4) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } else {
                activity.startActivity(new Intent(activity, FeedActivity.class));
            }
            dismiss();
        }
    }
}
