/*
 * Routes the result of an OkHttp call: a body with a status from 200 to 299 goes to the
 * controller's parseXml, while network failure or any other status posts RequestResultEvent(false)
 * on the default EventBus.
 */
package com.zeus.app.data;

import com.zeus.app.event.RequestResultEvent;
import com.zeus.app.util.LogUtil;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback of InfoController.fetchInfo, called on a background thread; parseXml posts
 * InfoUpdatedEvent.
 */
class InfoCallback implements Callback {
    final InfoController controller;

    InfoCallback(InfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.d(controller.tag, "--onFailure");
        EventBus.getDefault().post(new RequestResultEvent(false));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtil.d(controller.tag, "--onResponse");
        if (response.isSuccessful()) {
            String result = response.body().string();
            // Unlike the failure branches, nothing is posted here, so success is signalled only by
            // what parseXml posts.
            controller.parseXml(result);
        } else {
            LogUtil.d(controller.tag, "--onResponse Fail :" + response.code());
            EventBus.getDefault().post(new RequestResultEvent(false));
        }
    }
}
