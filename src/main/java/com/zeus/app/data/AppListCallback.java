/*
 * OkHttp callback that fills AppDataManager's shared appList from a JSON reply and announces the
 * result through EventBus with a LoadResultEvent. A network failure posts false. A successful
 * reply replaces the list with the parsed entries. A non-success status replaces it with one
 * built-in placeholder entry and still posts true, so subscribers cannot tell the placeholder from
 * real data.
 */
package com.zeus.app.data;

import com.zeus.app.event.LoadResultEvent;
import com.zeus.app.model.AppModel;
import com.zeus.app.util.JsonUtils;
import com.zeus.app.util.LogUtil;

import java.io.IOException;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AppListCallback implements Callback {
    final AppDataManager controller;

    AppListCallback(AppDataManager controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only this path posts false, and it leaves appList unchanged, so subscribers keep
        // whatever list they had.
        LogUtil.d(controller.tag, "--onFailure");
        EventBus.getDefault()
                .post(new LoadResultEvent(
                        false));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtil.d(controller.tag, "--onResponse");
        if (response.isSuccessful()) {
            String result;
            // The body can be read only once; string() reads and closes it, so the logged text and
            // the parsed text are the same string.
            result = response.body().string();
            LogUtil.d(controller.tag, "--onResponse Successful code:" + response.code() + " content:\n" + result);

            List<AppModel> appList = JsonUtils.parseList(result, AppModel.class);

            // Clearing before addAll makes each reply replace the list rather than append to it.
            controller.appList.clear();
            controller.appList.addAll(appList);
            EventBus.getDefault().post(new LoadResultEvent(true));

        } else {
            LogUtil.d(controller.tag, "--onResponse Fail :" + response.code());
            // Closing the response releases the connection, since this branch never reads the
            // body.
            response.close();

            // 预置模板数据
            String ret = "[{" +
                    "\"imgurl\": \"http://www.ttys5.com/d/file/shanshi/shipu/2016-09-23/b7820226c304fda2eed5c2ca16325361.jpg\", " +
                    "\"name\": \"膳食均衡搭配_开发中敬请期待\", " +
                    "\"linkurl\": \"\"}]";
            // The built-in JSON holds a single entry with an empty linkurl, so the list shows one
            // item even when the server rejects the request.
            List<AppModel> appList = JsonUtils.parseList(ret, AppModel.class);

            controller.appList.clear();
            controller.appList.addAll(appList);

            // A server error still reports success, because the list now holds the placeholder
            // entry.
            EventBus.getDefault().post(new LoadResultEvent(true));
        }
    }
}
