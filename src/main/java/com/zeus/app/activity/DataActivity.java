/*
 * Hosts the main tabbed screen: a bar of five equal-width tabs below a content frame, where each
 * tab swaps one fragment into that frame. enterActivity stores the wanted tab in the static
 * currentTab before launching, and onCreate builds the tabs and then opens that tab. A tab click
 * calls showTab. showTab runs one fragment transaction that shows or adds the chosen fragment and
 * hides the others, then repaints the tab icons and backgrounds. Fragments are tagged with their
 * simple class name, so initViews can take them back after the activity is recreated.
 */
package com.zeus.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.event.HomeEvent;
import com.zeus.app.event.RefreshEvent;
import com.zeus.app.event.TabSwitchEvent;
import com.zeus.app.fragment.AboutFragment;
import com.zeus.app.fragment.AppListFragment;
import com.zeus.app.fragment.FenxiFragment;
import com.zeus.app.fragment.FreeFragment;
import com.zeus.app.fragment.HistoryFragment;
import com.zeus.app.fragment.MyUrlFragment;
import com.zeus.app.fragment.RateFragment;
import com.zeus.app.fragment.WanfaFragment;
import com.zeus.app.fragment.ZouShiFragment;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.DisplayUtil;
import com.zeus.app.util.image.LoaderImageView;

public class DataActivity extends ZeusActivity {
	public static final int TAB_HOME = 0; // 开奖
	public static final int TAB_INFO = 1; // 直播
	public static final int TAB_APP = 2; // 历史
	public static final int TAB_ABOUT = 3; // 技巧
	/**
	 * Static, so the value set by enterActivity carries into the new instance's onCreate and is
	 * shared by every instance; switchFragment overwrites it after each committed switch.
	 */
	private static int currentTab = 0;
	/**
	 * tabNames, tabIcons and tabIconsSelected are parallel by index and must keep the same length,
	 * because initTabs and updateTabColors index all three with one counter.
	 */
	private static final String[] tabNames = new String[]{"开奖", "直播", "历史", "技巧", "推荐"};
	private static final int[] tabIcons = new int[]{R.drawable.icon_tab_home, R.drawable.icon_tab_history,  R.drawable.icon_tab_el, R.drawable.icon_tab_zoushi, R.drawable.icon_tab_tuijian};
	private static final int[] tabIconsSelected = new int[]{R.drawable.icon_tab_home_up, R.drawable.icon_tab_history_up,R.drawable.icon_tab_el_up, R.drawable.icon_tab_zoushi_up, R.drawable.icon_tab_tuijian_up};
	private FrameLayout container; // 整个内容区
	private LinearLayout tabLayout; // tab
	private FreeFragment freeFragment;
	private HistoryFragment historyFragment;
	private RateFragment rateFragment;
	private WanfaFragment wanfaFragment;
	private AppListFragment appListFragment;
	private AboutFragment aboutFragment;
	private ZouShiFragment zouShiFragment;
	private FenxiFragment fenxiFragment;
	MyUrlFragment myUrlFragment;


	/**
	 * Must be called instead of launching directly when a specific tab is wanted; e.g.
	 * enterActivity(ctx, 2) makes initTabs open the history tab with its visible title bar.
	 */
	public static void enterActivity(Context context, int defaultTab) {
		currentTab = defaultTab;
		ActivityLauncher.startActivity(context, DataActivity.class);
	}

	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data);
		initViews();
		initTabs();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	private void initViews(){
		// The title bar starts hidden; switchFragment shows it again for tabs 2 to 4 and hides it
		// for tabs 0 and 1.
		getTitleBar().setVisibility(View.GONE);
		container = (FrameLayout)findViewById(R.id.fl_container);
		tabLayout = (LinearLayout) findViewById(R.id.lltab);
		// After a restart the fragment manager restores the fragments; take them back by tag, so
		// switchFragment shows or hides them instead of adding new ones.
		FragmentManager fragmentManager = getSupportFragmentManager();
		// On a fresh start these lookups return null, and switchFragment then creates each
		// fragment the first time its tab is chosen.
		historyFragment = (HistoryFragment) fragmentManager.findFragmentByTag(HistoryFragment.class.getSimpleName());
		rateFragment = (RateFragment) fragmentManager.findFragmentByTag(RateFragment.class.getSimpleName());
		zouShiFragment = (ZouShiFragment) fragmentManager.findFragmentByTag(ZouShiFragment.class.getSimpleName());
		myUrlFragment = (MyUrlFragment) fragmentManager.findFragmentByTag(MyUrlFragment.class.getSimpleName());
		appListFragment = (AppListFragment) fragmentManager.findFragmentByTag(AppListFragment.class.getSimpleName());
		getTitleBar().setTitleBarColor(getResources().getColor(R.color.black_test));
	}

	public void onEventMainThread(TabSwitchEvent event) {

	}
	
	public void onEventMainThread(RefreshEvent event) {

	}

	public void onEventMainThread(HomeEvent event) {

	}
	
	// 初始化tab
	private void initTabs(){
		tabLayout.setBackgroundColor(getResources().getColor(R.color.black_test));
		
		for(int i = 0;i < tabNames.length; i++){
			// Each item_tab view is inflated without a parent. updateTabColors later casts each
			// tab view to LinearLayout, so this layout's root must stay one, or the repaint stops
			// inside its catch.
			View view = getLayoutInflater().inflate(R.layout.item_tab, null);
			LoaderImageView imageView = (LoaderImageView)view.findViewById(R.id.ivIcon);
			TextView textView = (TextView)view.findViewById(R.id.tvName);
			textView.setText(tabNames[i]);
			// Each icon is forced to a 25 dp square, whatever size the drawable has.
			imageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(
					getApplicationContext(), 25.0F), DisplayUtil.dip2px(
					getApplicationContext(), 25.0F)));
			imageView.setImageResource(tabIcons[i]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			// Weight 1 on every tab, with matching width, splits the bar width equally among the
			// five tabs.
			params.weight = 1;
			params.gravity = Gravity.CENTER;
			tabLayout.addView(view, params);
			// The listener is given this activity and the tab's index, which is the value showTab
			// expects.
			view.setOnClickListener(new TabClickListener(this, i));
		}

		// Both branches reduce to showTab(currentTab) when the value is 0 or more; a negative
		// currentTab falls back to the first tab.
		if(currentTab > 0) {
			showTab(currentTab);
		} else
			showTab(0);
	}

	/**
	 * The fragment is switched first and the tabs are repainted after; updateTabColors still runs
	 * when switchFragment caught an exception, so the highlight can move even if the content did
	 * not.
	 */
	final void showTab(final int index){
		switchFragment(index);
		updateTabColors(index);
	}

	private void switchFragment(final int index) {
		// The top banner is sized on every switch to the screen width by half of it, e.g. 1080 px
		// wide gives 540 px high; only tab 0 makes it visible.
		ImageView topBanner= (ImageView)findViewById(R.id.top_banner);
		int w =DisplayUtil.getScreenWidth( getApplicationContext());
		topBanner.getLayoutParams().width=w;
		topBanner.getLayoutParams().height=w/2;
		try {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();

			// Every case follows one pattern. It shows the chosen fragment or, the first time,
			// creates it and adds it under its class-name tag, then hides each other fragment that
			// exists. Adding a tab means adding a case here and a matching hide line in every
			// other case.
			switch (index) {

			case 0:
				topBanner.setVisibility(View.VISIBLE);
				getTitleBar().setVisibility(View.GONE);
				
				if (historyFragment != null)
					fragmentTransaction.show(historyFragment);
				else {
					historyFragment = new HistoryFragment();
					fragmentTransaction.add(R.id.fl_container, historyFragment,HistoryFragment.class.getSimpleName());
				}

				if (rateFragment != null)
					fragmentTransaction.hide(rateFragment);

				if (appListFragment != null)
					fragmentTransaction.hide(appListFragment);

				if (zouShiFragment != null)
					fragmentTransaction.hide(zouShiFragment);
				
				if (myUrlFragment != null)
					fragmentTransaction.hide(myUrlFragment);
				break;
						
			case 1:
				topBanner.setVisibility(View.GONE);
				getTitleBar().setVisibility(View.GONE);
				
				if (rateFragment != null)
					fragmentTransaction.show(rateFragment);
				else {
					rateFragment = new RateFragment();
					fragmentTransaction.add(R.id.fl_container,
							rateFragment, RateFragment.class.getSimpleName());
				}

				if (appListFragment != null)
					fragmentTransaction.hide(appListFragment);

				if (historyFragment != null)
					fragmentTransaction.hide(historyFragment);
				
				if (zouShiFragment != null)
					fragmentTransaction.hide(zouShiFragment);
				
				if (myUrlFragment != null)
					fragmentTransaction.hide(myUrlFragment);
				break;
			case 2:
				topBanner.setVisibility(View.GONE);
				getTitleBar().setVisibility(View.VISIBLE);
				getTitleBar().setTitle("开奖历史");
				getTitleBar().hideRightButton();
				
				if (zouShiFragment != null)
					fragmentTransaction.show(zouShiFragment);
				else {
					zouShiFragment = new ZouShiFragment();
					fragmentTransaction
							.add(R.id.fl_container, zouShiFragment,
									ZouShiFragment.class
											.getSimpleName());
				}
				if (rateFragment != null)
					fragmentTransaction.hide(rateFragment);

				if (historyFragment != null)
					fragmentTransaction.hide(historyFragment);
				
				if (appListFragment != null)
					fragmentTransaction.hide(appListFragment);
				
				if (myUrlFragment != null)
					fragmentTransaction.hide(myUrlFragment);
				break;

			case 3:
				topBanner.setVisibility(View.GONE);
				getTitleBar().setVisibility(View.VISIBLE);
				getTitleBar().showRightButton();
				getTitleBar().setTitle("高手进阶");
				if (myUrlFragment != null)
					fragmentTransaction.show(myUrlFragment);
				else {
					// The static url is assigned only when the fragment is first created, so it is
					// not reassigned on later visits to this tab.
					MyUrlFragment.url="file:///android_asset/web/kjzs.html";
					myUrlFragment = new MyUrlFragment();
					fragmentTransaction
							.add(R.id.fl_container, myUrlFragment,
									MyUrlFragment.class
											.getSimpleName());
				}
				
				// A new right-button listener is installed on every visit to this tab; tabs 2 and
				// 4 hide that button instead.
				getTitleBar().setRightButtonListener(new TitleRightClickListener(this));
				
				if (rateFragment != null)
					fragmentTransaction.hide(rateFragment);

				if (historyFragment != null)
					fragmentTransaction.hide(historyFragment);
				
				if (zouShiFragment != null)
					fragmentTransaction.hide(zouShiFragment);
				
				if (appListFragment != null)
					fragmentTransaction.hide(appListFragment);
				
				break;
			case 4:
				topBanner.setVisibility(View.GONE);
				getTitleBar().setVisibility(View.VISIBLE);
				getTitleBar().hideRightButton();
				getTitleBar().setTitle("应用推荐");
				
				if (appListFragment != null)
					fragmentTransaction.show(appListFragment);
				else {
					appListFragment = new AppListFragment();
					fragmentTransaction
							.add(R.id.fl_container, appListFragment,
									AppListFragment.class
											.getSimpleName());
				}
				
				if (rateFragment != null)
					fragmentTransaction.hide(rateFragment);

				if (historyFragment != null)
					fragmentTransaction.hide(historyFragment);
				
				if (zouShiFragment != null)
					fragmentTransaction.hide(zouShiFragment);
				
				if (myUrlFragment != null)
					fragmentTransaction.hide(myUrlFragment);
				break;
			// An index outside 0 to 4 changes nothing on screen, but it still commits an empty
			// transaction and is stored in currentTab.
			default:
				break;

			}

			// commitAllowingStateLoss lets the switch go through even after the activity state was
			// saved, where commit would throw; a change made then may be lost when the activity is
			// restored.
			fragmentTransaction.commitAllowingStateLoss();
			// Set only after the commit succeeds, so an exception thrown earlier leaves the
			// previous tab index in place.
			currentTab = index;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The tab at position gets its highlighted icon and the black_A background, and every other
	 * tab gets its plain icon and the other color; e.g. position 1 highlights only the second tab.
	 */
	private void updateTabColors(final int position) {
		try {
			int count = tabLayout.getChildCount();
			for (int i = 0; i < count; i++) {
				LinearLayout layout = (LinearLayout) tabLayout.getChildAt(i);
				TextView textView = (TextView) layout.findViewById(R.id.tvName);
				LoaderImageView imageView = (LoaderImageView) layout.findViewById(R.id.ivIcon);
				imageView.setImageResource(position == i ? tabIconsSelected[i] : tabIcons[i]);
				if (position == i) {
					layout.setBackgroundColor(getResources().getColor(R.color.black_A));
				} else {
					layout.setBackgroundColor(getResources().getColor(R.color.shop_window_right_bottom_title));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
