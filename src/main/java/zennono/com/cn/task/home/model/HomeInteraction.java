/*
 * Fetches the home pending-items list through the ERP HTTP service and reports the result to a
 * caller-supplied listener. The request map is passed as is, and both the parsed response and any
 * error message are forwarded unchanged.
 */
package zennono.com.cn.task.home.model;

import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.common.http.HttpErpResponse;
import zennono.com.cn.task.common.http.HttpUtils;
import zennono.com.cn.task.home.entity.HomeDaiBanResponse;

import java.util.Map;

public class HomeInteraction implements IBaseInteraction {
    public void getAllList(Map<String, Object> map, final BaseListener<HomeDaiBanResponse> listener) {
        // The call is run through the shared HttpUtils scheduler transformer before subscribing.
        // Success and error each reach the listener through its own single callback.
        HttpUtils.getHttpErpService().getAllList(map)
                .compose(HttpUtils.schedulers())
                .subscribe(new HttpErpResponse<HomeDaiBanResponse>() {
                    @Override
                    public void success(HomeDaiBanResponse data) {
                        listener.success(data);
                    }

                    @Override
                    public void error(String error) {
                        listener.error(error);
                    }

                });
    }
}
