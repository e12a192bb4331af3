/*
 * Shows a set of local web pages in a swipeable pager, with the set and the title chosen by the
 * tab passed to enterActivity. enterActivity stores that tab in a static field before it starts
 * the activity. initPager reads the field in onCreate, builds the page list and hands it to
 * ViewListAdapter. It then wires three tab labels, whose listeners are given this activity;
 * selectTab recolours the labels and moves the pager.
 */
package com.zeus.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.view.WebPageView;

import java.util.ArrayList;
import java.util.List;

public class KaijiangActivity extends ZeusActivity {

    /**
     * Tab codes read by initPager; TAB_XYXW matches none of its branches, so that tab gives a
     * pager with no pages.
     */
    public static final int TAB_TJSSC = 0;
    public static final int TAB_XJSSC = 1;
    public static final int TAB_CQSSC = 2;
    public static final int TAB_NMSSC = 3;
    public static final int TAB_XYXW = 4;

    /**
     * Static, so it outlives any one instance: each new activity, including one rebuilt after a
     * configuration change, shows the pages of the last tab passed to enterActivity, or TAB_TJSSC
     * if none was passed.
     */
    private static int currentTab = TAB_TJSSC;

    /**
     * The tab is stored before the launch because the new activity reads it only in onCreate.
     */
    public static void enterActivity(Context context, int tab) {
        currentTab = tab;
        ActivityLauncher.start(context, KaijiangActivity.class);
    }

    /**
     * All three labels exist whatever the page count; with two pages the count check in selectTab
     * ignores the third label.
     */
    private TextView tabView1, tabView2, tabView3; //导航

    private ViewPager tabPager;//页卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaijiang);

        initPager();
        initExtras();
    }

    private void initPager() {
        getTitleBar().setTitle("开奖大厅");
        /**
         * 页卡
         */
        tabPager = (ViewPager) findViewById(R.id.viewPager);
        //将要分页显示的View装入数组
        List<View> views = new ArrayList<>();

        //走势
        if (currentTab == TAB_TJSSC) {
            getTitleBar().setTitle("走势分析");
            // The analysis tab gets three pages and each tab below gets two. List order is pager
            // order, so the first page added is the one the pager opens on.
            WebPageView pageView = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/beitou.html");
            WebPageView pageView1 = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/changlong.html");
            WebPageView pageView2 = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/else.html");

            views.add(pageView);
            views.add(pageView1);
            views.add(pageView2);
        }

        if (currentTab == TAB_XJSSC) {
            getTitleBar().setTitle("新疆时时彩");

            WebPageView pageView3 = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/else.html");
            WebPageView pageView4 = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/guolv.html");

            views.add(pageView3);
            views.add(pageView4);
        }

        if (currentTab == TAB_CQSSC) {
            getTitleBar().setTitle("重庆时时彩");

            WebPageView pageView5 = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/shahao.html");
            WebPageView pageView6 = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/shihao.html");

            views.add(pageView5);
            views.add(pageView6);
        }

        if (currentTab == TAB_NMSSC) {
            getTitleBar().setTitle("内蒙时时彩");

            WebPageView webPageView = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/yilou.html");
            WebPageView webPageView1 = new WebPageView(getApplicationContext(), "file:///android_asset/web2" +
                    "/zixun.html");

            views.add(webPageView);
            views.add(webPageView1);
        }

        //设置页卡适配器
        ViewListAdapter pagerAdapter = new ViewListAdapter(views);
        // The page list is not changed after this point, so the adapter's count stays fixed for
        // the guard in selectTab.
        tabPager.setAdapter(pagerAdapter);
        //设置开始页
        tabPager.setCurrentItem(0);
        //初始化导航栏
        tabView1 = (TextView) findViewById(R.id.zoushiView1);
        tabView2 = (TextView) findViewById(R.id.zoushiView2);
        tabView3 = (TextView) findViewById(R.id.zoushiView3);
        initTabClicks();
    }

    private void initTabClicks() {
        tabView1.setOnClickListener(new KaijiangFirstTabClickListener(this));
        tabView2.setOnClickListener(new KaijiangSecondTabClickListener(this));
        tabView3.setOnClickListener(new KaijiangThirdTabClickListener(this));
    }

    /**
     * 切换头标和页卡
     */

    final void selectTab(int i) {
        // Values outside 0 to 2, or past the last page, change nothing. The selected tab gets the
        // highlight colour and the other two get colour_n.
        if (i >= tabPager.getAdapter().getCount()) return;
        if (i == 0) {
            tabView1.setBackgroundColor(getResources().getColor(R.color.rcharview_balloon_indicator_shadow_color));
            tabView2.setBackgroundColor(getResources().getColor(R.color.colour_n));
            tabView3.setBackgroundColor(getResources().getColor(R.color.colour_n));
            tabPager.setCurrentItem(0);
        } else if (i == 1) {
            tabView2.setBackgroundColor(getResources().getColor(R.color.rcharview_balloon_indicator_shadow_color));
            tabView1.setBackgroundColor(getResources().getColor(R.color.colour_n));
            tabView3.setBackgroundColor(getResources().getColor(R.color.colour_n));
            tabPager.setCurrentItem(1);
        } else if (i == 2) {
            tabView3.setBackgroundColor(getResources().getColor(R.color.rcharview_balloon_indicator_shadow_color));
            tabView1.setBackgroundColor(getResources().getColor(R.color.colour_n));
            tabView2.setBackgroundColor(getResources().getColor(R.color.colour_n));
            tabPager.setCurrentItem(2);
        }
    }

    private void initExtras() {

    }


    /**
     * 页卡适配器
     */
    public class ViewListAdapter extends PagerAdapter {

        /**
         * Holds the list it was given and returns views from it by position, so each page view is
         * built once and reattached when the pager brings it back.
         */
        private List<View> views;

        public ViewListAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Adds the page view at child index 0 and returns the view itself as the page key, which
         * lets isViewFromObject compare by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //将当前索引的View添加到ViewPager显示
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        /**
         * Removes the same list view that instantiateItem added; the view stays in the list for
         * reuse.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //将指定索引的View从ViewPager移除
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
