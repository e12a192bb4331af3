/*
 * Fetches an XML feed of ball entries and merges it with lottery results into one flat display
 * list. fetchFreeData enqueues an OkHttp request answered by FreeCallback. parseXml refills
 * ballItems from the XML, tagging each ball with the most recent issue seen. buildFillData then
 * appends, for each LotteryResult, a header item followed by the balls whose issue matches, into
 * the shared items list that getItems returns.
 */
package com.zeus.app.data;

import android.util.Xml;

import com.zeus.app.model.BallModel;
import com.zeus.app.model.FillItem;
import com.zeus.app.model.LotteryResult;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.StringUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;

public class FreeController {
    private static FreeController instance;
    String tag = "FreeController";

    /**
     * Display list built by buildFillData. Entries with type 0 are headers; type 1 entries are
     * ball details. It is never cleared here, so it grows with every build call.
     */
    private List<FillItem> items = new ArrayList<>();
    /**
     * Parsed balls from the latest parseXml call, which is the only method that clears and refills
     * it.
     */
    private List<BallModel> ballItems = new ArrayList<>();

    public static FreeController getInstance() {
        if (instance == null) {
            synchronized (FreeController.class) {
                if (instance == null) {
                    instance = new FreeController();
                }
            }
        }
        return instance;
    }

    public List<FillItem> getItems() {
        return items;
    }

    /**
     * Each call builds a new OkHttpClient and sends the request asynchronously. FreeCallback
     * receives the reply on OkHttp's thread, not the caller's. A bad URL throws in build() and is
     * only printed.
     */
    public void fetchFreeData(String url) {

        try {
            LogUtil.d(tag, "--getFreeData url:" + url);
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(url).build();
            httpClient.newCall(request).enqueue(new FreeCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called with the response text. A parse error stops at that point, keeping the balls read so
     * far, because ballItems was cleared first.
     */
    final void parseXml(String xml) {
        try {
            ballItems.clear();

            // -1 marks "no issue seen yet", so any ball that comes before the first issue element
            // carries issue -1.
            long issue = -1;

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                switch (event) {
                    case XmlPullParser.START_TAG:

                        if ("issue".equals(parser.getName())) {
                            // The issue number is read only when the first attribute is named
                            // "value". An issue element with its value elsewhere leaves the
                            // previous issue in place.
                            if (parser.getAttributeCount() > 0 && "value".equals(parser.getAttributeName(0))) {
                                // 期号
                                long tempIssue = StringUtil.parseLong(parser.getAttributeValue(0));
                                if (tempIssue != issue) {
                                    issue = tempIssue;
                                }
                            }
                            // break leaves the switch, so an issue element is never also checked
                            // as a ball.
                            break;
                        }

                        if ("ball".equals(parser.getName())) {
                            BallModel item = new BallModel();
                            item.setIssue(issue);
                            int count = parser.getAttributeCount();
                            // Attributes are matched by name in any order. Missing attributes
                            // leave the BallModel's defaults, and unknown names are ignored.
                            for (int i = 0; i < count; i++) {
                                String name = parser.getAttributeName(i);
                                if ("forecast".equals(name)) {
                                    item.setForecast(parser.getAttributeValue(i));
                                }
                                if ("isodd".equals(name)) {
                                    item.setOdd(parser.getAttributeValue(i));
                                }

                                if ("issmall".equals(name)) {
                                    item.setSmall(parser.getAttributeValue(i));
                                }

                                if ("value".equals(name)) {
                                    item.setValue(parser.getAttributeValue(i));
                                }
                            }

                            ballItems.add(item);
                        }

                        break;
                }
                event = parser.next();
            }

            LogUtil.d(tag, "FreeController handleParseXml 获取结果为:" + ballItems.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends to the shared items list rather than building a fresh one, so calling this twice
     * duplicates the content. A null resultItems or any exception prints the error and returns
     * null, possibly after some items were already appended.
     */
    public List<FillItem> buildFillData(List<LotteryResult> resultItems) {
        try {
            for (LotteryResult result : resultItems) {

                FillItem title = new FillItem();
                title.type = 0;
                title.title = result.format(result);
                getItems().add(title);

                for (int i = 0; i < ballItems.size(); i++) {
                    BallModel item = ballItems.get(i);
                    // Balls are matched on the last two digits of the result's issue. For example,
                    // a result with issue 2017045 gives 2017045 % 100 = 45, so a ball tagged issue
                    // 45 matches, while a ball tagged 2017045 does not.
                    if (item.getIssue() == result.getIssue() % 100) {
                        FillItem fillItem = new FillItem();
                        fillItem.type = 1;
                        fillItem.detail = item.format(item);
                        getItems().add(fillItem);
                    }
                }
            }

            LogUtil.d(tag, "handleFillData 组装结果大小为:" + getItems().size());
            // Returns the same list object getItems exposes, not a copy.
            return getItems();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
