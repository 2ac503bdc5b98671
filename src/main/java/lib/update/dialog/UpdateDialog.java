/*
 * Builds and shows the update prompt from an UpdateDialogBuilder, then runs the download when
 * confirm is tapped. download starts a plain thread that streams the file with OkHttp into apkFile
 * and posts percentage updates and the outcome through handler onto the main thread. onDownloaded
 * then hands the file to install, and onDownloadFailed restores the buttons. Because the
 * constructor calls show, every builder field must be set before the dialog is created, and
 * apkFile is only valid after download has run.
 */
package lib.update.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellero.appupdate.view.recyclerview.CommonRecycleViewAdapter;
import com.ellero.appupdate.view.recyclerview.MaxHeightRecyclerView;
import com.melrero.parkmanage.R;
import com.melrero.parkmanage.view.IDownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新弹窗：构造即显示。列出更新内容，“立即更新”下载安装包到 files/appupdate/，
 * 再通过 UpdateFileProvider 交给系统安装器。强制更新时没有取消按钮，也不能返回关闭。
 */
public class UpdateDialog extends AppCompatDialog {

    public UpdateDialogBuilder builder;
    public IDownloadCallback downloadCallback;
    public ProgressBar progressBar;
    public Button confirmButton;
    public Button cancelButton;
    public File apkFile;
    /**
     * Bound to the main looper, so the download thread touches views only through posts here.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public UpdateDialog(UpdateDialogBuilder builder, IDownloadCallback downloadCallback) {
        super(builder.context);
        this.builder = builder;
        this.downloadCallback = downloadCallback;
        setContentView(R.layout.layout_update_dialog);
        TextView versionView = findViewById(R.id.tv_update_version);
        MaxHeightRecyclerView infoList = findViewById(R.id.rv_update_info);
        progressBar = findViewById(R.id.pb_update_progress);
        confirmButton = findViewById(R.id.btn_update_confirm);
        cancelButton = findViewById(R.id.btn_update_cancel);

        versionView.setText(builder.versionName);
        // About six lines, then the list scrolls.
        infoList.maxHeight = (int) (200 * getContext().getResources().getDisplayMetrics().density);
        infoList.setLayoutManager(new LinearLayoutManager(getContext()));
        // builder.updateInfo must not be null, since Arrays.asList wraps the array itself.
        infoList.setAdapter(new CommonRecycleViewAdapter<String>(getContext(), R.layout.layout_update_dialog_item,
                Arrays.asList(builder.updateInfo)) {
        });

        if (builder.forceUpdate) {
            cancelButton.setVisibility(View.GONE);
            // With the cancel button hidden as well, the user cannot close the dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> download());
        show();
    }

    /**
     * Downloads builder.downloadUrl on a background thread; progress and the result come back on
     * the main thread.
     */
    public void download() {
        // Stays disabled until onDownloaded or onDownloadFailed re-enables it, so a second tap
        // cannot start a parallel download writing the same file.
        confirmButton.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // The directory sits under the app's private files. getUriForFile throws
        // IllegalArgumentException in install unless the provider's paths resource covers this
        // directory.
        File dir = new File(getContext().getFilesDir(), "appupdate");
        apkFile = new File(dir, "update.apk");
        String url = builder.downloadUrl;
        new Thread(() -> {
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    throw new IOException("download failed: HTTP " + response.code());
                }
                long total = body.contentLength();
                dir.mkdirs();
                // FileOutputStream truncates an earlier update.apk. Both streams close before
                // onDownloaded is posted, so the installer sees the whole file.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // An unknown length (-1) shows no progress until the end.
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posting only on a change of percent bounds the UI work: a 10 MB body
                        // read in 8 KB chunks takes 1280 reads but posts at most 100 updates.
                        if (percent != shown) {
                            shown = percent;
                            handler.post(() -> progressBar.setProgress(percent));
                        }
                    }
                }
                handler.post(this::onDownloaded);
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(this::onDownloadFailed);
            }
        }).start();
    }

    /**
     * Runs on the main thread, posted only after the file is fully written.
     */
    public void onDownloaded() {
        progressBar.setProgress(100);
        confirmButton.setEnabled(true);
        // A forced update stays on screen, so the user can only install.
        if (!builder.forceUpdate) {
            dismiss();
        }
        install(apkFile);
    }

    public void onDownloadFailed() {
        progressBar.setVisibility(View.GONE);
        confirmButton.setEnabled(true);
        Toast.makeText(getContext(), R.string.appupdate_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the downloaded file to the package installer through UpdateFileProvider.
     */
    public void install(File file) {
        Context context = getContext();
        // The authority must equal the one UpdateFileProvider is declared under. The content uri
        // stands in for a private file path that other apps cannot read.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".appupdate.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri. NEW_TASK is needed when the
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * What the dialog shows: set the public fields, then pass it to the UpdateDialog constructor.
     */
    public static class UpdateDialogBuilder {
        public Context context;
        public String downloadUrl;
        public String[] updateInfo;
        public String versionName;
        /**
         * When true, the constructor hides cancel and blocks dismissal, and onDownloaded leaves
         * the dialog open.
         */
        public boolean forceUpdate;

        public UpdateDialogBuilder(Context context) {
            this.context = context;
        }
    }
}
