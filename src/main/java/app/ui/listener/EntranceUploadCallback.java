/*
 * Runs on the upload thread and passes the uploaded entrance image address to
 * CarEntranceActivity's handler, which submits the entry on its own thread.
 */
package app.ui.listener;

import android.os.Message;

import app.common.CommonUtils;
import app.util.OssUploader;

import com.melrero.parkmanage.ui.CarEntranceActivity;

/**
 * 入场图片上传回调。上传成功时把图片地址交给界面的 handler（what = 3）去提交入场；
 * OssUploader 以 null 地址表示失败，此时不发消息，只关闭加载框并提示。
 */
public class EntranceUploadCallback implements OssUploader.UploadCallback {

    public final CarEntranceActivity activity;

    public EntranceUploadCallback(CarEntranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }

    @Override
    public void onComplete(String url) {
        // Null signals failure; no message is sent, so the entry is not submitted.
        if (url == null) {
            CommonUtils.showUploadFailure(activity);
            return;
        }
        Message message = Message.obtain();
        // This 3 goes to CarEntranceActivity's handler, so it cannot clash with the 3 used on the
        // exit screen.
        message.what = 3;
        message.obj = url;
        activity.handler.sendMessage(message);
    }
}
