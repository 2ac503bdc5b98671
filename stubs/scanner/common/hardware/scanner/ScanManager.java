/*
 * Stand-in for the handheld terminal's barcode scanner service (common.hardware.scanner):
 * ScanManager, one shared instance. The code in front of the scanner is the setting
 * System.getProperty("scanner.code", ""), read at each startScan. While the scanner is open,
 * startScan queues one scan on the main thread: the code's UTF-8 bytes are decoded with the
 * chosen charset (charsetIndex 0 = UTF-8, 1 = GB2312) and handed to listener.getScanResult.
 * stopScan and close drop a scan not yet delivered; an empty code delivers nothing.
 */
package common.hardware.scanner;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ScanManager {

    public interface ScanCallback {
        void getScanResult(String barcode);
    }

    public static final ScanManager instance = new ScanManager();

    private static final String[] CHARSETS = {"UTF-8", "GB2312"};

    public int charsetIndex;
    public ScanCallback listener;

    private final Runnable scan = this::deliver;
    private Handler handler;
    private boolean open;

    public void open() {
        open = true;
    }

    public void close() {
        stopScan();
        open = false;
    }

    public void startScan() {
        if (!open) {
            return;
        }
        stopScan();
        handler = new Handler(Looper.getMainLooper());
        handler.post(scan);
    }

    public void stopScan() {
        if (handler != null) {
            handler.removeCallbacks(scan);
        }
    }

    private void deliver() {
        String code = System.getProperty("scanner.code", "");
        if (code.isEmpty() || listener == null) {
            return;
        }
        byte[] bytes = code.getBytes(StandardCharsets.UTF_8);
        listener.getScanResult(new String(bytes, Charset.forName(CHARSETS[charsetIndex])));
    }
}
