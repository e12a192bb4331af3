/*
 * Shows the latest lottery draw as a row of coloured, numbered balls under a banner and a local
 * web page, and refreshes that row from EventBus events. onCreate builds placeholder balls.
 * initExtras then posts a HomeConfigEvent whose open flag says whether LotteryStore already holds
 * a result. The handler for that event either schedules a load in five seconds or takes the stored
 * result. It drops a result whose issue is already on screen; otherwise it sounds the draw alert
 * if a previous issue was shown, redraws the balls and saves the result. The issueId field carries
 * the shown issue between these steps.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.data.LotteryStore;
import com.zeus.app.data.NotificationController;
import com.zeus.app.data.SoundPlayer;
import com.zeus.app.data.SoundSwitch;
import com.zeus.app.event.HomeConfigEvent;
import com.zeus.app.event.HomeEvent;
import com.zeus.app.event.PreCloseEvent;
import com.zeus.app.event.TabSwitchEvent;
import com.zeus.app.model.LotteryResult;
import com.zeus.app.util.ColorRes;
import com.zeus.app.util.DisplayUtil;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.RoundView;

import java.util.Calendar;

import de.greenrobot.event.EventBus;

public class HomeActivity extends ZeusActivity {

	/**
	 * Wraps the web view that shows the local page loaded at the end of initViews;
	 * HomeWebViewClient is given this activity.
	 */
	private WebViewTool webViewTool;
	// 开奖号码尺寸
	private int ballSize = 30;
	/**
	 * Issue number of the result on screen; 0 means none has been shown yet, which turns off the
	 * repeat-issue check in checkDrawWindow and keeps the draw sound silent for the first result.
	 */
	private long issueId;
	
	/**
	 * Created in initExtras before the first event is posted; the HomeConfigEvent handler reads
	 * the last result from it and saves the shown result back.
	 */
	private LotteryStore lotteryStore;
	/**
	 * Row of ball views: initViews fills it with placeholders, and showResult clears and refills
	 * it.
	 */
	private LinearLayout ballLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// initViews runs before initExtras because the event posted there can lead to showResult,
		// which needs ballLayout and ballSize to be set.
		initViews();
		initExtras();
		initClickListeners();
		
		getTitleBar().setBarColor(getResources().getColor(R.color.colour_b));
	}

	private void initClickListeners() {
		LinearLayout tjssc = (LinearLayout) findViewById(R.id.ll_tjssc);
		LinearLayout xjssc = (LinearLayout) findViewById(R.id.ll_xjssc);
		LinearLayout cqssc = (LinearLayout) findViewById(R.id.cqssc);
		LinearLayout nmssc = (LinearLayout) findViewById(R.id.ll_nmssc);
		LinearLayout zjswxw = (LinearLayout) findViewById(R.id.zjswxw);
		LinearLayout jlks = (LinearLayout) findViewById(R.id.jlks);

		// A view missing from the layout makes its setOnClickListener call throw; the catch then
		// skips every listener after it.
		try {
			tjssc.setOnClickListener(new HomeTjsscClickListener(this));
			xjssc.setOnClickListener(new HomeXjsscClickListener(this));
			cqssc.setOnClickListener(new HomeClassicClickListener(this));
			nmssc.setOnClickListener(new HomeHomemadeSauceClickListener(this));
			zjswxw.setOnClickListener(new HomeFoodKnowledgeClickListener(this));
			jlks.setOnClickListener(new HomeAppListClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initViews() {
		getTitleBar().setVisibility(View.GONE);

		ImageView topBanner = (ImageView) findViewById(R.id.top_banner);
		int screenWidth = DisplayUtil.getScreenWidth(getApplicationContext());
		topBanner.getLayoutParams().width = screenWidth;
		// The banner keeps a 2:1 ratio at full screen width, e.g. 1080 px wide gives 540 px high.
		topBanner.getLayoutParams().height = screenWidth / 2;
		ballLayout = (LinearLayout) findViewById(R.id.ll_balls);

		// 计算号码尺寸
		ballSize = (screenWidth - DisplayUtil.dp2px(getApplicationContext(), 5.0F) * 9 - DisplayUtil.dp2px(getApplicationContext(), 40.0F)) / 10;

		RoundView roundView;

		// ballSize, computed just above, is the width left after nine 5 dp gaps and 40 dp of
		// padding, split ten ways. If dp2px gives 15 and 120, a 1080 px screen yields (1080 - 135
		// - 120) / 10 = 82 px. Five placeholders are built here, labelled from ColorRes.labels and
		// coloured from ColorRes.colors by position.
		for (int i = 0; i < 5; i++) {
			LinearLayout.LayoutParams lp = null;

			roundView = new RoundView(getApplicationContext());
			roundView.setCornerRadius(DisplayUtil.dp2px(getApplicationContext(), 10.0F));
			roundView.setFillColor(getResources().getColor(ColorRes.colors[i]));
			roundView.setGravity(Gravity.CENTER);
			roundView.build();

			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every ball except the first gets a 5 dp left gap, the same gap counted nine times in
			// ballSize.
			if (i != 0) {
				lp.leftMargin = DisplayUtil.dp2px(getApplicationContext(), 5.0F);
			}
			lp.width = ballSize;
			lp.height = ballSize;

			roundView.setTextColor(getResources().getColor(R.color.white_a));

			roundView.setText("" + ColorRes.labels[i]);
			ballLayout.addView(roundView, lp);
		}

		webViewTool = new WebViewTool(this, new HomeWebViewClient(this));
		webViewTool.loadUrl("file:///android_asset/web3/changlong.html");
		
		LogUtil.info("ZeusActivity", "取模结果:" + "86---497");
	}

	/**
	 * The open flag is true only when a saved result exists, so the handler shows it at once
	 * instead of waiting five seconds.
	 */
	final void initExtras() {
		lotteryStore = new LotteryStore(getApplicationContext());
		EventBus.getDefault().post(new HomeConfigEvent(0, lotteryStore.getLastResult() != null));
	}

	// 期号未更新时，在开奖时段内5秒后重新请求
	private boolean checkDrawWindow(LotteryResult result) {
		// Returns false only when the result carries the same non-zero issue that is already on
		// screen. In that case, between 9:00 and 23:59:59 today it posts HomeReloadRunnable to run
		// in five seconds; outside that window it schedules nothing. A new issue, the first result
		// or an exception gives true, which lets the caller show the result.
		try {
			if (result.getIssueId() == issueId && issueId != 0) {
				// 正常开奖时区间
				Calendar startCalendar = Calendar.getInstance();
				startCalendar.set(Calendar.HOUR_OF_DAY, 9);
				startCalendar.set(Calendar.MINUTE, 0);

				Calendar endCalendar = Calendar.getInstance();
				endCalendar.set(Calendar.HOUR_OF_DAY, 23);
				endCalendar.set(Calendar.MINUTE, 59);
				endCalendar.set(Calendar.SECOND, 59);

				Calendar calendar = Calendar.getInstance();
				// 开奖时间段
				if (calendar.getTimeInMillis() >= startCalendar.getTimeInMillis()
						&& calendar.getTimeInMillis() <= endCalendar.getTimeInMillis()) {
					// 延迟5秒执行.
					new Handler().postDelayed(new HomeReloadRunnable(this), 5 * 1000);
				} else {
					LogUtil.info("ZeusActivity", "不在时间范围内");
				}
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * By EventBus naming, the onEventMainThread handlers run on the main thread, so they may touch
	 * views and create Handlers bound to it.
	 */
	public void onEventMainThread(PreCloseEvent event) {
		try {
			LogUtil.info("ZeusActivity", "封盘前铃声 ");
			SoundPlayer.getInstance().play(getApplicationContext(), 1); // 1封盘前提示
																		// 2开奖后提示
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void onEventMainThread(HomeConfigEvent event) {

		try {
			LogUtil.info("ZeusActivity", "-->HomeConfigEvent");

			// Only type 0 is handled. A closed event retries through HomeLoadRunnable after five
			// seconds instead of reading the store.
			if (event.getType() == 0) {
				if (!event.isOpen()) {
					new Handler().postDelayed(new HomeLoadRunnable(this), 5 * 1000);
				} else {
					LotteryResult result = lotteryStore.getLastResult();
					if (result == null) {
						LogUtil.debug("ZeusActivity", "获取数据为空");
						return;
					}
					LogUtil.info("ZeusActivity", "收到事件 HomeConfigEvent");
					if (!checkDrawWindow(result)) {
						LogUtil.info("ZeusActivity", "重新请求");
						return;
					}

					// issueId is still 0 before the first showResult, so the sound and
					// notification fire only when a new issue replaces one already shown.
					if (issueId != 0
							&& SoundSwitch.getInstance().isSoundEnabled(
									getApplicationContext())) {
						LogUtil.info("ZeusActivity", "开奖铃声 ");
						//发出开奖提示		
						SoundPlayer.getInstance().play(getApplicationContext(), 2);
						if(SoundSwitch.getInstance().isNotifyEnabled(getApplicationContext())){
							NotificationController.getInstance().showNotification(getApplicationContext(), "时时彩", "开奖啦,请查看结果");
						}
					}
					
					// showResult catches its own exceptions, so the save below runs even if
					// drawing fails partway.
					showResult(result);
					
					lotteryStore.save(getApplicationContext(), result);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void onEventMainThread(TabSwitchEvent event) {

		LogUtil.info("ZeusActivity", "-->TimeUpEvent");
		
		// Each tab switch schedules a fresh load five seconds later.
		new Handler().postDelayed(new HomeLoadRunnable(this), 5 * 1000);
	}

	public void onEventMainThread(HomeEvent event) {
	}
	
	private void showResult(LotteryResult result) {
		try {
			// Recorded before the null check, so a result without numbers still counts as shown
			// for the next repeat-issue check.
			issueId = result.getIssueId();

			// 开奖号码
			if (result.getNumbers() == null) {
				LogUtil.info("ZeusActivity", "fillUI 得不到开奖结果");
				return;
			}
			// The row is cleared before the loop. Each number is used as an index into
			// ColorRes.colors, so a number outside that array throws; the catch stops drawing and
			// leaves only the balls before it.
			ballLayout.removeAllViews();
			LinearLayout.LayoutParams lp = null;

			RoundView roundView;

			for (int i = 0; i < result.getNumbers().length; i++) {
				roundView = new RoundView(getApplicationContext());
				roundView.setCornerRadius(DisplayUtil.dp2px(getApplicationContext(), 10.0F));
				roundView.setFillColor(getResources().getColor(ColorRes.colors[result.getNumbers()[i]]));
				roundView.setGravity(Gravity.CENTER);
				roundView.build();

				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				if (i != 0) {
					lp.leftMargin = DisplayUtil.dp2px(getApplicationContext(), 5.0F);
				}
				lp.width = ballSize;
				lp.height = ballSize;

				roundView.setTextColor(getResources().getColor(R.color.white_a));

				// Single digits get a leading zero: 7 becomes "07", and 12 stays "12".
				roundView.setText(result.getNumbers()[i] < 10 ? ("0" + result.getNumbers()[i]) : ("" + result.getNumbers()[i]));
				ballLayout.addView(roundView, lp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
