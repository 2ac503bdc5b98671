/*
 * Helpers for money text, password digests, view inflation, image loading, a few platform checks
 * and one app-wide loading dialog. The dialog lives in a single static field, so showLoading and
 * hideLoading act on whichever screen opened it last. Upload failures arrive on a worker thread,
 * so showUploadFailure moves to the UI thread before it closes the dialog and shows a toast.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.melrero.parkmanage.ui.BaseActivity;
import com.melrero.parkmanage.ui.dialog.LoadingDialog;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 通用工具：金额、密码摘要、布局、加载框、图片。
 */
public class CommonUtils {
    /**
     * Holds at most one dialog, because showLoading always closes and drops the previous one
     * before it creates a new one.
     */
    public static LoadingDialog loadingDialog;

    /** 分转元，如 1250 -> "12.50" */
    public static String formatMoney(long cents) {
        // The long becomes the unscaled value at scale 2, so 1250 gives 12.50, 5 gives 0.05, 0
        // gives 0.00 and -5 gives -0.05; toPlainString keeps the result out of exponent form.
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** 密码摘要：UTF-8 的 MD5，小写十六进制 */
    public static String encode(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            // The 16-byte digest yields 32 characters. %02x prints a negative byte as its unsigned
            // value, so -1 becomes ff. A null password throws here.
            for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Only a missing algorithm can land here; it is rethrown unchecked so callers need no
            // try block.
            throw new RuntimeException(e);
        }
    }

    public static View inflate(Context context, int layout) {
        // With no parent, the root's XML layout params are not applied until the view is added to
        // a parent.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    public static void showLoading(Activity activity) {
        hideLoading();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later show starts with no stale
        // reference.
        loadingDialog = null;
    }

    /** 图片上传失败（OssUploader 以 null 地址回调，在上传线程上）：关闭加载框并提示 */
    public static void showUploadFailure(BaseActivity activity) {
        // Needed because the upload callback calls this from the upload thread, and the dialog and
        // toast must be touched on the UI thread.
        activity.runOnUiThread(() -> {
            hideLoading();
            activity.showToast("图片上传失败，请重试");
        });
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void displayImage(Context context, Uri uri, ImageView view) {
        Glide.with(context).load(uri).into(view);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isDebugBuild(Context context) {
        // True only when the debuggable bit is set in the running app's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 换掉颜色的透明度（0-255） */
    public static int adjustAlpha(int color, int alpha) {
        // Only the alpha channel changes: 0xFF336699 with alpha 128 gives 0x80336699.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
