/*
 * Lists the videos of one folder, passed in as a serialized "bean" intent extra, in a portrait and
 * a landscape RecyclerView, and heads the screen with the folder name, the video count and the
 * total size. The sort, more, rename and detail popups are views inside this layout that appear
 * and disappear by visibility. Their clicks and radio changes go to small listener objects that
 * each get this activity and a code. onBackPressed closes the first open popup before it leaves
 * for MainActivity. initListeners shows ads, and onDestroy detaches the banner.
 */
package com.bramenex.video.videoplayer;

import adhandlers.AdEventHandler;

import util.MediaFormat;

import ads.BaseActivity;
import ads.ColorResources;
import ads.DrawableIds;
import ads.FolderClickListener;
import ads.FolderSortListener;
import ads.LayoutIds;
import ads.SortCheckedListener;
import ads.FolderVideoItemListener;
import ads.ViewIds;

import app.videolist.VideoListAdapter;

import app.ads.AdConfig;

import folder.FolderBean;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.ArrayList;

public class FolderListActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 0 pairs with the portrait list and the ic_video5 icon, 1 with the landscape list and
	 * ic_video6; only the switch branch of onClick changes it.
	 */
	public int viewMode = 0;
	public RecyclerView portraitRecyclerView;
	public RecyclerView landscapeRecyclerView;
	public VideoListAdapter portraitAdapter;
	public VideoListAdapter landscapeAdapter;
	public RelativeLayout morePopup;
	public TextView moreName;
	public RelativeLayout renameLayout;
	public EditText renameEditText;
	public ImageView backButton;
	public TextView nameText;
	public TextView numText;
	public ImageView sortButton;
	public ImageView switchButton;
	public RelativeLayout sortPopup;
	public RelativeLayout detailPopup;
	public TextView detailText1;
	public TextView detailText2;
	public TextView detailText3;
	public TextView detailText4;
	public TextView detailText5;
	public TextView detailText6;
	public TextView detailText7;
	public TextView detailText8;
	/**
	 * Raw list filled from the folder bean in initViews. The adapters get folderBean.videos
	 * through setItems, not this list, and elements need a cast to VideoBean.
	 */
	public ArrayList videos = new ArrayList<>();

	public FrameLayout bannerContainer;

	/**
	 * Starts null and nothing in this class assigns it.
	 */
	public VideoBean selectedVideo = null;

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_filelist;
	}

	@Override
	public void initViews() {
		// Used later by startShowingAds and onDestroy, so initViews must run before either of
		// them.
		bannerContainer  =  findViewById(ViewIds.fl_banner);

		backButton = (ImageView) findViewById(ViewIds.filelist_back);
		nameText = (TextView) findViewById(ViewIds.filelist_name);
		numText = (TextView) findViewById(ViewIds.filelist_num);
		sortButton = (ImageView) findViewById(ViewIds.filelist_sort);
		switchButton = (ImageView) findViewById(ViewIds.filelist_switch);
		portraitRecyclerView = findViewById(ViewIds.filelist_video_por_rv);
		landscapeRecyclerView = findViewById(ViewIds.filelist_video_lan_rv);
		backButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		switchButton.setOnClickListener(this);
		// Both adapters start with empty lists and get their items from setItems once a bean
		// arrives. Each host listener carries code 0 for the portrait list and 1 for the landscape
		// list.
		portraitAdapter = new VideoListAdapter(FolderListActivity.this, new ArrayList<>(), 3);
		portraitRecyclerView.setAdapter(portraitAdapter);
		portraitAdapter.host = (new FolderVideoItemListener(FolderListActivity.this, 0));
		landscapeAdapter = new VideoListAdapter(FolderListActivity.this, new ArrayList<>(), 2);
		landscapeRecyclerView.setAdapter(landscapeAdapter);
		landscapeAdapter.host = (new FolderVideoItemListener(FolderListActivity.this, 1));

		// With no intent or no "bean" extra, the name and count views keep their layout text and
		// both lists stay empty, but the popups below are still wired.
		Intent intent = getIntent();
		if (intent != null) {
			FolderBean folderBean = (FolderBean) intent.getSerializableExtra("bean");
			if (folderBean != null) {
				nameText.setText(folderBean.name);
				videos.clear();
				videos.addAll(folderBean.videos);
				// Sums the size strings of all videos, and an empty folder gives 0. A null or
				// non-numeric size throws out of initViews before the popups below are looked up.
				// Example: "1048576" and "2097152" give totalSize = 3145728.0.
				double totalSize = 0;
				for (int i = 0; i < folderBean.videos.size(); i++) {
					totalSize += Double.parseDouble(((VideoBean) (folderBean.videos.get(i))).size);
				}
				portraitAdapter.setItems(folderBean.videos);
				landscapeAdapter.setItems(folderBean.videos);
				String sizeText = MediaFormat.formatSize(totalSize);
				// No space follows the comma: two videos give "2 videos," followed at once by the
				// result of formatSize.
				numText.setText(folderBean.videos.size() + " videos," + sizeText);
			}
		}
		// Tapping the sort popup's own area sends code 9 to FolderClickListener.
		sortPopup = (RelativeLayout) findViewById(ViewIds.frag_video_pup_sort);
		sortPopup.setOnClickListener(new FolderClickListener(FolderListActivity.this, 9));
		RadioGroup sort_sel1 = (RadioGroup) findViewById(ViewIds.frag_video_pup_sort_sel1);
		RadioGroup sort_sel2 = (RadioGroup) findViewById(ViewIds.frag_video_pup_sort_sel2);
		RadioGroup sort_sel3 = (RadioGroup) findViewById(ViewIds.frag_video_pup_sort_sel3);
		RadioGroup sort_sel4 = (RadioGroup) findViewById(ViewIds.frag_video_pup_sort_sel4);
		RadioGroup sort_main = (RadioGroup) findViewById(ViewIds.frag_video_pup_sort_main);
		// The main group's listener gets all four sub-groups with code 0, while each sub-group
		// reports its changes to FolderSortListener with its own index, 0 to 3.
		SortCheckedListener checkedListener =
				new SortCheckedListener(FolderListActivity.this, sort_sel1, sort_sel2, sort_sel3, sort_sel4, 0);
		sort_main.setOnCheckedChangeListener(checkedListener);
		sort_sel1.setOnCheckedChangeListener(new FolderSortListener(FolderListActivity.this, 0));
		sort_sel2.setOnCheckedChangeListener(new FolderSortListener(FolderListActivity.this, 1));
		sort_sel3.setOnCheckedChangeListener(new FolderSortListener(FolderListActivity.this, 2));
		sort_sel4.setOnCheckedChangeListener(new FolderSortListener(FolderListActivity.this, 3));
		morePopup = (RelativeLayout) findViewById(ViewIds.frag_video_pup_more);
		moreName = (TextView) findViewById(ViewIds.frag_video_pup_more_name);
		detailPopup = (RelativeLayout) findViewById(ViewIds.video_pup_dtl_ly);
		detailText1 = (TextView) findViewById(ViewIds.video_pup_dtl_tv1);
		detailText2 = (TextView) findViewById(ViewIds.video_pup_dtl_tv2);
		detailText3 = (TextView) findViewById(ViewIds.video_pup_dtl_tv3);
		detailText4 = (TextView) findViewById(ViewIds.video_pup_dtl_tv4);
		detailText5 = (TextView) findViewById(ViewIds.video_pup_dtl_tv5);
		detailText6 = (TextView) findViewById(ViewIds.video_pup_dtl_tv6);
		detailText7 = (TextView) findViewById(ViewIds.video_pup_dtl_tv7);
		detailText8 = (TextView) findViewById(ViewIds.video_pup_dtl_tv8);
		LinearLayout moreDelete = (LinearLayout) findViewById(ViewIds.frag_video_pup_more_del);
		LinearLayout moreShare = (LinearLayout) findViewById(ViewIds.frag_video_pup_more_share);
		LinearLayout moreRename = (LinearLayout) findViewById(ViewIds.frag_video_pup_more_rename);
		LinearLayout moreDetail = (LinearLayout) findViewById(ViewIds.frag_video_pup_more_dtl);
		// FolderClickListener codes: 0 the more popup's area, 1 the detail popup's area, 2 delete,
		// 3 share, 4 rename, 5 detail, 6 the rename layout's area, 7 rename cancel, 8 rename OK.
		morePopup.setOnClickListener(new FolderClickListener(FolderListActivity.this, 0));
		detailPopup.setOnClickListener(new FolderClickListener(FolderListActivity.this, 1));
		moreDelete.setOnClickListener(new FolderClickListener(FolderListActivity.this, 2));
		moreShare.setOnClickListener(new FolderClickListener(FolderListActivity.this, 3));
		moreRename.setOnClickListener(new FolderClickListener(FolderListActivity.this, 4));
		moreDetail.setOnClickListener(new FolderClickListener(FolderListActivity.this, 5));
		renameLayout = (RelativeLayout) findViewById(ViewIds.frag_video_pup_rename);
		renameEditText = (EditText) findViewById(ViewIds.frag_video_pup_rename_et);
		TextView renameCancel = (TextView) findViewById(ViewIds.frag_video_pup_rename_c);
		TextView renameOk = (TextView) findViewById(ViewIds.frag_video_pup_rename_o);
		renameLayout.setOnClickListener(new FolderClickListener(FolderListActivity.this, 6));
		renameCancel.setOnClickListener(new FolderClickListener(FolderListActivity.this, 7));
		renameOk.setOnClickListener(new FolderClickListener(FolderListActivity.this, 8));
	}

	@Override
	public void initListeners() {
		startShowingAds();
	}

	private void startShowingAds() {
		// Nothing is shown, and no banner is added, unless adManager.isLoadAd() is true.
		if(adManager.isLoadAd()){
			// The shared interstitial is shown first, then isShowing is set and its callback
			// attached with code 0.
			InterstitialAd _adInterstitialAd = AdConfig.mainInterstitialAd;
			if (_adInterstitialAd != null  ){
				_adInterstitialAd.show(this);
				AdConfig.isShowing = true;
				AdConfig.setDismissCallback(this, _adInterstitialAd, new AdEventHandler(this, 0));
			}
			// addView throws IllegalStateException if the shared banner view still has a parent.
			// The catch logs that and leaves this screen without a banner.
			try{
				if (AdConfig.bannerIsShow && AdConfig.bannerAdView != null)
					bannerContainer.addView(AdConfig.bannerAdView);
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getMainColor() {
		return ColorResources.black;
	}

	@Override
	public void onBackPressed() {
		// Each press closes only one popup, checked in the order sort, more, rename, detail. With
		// sort and detail both open, the first press hides sort, the second hides detail, and the
		// third opens MainActivity.
		if (sortPopup.getVisibility() == View.VISIBLE) {
			sortPopup.setVisibility(View.GONE);

		} else if (morePopup.getVisibility() == View.VISIBLE) {
			morePopup.setVisibility(View.GONE);

		} else if (renameLayout.getVisibility() == View.VISIBLE) {
			renameLayout.setVisibility(View.GONE);

		} else if (detailPopup.getVisibility() == View.VISIBLE) {
			detailPopup.setVisibility(View.GONE);

		} else {
			// Instead of the default back step, this starts MainActivity with the "from" extra set
			// to true and finishes this activity.
			Intent intent = new Intent(FolderListActivity.this, MainActivity.class);
			intent.putExtra("from", true);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The back icon goes through onBackPressed, so it closes an open popup before it leaves
		// the screen.
		if (id == ViewIds.filelist_back) {
			onBackPressed();
		} else if (id == ViewIds.filelist_sort) {
			// The sort icon toggles the sort popup and leaves the other popups as they are.
			if (sortPopup.getVisibility() == View.VISIBLE) {
				sortPopup.setVisibility(View.GONE);
			} else {
				sortPopup.setVisibility(View.VISIBLE);
			}
		} else if (id == ViewIds.filelist_switch) {
			// The switch shows one list, hides the other and swaps the icon, with viewMode
			// recording which list is showing.
			if (viewMode == 0) {
				viewMode = 1;
				landscapeRecyclerView.setVisibility(View.VISIBLE);
				portraitRecyclerView.setVisibility(View.GONE);
				switchButton.setBackgroundResource(DrawableIds.ic_video6);
			} else {
				viewMode = 0;
				portraitRecyclerView.setVisibility(View.VISIBLE);
				landscapeRecyclerView.setVisibility(View.GONE);
				switchButton.setBackgroundResource(DrawableIds.ic_video5);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the shared banner view from this container. The catch covers a bannerContainer
		// that is still null.
		try {
			bannerContainer.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
