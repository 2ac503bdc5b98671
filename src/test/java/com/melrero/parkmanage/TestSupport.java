package com.melrero.parkmanage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferenceStore;

import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.data.ParkWatcher;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import parkserver.ParkServer;

/**
 * The park-server stand-in on loopback, with the app's settings pointed at it, and a wait that
 * runs the main looper while the app's requests come back.
 */
public final class TestSupport {
    private static ParkServer server;

    private TestSupport() {
    }

    /** Starts the stand-in once per class loader; call before the app makes its first request. */
    public static synchronized ParkServer server() {
        if (server == null) {
            server = ParkServer.start(0);
            System.setProperty("park.server.url", server.baseUrl());
            System.setProperty("oss.endpoint", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /**
     * The server, with the static state of the sandbox reset: the preference store is a
     * process-wide singleton, FileProvider keeps the roots of the first test's files dir, and a tap
     * whose test failed leaves ButterKnife's debounce shut.
     */
    public static ParkServer fresh() {
        ParkApplication.sharedHelper.preferences.edit().clear().commit();
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server();
    }

    /**
     * The state that login and the duty-station pick leave behind: the seed staff "admin" on
     * park 1 with in-channel 11 and out-channel 13.
     */
    public static ParkServer signIn() {
        ParkServer server = fresh();
        PreferenceStore store = ParkApplication.sharedHelper;
        ParkWatcher watcher = new ParkWatcher();
        watcher.setId(1001);
        watcher.setUserName("张值班");
        watcher.setCompanyId(1);
        store.setParkWatcher(watcher);
        store.setUserId(1001);
        store.setToken(server.issueToken("admin"));
        store.setParkId(1);
        store.setParkName("中心广场停车场");
        store.setInChannelId(11);
        store.setOutChannelId(13);
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap on the view, with the main looper run before and after it. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its last row and lets the scroll listeners run. */
    public static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Sets the time picker that is showing and confirms it. */
    public static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
