/*
 * Fetches an XML feed and groups its ball entries by issue number in resultMap. fetchInfo sends an
 * asynchronous OkHttp request answered by InfoCallback. parseXml rebuilds the map from the reply
 * and then posts an InfoUpdatedEvent on EventBus so subscribers can refresh.
 */
package com.zeus.app.data;

import android.util.Xml;

import com.zeus.app.event.InfoUpdatedEvent;
import com.zeus.app.model.BallModel;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.StringUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;

public class InfoController {
    private static InfoController instance;
    String tag = "InfoController";

    /**
     * Key is the issue number read from the closest preceding issue element; the value keeps that
     * issue's balls in document order.
     */
    private HashMap<Long, List<BallModel>> resultMap = new HashMap<>();

    public static InfoController getInstance() {
        if (instance == null) {
            synchronized (InfoController.class) {
                if (instance == null) {
                    instance = new InfoController();
                }
            }
        }
        return instance;
    }

    /**
     * A new client is created per call, and the reply arrives on OkHttp's background thread
     * through InfoCallback. Errors building the request are printed and nothing is sent.
     */
    public void fetchInfo(String url) {

        try {
            OkHttpClient httpClient = new OkHttpClient();

            Request.Builder builder = new Request.Builder();

            // 创建Request对象
            Request request = builder.url(url).build();
            // 得到Call对象
            Call call = httpClient.newCall(request);
            call.enqueue(new InfoCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map is cleared before parsing, so a failure partway leaves only the entries parsed so
     * far. No event is posted in that case, because the post comes after the loop.
     */
    final void parseXml(String xml) {
        try {
            resultMap.clear();
            // Balls that appear before any issue element are grouped under key -1.
            long issue = -1;

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("issue".equals(parser.getName())) {
                            int count = parser.getAttributeCount();
                            // Unlike FreeController, any attribute named "value" sets the issue,
                            // whatever its position. If several are present, the last one wins.
                            for (int i = 0; i < count; i++) {
                                String name = parser.getAttributeName(i);
                                if ("value".equals(name)) {
                                    issue = StringUtil.toLong(parser.getAttributeValue(i));
                                }

                            }

                        } else if ("ball".equals(parser.getName())) {
                            BallModel item = new BallModel();
                            item.setIssue(issue);
                            int count = parser.getAttributeCount();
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
                            // Each issue's list is created on first use, so repeated issue
                            // elements with the same number add to one list rather than replacing
                            // it.
                            List<BallModel> balls = resultMap.get(issue);
                            if (balls == null) {
                                balls = new ArrayList<>();
                                resultMap.put(issue, balls);
                            }
                            balls.add(item);
                        }

                        break;

                }
                event = parser.next();
            }

            LogUtil.d(tag, "获取结果为:" + resultMap.size());

            // 执行数据刷新操作
            EventBus.getDefault()
                    .post(new InfoUpdatedEvent());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
