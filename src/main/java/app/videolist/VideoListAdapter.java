/*
 * Binds a RecyclerView to either folders or videos, with mode choosing layout, holder type and
 * click handling in every callback. onCreateViewHolder makes the holder and fills its fields,
 * onBindViewHolder casts the holder back to that type and reads the item at the same position, and
 * the click listeners it attaches read items and host again at click time. Numeric fields of a
 * VideoBean are strings parsed while binding. setItems replaces the list as a whole and refreshes
 * every row.
 */
package app.videolist;

import ads.DrawableIds;
import ads.LayoutIds;
import ads.ViewIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bramenex.video.videoplayer.model.VideoBean;

import folder.FolderBean;

import util.MediaFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for four row layouts, picked by mode: 0 folders, 1 history with date headers, 2 the
 * LanVideoViewHolder layout, and any other value the item_video_por layout. mode is fixed
 * at construction, so items must match it: FolderBean for mode 0 and VideoBean for all others.
 */
public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's life; every callback switches on it, and modes other than 0, 1 and 2
     * all take the default branch.
     */
    public final int mode;
    /**
     * Typed as List, yet all modes but 0 cast it to ArrayList when reading, as does getItems in
     * every mode, so another List type makes them throw ClassCastException.
     */
    public List items;
    /**
     * Used only for Glide requests and the content resolver.
     */
    public final Context context;
    /**
     * Click target. Its required type depends on mode: VideoItemListener for 0,
     * HistoryActionListener for 1, VideoActionListener for 2. Other modes hand it to
     * MoreClickListener, which also takes a VideoItemCallback.
     */
    public Object host;

    public VideoListAdapter(Context context, ArrayList itemsList, int mode) {
        this.mode = mode;
        this.context = context;
        // Keeps the caller's list itself, so later changes to it show up after the next notify
        // call.
        this.items = itemsList;
    }

    /**
     * Each branch returns the same field; mode makes no difference here.
     */
    public final ArrayList getItems() {
        switch (this.mode) {
            case 1:  return (ArrayList) this.items;
            case 2:  return (ArrayList) this.items;
            default: return (ArrayList) this.items;
        }
    }

    /**
     * Queries MediaStore for the video's thumbnail on the calling thread, which during binding is
     * the thread running onBindViewHolder; all branches use the same options, a 32-bit ARGB_8888
     * bitmap with dithering off.
     */
    public final Bitmap loadThumbnail(int videoId) {
        switch (this.mode) {
            case 1: {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, 3, options);
            }
            case 2: {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, 3, options);
            }
            default: {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, 3, options);
            }
        }
    }

    /**
     * Swaps in the new list and redraws every row, whatever the mode; a null list makes the next
     * getItemCount throw.
     */
    public final void setItems(ArrayList newItems) {
        switch (this.mode) {
            case 1:
                this.items = newItems;
                this.notifyDataSetChanged();
                return;
            case 2:
                this.items = newItems;
                this.notifyDataSetChanged();
                return;
            default:
                this.items = newItems;
                this.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:  return this.items.size();
            // In mode 1 the count includes the date headers, since they are entries of the same
            // list.
            case 1:  return ((ArrayList) this.items).size();
            case 2:  return ((ArrayList) this.items).size();
            default: return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            // RecyclerView's default returns 0, so modes other than 1 use a single view type.
            case 0: return super.getItemViewType(position);
            case 1:
                // Entries without an id are date headers
                String name = ((VideoBean) ((ArrayList) this.items).get(position)).id;
                // Example: id "42" gives type 1, a HistoryVideoViewHolder; id null or "" gives
                // type 0, a TimeViewHolder, since TextUtils.isEmpty is true for both.
                return (!TextUtils.isEmpty(name)) ? 1 : 0;
            default: return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder cast in each branch must match the class onCreateViewHolder built for the
        // same mode and view type, or binding throws ClassCastException.
        switch (this.mode) {
            case 0: {
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                // Both texts come from fields of the FolderBean; a null string shows as an empty
                // view.
                folderViewHolder.title.setText(((FolderBean) this.items.get(position)).name);
                String details = ((FolderBean) this.items.get(position)).details;
                folderViewHolder.count.setText(details);
                // Action 2 reaches ItemActionClickListener's default branch, which opens the
                // folder.
                folderViewHolder.container.setOnClickListener(new ItemActionClickListener(this, position, 2));
                return;
            }
            case 1: {
                // The holder class, chosen from the id through getItemViewType, decides the row
                // kind; a header's time and a video's duration and size must be decimal long
                // strings and its id an int string, or parsing throws NumberFormatException.
                if (viewHolder instanceof TimeViewHolder) {
                    ((TimeViewHolder) viewHolder).timeText.setText(MediaFormat.formatDate(Long.parseLong(((VideoBean) ((ArrayList) this.items).get(position)).time)));
                } else if (viewHolder instanceof HistoryVideoViewHolder) {
                    ((RequestBuilder) Glide.with(context).asBitmap().load(loadThumbnail(Integer.parseInt(((VideoBean) ((ArrayList) this.items).get(position)).id))).apply(new RequestOptions()).error(DrawableIds.ic_launcher)).into(((HistoryVideoViewHolder) viewHolder).thumbnail);
                    ((HistoryVideoViewHolder) viewHolder).duration.setText(MediaFormat.formatDuration(Long.parseLong(((VideoBean) ((ArrayList) this.items).get(position)).duration)));
                    ((HistoryVideoViewHolder) viewHolder).name.setText(((VideoBean) ((ArrayList) this.items).get(position)).name);
                    ((HistoryVideoViewHolder) viewHolder).size.setText(MediaFormat.formatSize(Long.parseLong(((VideoBean) ((ArrayList) this.items).get(position)).size)));
                    ((HistoryVideoViewHolder) viewHolder).moreButton.setOnClickListener(new ItemActionClickListener(this, position, 0));
                    ((HistoryVideoViewHolder) viewHolder).container.setOnClickListener(new ItemActionClickListener(this, position, 1));
                }
                return;
            }
            // The bitmap is loaded before Glide sees it. Glide shows ic_launcher when that bitmap
            // is null or fails to load. The portrait modes bind the same fields from their layout.
            case 2:
            // The LanVideoViewHolder cast holds for mode 2 and every other mode because
            // onCreateViewHolder builds that class in both branches; the more button gets
            // MoreClickListener action 0 and the row gets action 1.
            default: {
                ((RequestBuilder) Glide.with(context).asBitmap().load(loadThumbnail(Integer.parseInt(((VideoBean) ((ArrayList) this.items).get(position)).id))).apply(new RequestOptions()).error(DrawableIds.ic_launcher)).into(((LanVideoViewHolder) viewHolder).thumbnail);
                ((LanVideoViewHolder) viewHolder).duration.setText(MediaFormat.formatDuration(Long.parseLong(((VideoBean) ((ArrayList) this.items).get(position)).duration)));
                ((LanVideoViewHolder) viewHolder).name.setText(((VideoBean) ((ArrayList) this.items).get(position)).name);
                ((LanVideoViewHolder) viewHolder).size.setText(MediaFormat.formatSize(Long.parseLong(((VideoBean) ((ArrayList) this.items).get(position)).size)));
                ((LanVideoViewHolder) viewHolder).moreButton.setOnClickListener(new MoreClickListener(this, position, 0));
                ((LanVideoViewHolder) viewHolder).container.setOnClickListener(new MoreClickListener(this, position, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates its layout and fills every view field before returning, so a bound
        // holder has null fields only where its layout lacks an id.
        switch (this.mode) {
            case 0: {
                // inflate gets parent so the layout params come from it, with attachToRoot false
                // because RecyclerView attaches the row itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_folder, parent, false);
                FolderViewHolder folderViewHolder = new FolderViewHolder(itemView);
                folderViewHolder.title = (TextView) itemView.findViewById(ViewIds.item_folder_tv1);
                folderViewHolder.count = (TextView) itemView.findViewById(ViewIds.item_folder_tv2);
                folderViewHolder.container = (LinearLayout) itemView.findViewById(ViewIds.item_folder_ly);
                return folderViewHolder;
            }
            case 1: {
                RecyclerView.ViewHolder holder;
                // viewType comes from getItemViewType: 0 for a date header, any other value for a
                // video row.
                if (viewType == 0) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_his_time, parent, false);
                    TimeViewHolder timeViewHolder = new TimeViewHolder(itemView);
                    holder = timeViewHolder;
                    timeViewHolder.timeText = (TextView) itemView.findViewById(ViewIds.item_his_time_tv);
                } else {
                    // item_his is searched with item_video_por ids, so it must contain views with
                    // those ids for the fields to be non-null.
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_his, parent, false);
                    HistoryVideoViewHolder historyVideoViewHolder = new HistoryVideoViewHolder(itemView);
                    holder = historyVideoViewHolder;
                    historyVideoViewHolder.duration = (TextView) itemView.findViewById(ViewIds.item_video_por_dur);
                    historyVideoViewHolder.name = (TextView) itemView.findViewById(ViewIds.item_video_por_name);
                    historyVideoViewHolder.size = (TextView) itemView.findViewById(ViewIds.item_video_por_size);
                    historyVideoViewHolder.thumbnail = (ImageView) itemView.findViewById(ViewIds.item_video_por_img);
                    historyVideoViewHolder.moreButton = (ImageView) itemView.findViewById(ViewIds.item_video_por_more);
                    historyVideoViewHolder.container = (LinearLayout) itemView.findViewById(ViewIds.item_video_por_ly);
                }
                return holder;
            }
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_video_lan, parent, false);
                LanVideoViewHolder lanVideoViewHolder = new LanVideoViewHolder(itemView);
                lanVideoViewHolder.duration = (TextView) itemView.findViewById(ViewIds.item_video_lan_dur);
                lanVideoViewHolder.name = (TextView) itemView.findViewById(ViewIds.item_video_lan_name);
                lanVideoViewHolder.size = (TextView) itemView.findViewById(ViewIds.item_video_lan_size);
                lanVideoViewHolder.thumbnail = (ImageView) itemView.findViewById(ViewIds.item_video_lan_img);
                lanVideoViewHolder.moreButton = (ImageView) itemView.findViewById(ViewIds.item_video_lan_more);
                lanVideoViewHolder.container = (LinearLayout) itemView.findViewById(ViewIds.item_video_lan_ly);
                return lanVideoViewHolder;
            }
            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_video_por, parent, false);
                // The default branch reuses LanVideoViewHolder with the item_video_por layout, so
                // both video modes bind through the same code.
                LanVideoViewHolder portraitVideoViewHolder = new LanVideoViewHolder(itemView);
                portraitVideoViewHolder.duration = (TextView) itemView.findViewById(ViewIds.item_video_por_dur);
                portraitVideoViewHolder.name = (TextView) itemView.findViewById(ViewIds.item_video_por_name);
                portraitVideoViewHolder.size = (TextView) itemView.findViewById(ViewIds.item_video_por_size);
                portraitVideoViewHolder.thumbnail = (ImageView) itemView.findViewById(ViewIds.item_video_por_img);
                portraitVideoViewHolder.moreButton = (ImageView) itemView.findViewById(ViewIds.item_video_por_more);
                portraitVideoViewHolder.container = (LinearLayout) itemView.findViewById(ViewIds.item_video_por_ly);
                return portraitVideoViewHolder;
            }
        }
    }
}
