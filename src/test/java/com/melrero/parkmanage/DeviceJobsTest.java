/*
 * Drives the park app's gate-control, barcode-scan and receipt-print screens under Robolectric
 * against the ParkServer returned by TestSupport.signIn, checking both what each screen shows and
 * what reaches the server or the device. Gate tests open ControlDevicesActivity, wait for its
 * rows, find rows by channel name and answer the confirmation dialogs through shared helpers. Scan
 * and print tests launch their screens through the launcher entries the package manager reports.
 * The scanner singleton, the printer's static fields and the system properties that feed the
 * scanner code and the printer output are captured first and put back in finally blocks, so later
 * tests start from the original state.
 */
package com.melrero.parkmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melrero.parkmanage.ui.ControlDevicesActivity;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.PrintActivity;
import com.melrero.parkmanage.ui.ScanActivity;

import common.hardware.scanner.ScanManager;
import device.serial.printer.PrinterManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;

/** Gate control, the scanner screen and the print screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    @Test
    public void gateOpensAndClosesFromWorkTab() {
        ParkServer server = TestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the work-tab icon must start ControlDevicesActivity. The recorded intent is
        // then used to build that screen, so the test follows the real navigation path.
        main.findViewById(R.id.iv_open_gate).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ControlDevicesActivity.class.getName(), next.getComponent().getClassName());
        ControlDevicesActivity screen = openDevices(next);

        // Rows are found by channel name because the test does not assert their order in the list.
        View in = row(screen.rvDevices, "北门入口");
        assertEquals("北门入口道闸", text(in, R.id.tv_control_alias));
        assertEquals("DZ-300", text(in, R.id.tv_control_model));
        assertEquals("直杆道闸", text(in, R.id.tv_control_manufacturer));
        // The state time must have a four-digit year followed by two-digit fields, separated by
        // '-', ' ' and ':'.
        assertTrue(text(in, R.id.tv_state_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The entrance row shows only its in-control block, and the exit row shows only its
        // out-control block.
        assertEquals(View.VISIBLE, in.findViewById(R.id.ll_state_control_in).getVisibility());
        assertEquals(View.GONE, in.findViewById(R.id.ll_state_control_out).getVisibility());
        assertEquals(View.VISIBLE, row(screen.rvDevices, "北门出口").findViewById(R.id.ll_state_control_out).getVisibility());

        in.findViewById(R.id.tv_open_gate).performClick();
        answer("确定要开闸吗", DialogInterface.BUTTON_POSITIVE);
        // The request is sent in the background, so the test polls the server until channel 11
        // reads 1 after opening, and 2 after closing.
        TestSupport.waitFor("gate opened", () -> server.gateState(11) == 1);
        TestSupport.waitFor("toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        in.findViewById(R.id.tv_close_gate).performClick();
        answer("确定要关闸吗", DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor("gate closed", () -> server.gateState(11) == 2);
    }

    /** Cancel sends nothing; a refusal (the device gone from the server) shows the server's message. */
    @Test
    public void gateCancelSendsNothingAndRefusalShowsServerMessage() throws Exception {
        ParkServer server = TestSupport.signIn();
        ControlDevicesActivity screen = openDevices(new Intent(RuntimeEnvironment.getApplication(), ControlDevicesActivity.class));
        View out = row(screen.rvDevices, "北门出口");
        // Channel 13's state is recorded so the test can prove that cancelling changed nothing.
        int before = server.gateState(13);
        out.findViewById(R.id.tv_open_gate).performClick();
        answer("确定要开闸吗", DialogInterface.BUTTON_NEGATIVE);
        // Idling, sleeping and idling again gives any stray request time to arrive and its
        // callback time to run. Only then do an unchanged state and a null toast mean that nothing
        // was sent.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.gateState(13));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Deleting channel 13's device from the server's live state makes the next close request
        // get refused. The elements are copied into seeded first because the array itself is being
        // changed.
        JsonArray devices = server.state().getAsJsonArray("devices");
        List<JsonElement> seeded = new ArrayList<>();
        devices.forEach(seeded::add);
        // get() throws if the seeded devices hold no channel 13, which fails the test at this
        // point.
        devices.remove(seeded.stream().filter(d -> d.getAsJsonObject().get("channelId").getAsInt() == 13).findFirst().get());
        try {
            out.findViewById(R.id.tv_close_gate).performClick();
            answer("确定要关闸吗", DialogInterface.BUTTON_POSITIVE);
            TestSupport.waitFor("refusal", () -> "该通道没有道闸设备".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            while (devices.size() > 0) devices.remove(0);
            seeded.forEach(devices::add);
        }
    }

    @Test
    public void scannerFillsPlateInChosenCharsetAndStops() {
        // The test takes a snapshot of the scanner singleton's instance fields because the screen
        // and the scan below change that shared object.
        Map<Field, Object> scanner = snapshot(ScanManager.class, ScanManager.instance);
        String property = System.getProperty("scanner.code");
        String code = "粤B9S001";
        // The scanner reads its scanned code from this property, so the plate field should end up
        // showing exactly this value.
        System.setProperty("scanner.code", code);
        try {
            ActivityController<ScanActivity> controller =
                    Robolectric.buildActivity(ScanActivity.class, launcherEntry(ScanActivity.class, "条码扫描")).setup();
            ScanActivity screen = controller.get();
            TextView plate = screen.findViewById(R.id.et_plate);
            screen.findViewById(R.id.confirm_barcode_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(code, plate.getText().toString());

            ((Spinner) screen.findViewById(R.id.charset_spinner)).setSelection(1);
            screen.findViewById(R.id.confirm_barcode_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new String(code.getBytes(StandardCharsets.UTF_8), Charset.forName("GB2312")), plate.getText().toString());

            // Cancelling right after confirming must stop the scan and leave the plate field
            // empty.
            screen.findViewById(R.id.confirm_barcode_button).performClick();
            screen.findViewById(R.id.cancel_barcode_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", plate.getText().toString());

            // After the screen is destroyed, a scan started on the singleton must not reach it, so
            // the marker "x" must stay in place.
            plate.setText("x");
            controller.pause().stop().destroy();
            ScanManager.instance.startScan();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("x", plate.getText().toString());
        } finally {
            restore(ScanManager.instance, scanner);
            setProperty("scanner.code", property);
        }
    }

    @Test
    public void printButtonsPrintThroughOpenedPortUntilLeft() throws Exception {
        // Printer bytes are written to the file named by printer.output, so every assertion below
        // reads what the buttons actually sent.
        File output = File.createTempFile("printer", ".bin");
        String property = System.getProperty("printer.output");
        System.setProperty("printer.output", output.getPath());
        Map<Field, Object> printer = snapshot(PrinterManager.class, null);
        try {
            ActivityController<PrintActivity> controller =
                    Robolectric.buildActivity(PrintActivity.class, launcherEntry(PrintActivity.class, "小票打印")).setup();
            PrintActivity screen = controller.get();
            // The serial port is opened when the screen launches, and a toast reports when it is
            // ready.
            TestSupport.waitFor("port opened", () -> "串口打开成功".equals(ShadowToast.getTextOfLatestToast()));

            screen.findViewById(R.id.serialswitchbutton).performClick();
            // The file keeps growing, so each contains check looks at everything printed so far,
            // not just the latest job.
            assertTrue(read(output).contains("{B868727043487684"));
            screen.findViewById(R.id.logoswitchbutton).performClick();
            assertTrue(read(output).contains("[BITMAP "));
            screen.findViewById(R.id.txt).performClick();
            assertTrue(read(output).endsWith("离火灼天"));
            screen.findViewById(R.id.print_bmp).performClick();
            assertTrue(read(output).contains("实付：  26.00元"));
            screen.findViewById(R.id.Receiptbutton).performClick();
            assertTrue(read(output).contains("Cafe mocha"));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 135));
            // After the key-down with code 135, the paid-amount line must appear exactly twice in
            // the file. Splitting with limit -1 keeps empty trailing pieces, so two matches give
            // three pieces.
            assertEquals(3, read(output).split("实付：  26.00元", -1).length);

            screen.onBackPressed();
            controller.pause().stop().destroy();
            // After leaving the screen the port is closed, so sending one byte must not make the
            // file any longer.
            long length = output.length();
            PrinterManager.serialPort.send(new byte[]{10}, 1);
            assertEquals(length, output.length());
        } finally {
            // The printer's static fields are put back, and the temporary file is deleted.
            restore(null, printer);
            setProperty("printer.output", property);
            output.delete();
        }
    }

    /** The screen's own entry in the launcher (the package manager's MAIN/LAUNCHER query), under its label. */
    private static Intent launcherEntry(Class<?> screen, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // setPackage limits the query to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.melrero.parkmanage");
        for (ResolveInfo entry : pm.queryIntentActivities(launcher, 0)) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                assertEquals(label, entry.loadLabel(pm).toString());
                // Setting the class name turns the query intent into an explicit intent for the
                // matched activity.
                return launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        throw new AssertionError("no launcher entry for " + screen.getSimpleName());
    }

    private static ControlDevicesActivity openDevices(Intent intent) {
        ControlDevicesActivity screen = Robolectric.buildActivity(ControlDevicesActivity.class, intent).setup().get();
        // The tests need both north-gate rows, so the screen is returned only after at least two
        // rows are bound.
        TestSupport.waitFor("devices", () -> screen.rvDevices.getChildCount() >= 2);
        return screen;
    }

    private static void answer(String message, int button) {
        // The helper takes the newest dialog, checks its message, presses the given button, runs
        // the main looper and requires the dialog to be dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static View row(RecyclerView list, String channel) {
        // Only the rows currently attached to the list are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (channel.equals(text(list.getChildAt(i), R.id.tv_control_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + channel);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String read(File file) throws Exception {
        // The whole file is decoded as UTF-8 on each call, so assertions can match the Chinese
        // receipt text.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The non-final fields of owner (static ones when owner is null), to put back afterwards. */
    static Map<Field, Object> snapshot(Class<?> type, Object owner) {
        Map<Field, Object> values = new HashMap<>();
        try {
            for (Field f : type.getDeclaredFields()) {
                int m = f.getModifiers();
                // Static fields are captured when owner is null, and instance fields otherwise.
                // Final fields are skipped.
                if (!Modifier.isFinal(m) && Modifier.isStatic(m) == (owner == null)) {
                    f.setAccessible(true);
                    values.put(f, f.get(owner));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return values;
    }

    /**
     * Each captured value is written back through the same Field objects, which snapshot already
     * made accessible.
     */
    static void restore(Object owner, Map<Field, Object> values) {
        try {
            for (Map.Entry<Field, Object> e : values.entrySet()) {
                e.getKey().set(owner, e.getValue());
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static void setProperty(String name, String value) {
        // A property that was unset beforehand is cleared rather than set, because
        // System.setProperty rejects a null value.
        if (value == null) {
            System.clearProperty(name);
        } else {
            System.setProperty(name, value);
        }
    }
}
