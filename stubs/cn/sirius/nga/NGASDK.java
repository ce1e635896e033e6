package cn.sirius.nga;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the ad SDK, which is served nowhere: init reports success to its callback and
 * starts no ad service.
 */
public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable t);
    }

    public void init(Activity activity, Map<String, Object> params, InitCallback callback) {
        callback.success();
    }
}
