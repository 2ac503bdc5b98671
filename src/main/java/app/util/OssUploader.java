/*
 * Uploads a local file to an object storage bucket under a fixed key prefix and reports progress
 * and the final URL through UploadCallback. Each upload builds a new client with fixed timeout,
 * concurrency and retry limits and keeps it in the client field. When the oss.endpoint system
 * property is set, the bucket name goes into the object key and the URL is built from the
 * endpoint. Otherwise the SDK's public object URL is returned. upload returns at once, and the
 * results arrive later through the callback.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

/***
 *
 * 文件上传到 OSS 的工具类
 */

public class OssUploader {

    public SimpleDateFormat dateFormat;
    public OSS client;

    /**
     * objectName is appended to the "parkManage/" prefix, and imgPath is the local file that gets
     * sent.
     */
    public void upload(Context context, UploadCallback callback, String objectName, String imgPath) {

        String bucketName = "park-data";

        String objectKey = "parkManage/" + objectName;

        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        // oss.endpoint 可指向别的服务（如 http://localhost:端口），按路径方式访问 <endpoint>/<bucket>/<key>
        String endpoint = System.getProperty("oss.endpoint", "oss-cn-shenzhen.aliyuncs.com");
        // Depends only on whether the property exists, not on its value.
        boolean pathStyle = System.getProperty("oss.endpoint") != null;

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        conf.setIpWithHeader(URI.create(endpoint).getAuthority()); // endpoint 为 IP（含 localhost）时 SDK 用作 Host 头

        // Replaces the client field on every call, and the success callback reads it for
        // presigning.
        client = new OSSClient(context, endpoint, credentialProvider, conf);

        // The format is created once and then reused by later calls.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd");
        }
        Date date = new Date();
        long timeNow = System.currentTimeMillis();
        date.setTime(timeNow);


        // SDK 没有路径方式的开关：对自定义域名或 IP 不把桶名放进路径，故把桶名并入对象路径
        PutObjectRequest put = new PutObjectRequest(bucketName,
                pathStyle ? bucketName + "/" + objectKey : objectKey,
                imgPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                // Passes bytes sent so far and the total size on unchanged.
                callback.onProgress(currentSize, totalSize);

            }
        });

        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                Log.e("MyOSSUtils", "------getRequestId:" + putObjectResult.getRequestId());
                // For example, with endpoint E set and objectName "a.jpg", the URL is
                // E/park-data/parkManage/a.jpg. Without the property, the SDK builds the public
                // URL from the bucket and the unprefixed key.
                String url = pathStyle ? endpoint + "/" + bucketName + "/" + objectKey
                        : client.presignPublicObjectURL(bucketName, objectKey);
                callback.onComplete(url);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // Failure is reported through onComplete with null, so callers must treat a null
                // URL as an error.
                callback.onComplete(null);
            }
        });
    }


    /**
     * Callers get progress updates followed by one onComplete call: a URL on success, or null on
     * failure.
     */
    public interface UploadCallback {

        /**
         * Receives the bytes uploaded so far and the file's total size.
         */
        void onProgress(long currentSize, long totalSize);

        void onComplete(String url);
    }
}
