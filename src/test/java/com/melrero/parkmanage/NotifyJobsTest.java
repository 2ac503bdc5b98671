/*
 * Covers the notification settings screen, the large-car alert subscription, the paged message
 * list with its detail, and the app's push receiver, all under Robolectric. Tests that touch push
 * record JPushInterface's static fields first and restore them in finally. Tests that change the
 * server's lists put them back, so later tests start from the same state. Screens are reached by
 * clicking through from the main screen and building each next activity from the intent the
 * previous one started. Broadcasts sent by the app and the push SDK are read back from the
 * application's recorded broadcast list.
 */
package com.melrero.parkmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrero.parkmanage.data.MessageLogBean;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.MessageDetailActivity;
import com.melrero.parkmanage.ui.SettingActivity;
import com.melrero.parkmanage.ui.SubscribeNotifyLogActivity;
import com.melrero.parkmanage.ui.SubscriptionNotificationActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import parkserver.ParkServer;

/** Notification settings and the large-car subscription, the message list and detail, the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class NotifyJobsTest {

    @Test
    public void notificationSettingFollowsSystemAndSubscriptionFollowsServer() {
        ParkServer server = TestSupport.signIn();
        // Records JPushInterface's static fields and their values so the finally block can put
        // them back.
        Map<Field, Object> push = DeviceJobsTest.snapshot(JPushInterface.class, null);
        // Deep copies keep the saved subscriptions from changing while the screen edits the live
        // objects.
        List<JsonElement> subscriptions = copy(server.subscriptions());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_mine).performClick();
            main.findViewById(R.id.tv_setting).performClick();
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next(main)).setup().get();
            setting.findViewById(R.id.ll_notification).performClick();
            SubscriptionNotificationActivity screen =
                    Robolectric.buildActivity(SubscriptionNotificationActivity.class, next(setting)).setup().get();
            TextView status = screen.findViewById(R.id.tv_subscription_notification_status);
            // Under Robolectric, notifications start enabled, so the status reads as on.
            assertEquals("已开启", status.getText().toString());

            NotificationManager manager = screen.getSystemService(NotificationManager.class);
            // Switching the system setting off and returning from the system settings screen makes
            // the screen read the setting again and stop push.
            shadowOf(manager).setNotificationsEnabled(false);
            returnFromSystemSetting(screen);
            assertEquals("已关闭", status.getText().toString());
            assertTrue(JPushInterface.isPushStopped(screen));
            shadowOf(manager).setNotificationsEnabled(true);
            returnFromSystemSetting(screen);
            assertEquals("已开启", status.getText().toString());
            assertFalse(JPushInterface.isPushStopped(screen));

            Switch largeCar = screen.findViewById(R.id.s_large_car_entry);
            // A real touch is sent so the switch toggles through its own touch handling, as a
            // finger would.
            tap(largeCar);
            // Both the server's subscription status and the stored preference must follow the
            // switch.
            TestSupport.waitFor("subscribed", () -> largeCarStatus(server) == 1 && screen.preferenceStore.isLargeCar());
            assertTrue(largeCar.isChecked());
            tap(largeCar);
            TestSupport.waitFor("unsubscribed", () -> largeCarStatus(server) == 0 && !screen.preferenceStore.isLargeCar());
            assertFalse(largeCar.isChecked());
        } finally {
            DeviceJobsTest.restore(null, push);
            JsonArray live = server.subscriptions();
            while (live.size() > 0) live.remove(0);
            subscriptions.forEach(live::add);
        }
    }

    @Test
    public void messagesPageByPageAndOpenMarksRead() {
        ParkServer server = TestSupport.signIn();
        JsonArray messages = server.messages();
        List<JsonElement> mine = new ArrayList<>();
        // Seventeen messages: the first page holds 15 and leaves 2 for the next; message 16 is
        // already read.
        for (int i = 1; i <= 17; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 990000 + i);
            m.addProperty("staffId", 1001);
            m.addProperty("title", "大型车入场提醒" + i);
            m.addProperty("msg", "车辆粤B9N0" + i + "进入中心广场停车场");
            // Seconds run from 11 to 27, so message 17 is the newest and appears first.
            m.addProperty("createTime", "2024-05-01 08:00:" + (10 + i));
            m.addProperty("readState", i == 16 ? 1 : 0);
            mine.add(m);
            messages.add(m);
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.actionBarHolder.ivSubscribeNotify.performClick();
            SubscribeNotifyLogActivity list = Robolectric.buildActivity(SubscribeNotifyLogActivity.class, next(main)).setup().get();
            RecyclerView rows = list.rvSubscribeNotify;
            // At least three rows must be laid out as well, since rows 0 and 1 are read below.
            TestSupport.waitFor("first page", () -> list.messageLogs.size() == 15 && rows.getChildCount() > 2);
            View first = rows.getChildAt(0);
            // The title is read from tv_mydustmanage_time and the time from tv_dustmanage_name, as
            // the rows bind them.
            assertEquals("大型车入场提醒17", text(first, R.id.tv_mydustmanage_time));
            assertEquals("2024-05-01 08:00:27", text(first, R.id.tv_dustmanage_name));
            // Message 17 is unread, so its badge shows; the second row is message 16, already
            // read, so its badge is gone.
            assertEquals(View.VISIBLE, first.findViewById(R.id.cvUnreadCount).getVisibility());
            assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.cvUnreadCount).getVisibility());

            first.performClick();
            Intent detail = next(list);
            // Index 16 of the list is message 17; the server record must be marked read after the
            // click.
            TestSupport.waitFor("marked read", () -> mine.get(16).getAsJsonObject().get("readState").getAsInt() == 1);
            assertEquals(View.GONE, first.findViewById(R.id.cvUnreadCount).getVisibility());
            MessageDetailActivity shown = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
            assertEquals("大型车入场提醒17", shown.tvTitle.getText().toString());
            // The detail prefixes the content with three tabs.
            assertEquals("\t\t\t车辆粤B9N017进入中心广场停车场", shown.tvContent.getText().toString());
            assertEquals("2024-05-01 08:00:27", shown.tvTime.getText().toString());

            // Scrolling to the last item makes the list ask for the next page; each poll idles 500
            // ms so the smooth scroll can run.
            rows.smoothScrollToPosition(list.adapter.getItemCount() - 1);
            TestSupport.waitFor("next page", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return list.messageLogs.size() > 15;
            });
            // Index 16 is the seventeenth and last item, the oldest message.
            assertEquals("大型车入场提醒1", list.messageLogs.get(16).getTitle());
            rows.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            View top = rows.findViewHolderForAdapterPosition(0).itemView;
            // After the next page arrives, the top row still shows message 17 as read.
            assertEquals(View.GONE, top.findViewById(R.id.cvUnreadCount).getVisibility());
        } finally {
            // JsonArray.remove(JsonElement) removes the first equal element, so each added message
            // is taken out again.
            mine.forEach(messages::remove);
        }
    }

    @Test
    public void pushReceiverSetsAliasPassesMessageAndOpensMain() {
        TestSupport.signIn();
        Map<Field, Object> push = DeviceJobsTest.snapshot(JPushInterface.class, null);
        Application app = RuntimeEnvironment.getApplication();
        try {
            // The start's push init registers and connects; the receiver sets the signed-in staff's alias.
            shadowOf(Looper.getMainLooper()).idle();
            // The start's push init must have sent the register broadcast.
            assertNotNull(lastBroadcast(app, "com.jiguang.demo.register"));
            Intent result = lastBroadcast(app, "cn.jpush.android.intent.RECEIVE_MESSAGE");
            assertEquals("onAliasOperatorResult", result.getStringExtra("cn.jpush.android.CALLBACK"));
            assertEquals("1001", result.getStringExtra("cn.jpush.android.ALIAS"));
            // Error code 0 means the alias was set; -1 is the default returned when the extra is
            // absent.
            assertEquals(0, result.getIntExtra("cn.jpush.android.ERROR_CODE", -1));
            // The app's notification builder uses all default sound, vibration and light settings.
            assertEquals(Notification.DEFAULT_ALL, ((BasicPushNotificationBuilder) staticField("notificationBuilder")).notificationDefaults);

            // A custom message is passed on as the app's message broadcast, with the text in msg
            // and the broadcast limited to the app's own package.
            push(app, "onMessage", new Intent().putExtra("cn.jpush.android.MESSAGE", "大型车入场"));
            assertEquals("大型车入场", lastBroadcast(app, "com.jiguang.demo.message").getStringExtra("msg"));
            assertEquals(app.getPackageName(), lastBroadcast(app, "com.jiguang.demo.message").getPackage());

            // Opening a notification must start the main screen from the receiver's context.
            push(app, "onNotifyMessageOpened", new Intent()
                    .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "大型车入场提醒")
                    .putExtra("cn.jpush.android.ALERT", "车辆进入"));
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP
            // brings back an existing main screen rather than stacking a new one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, open.getFlags());
            assertEquals("车辆进入", open.getStringExtra("cn.jpush.android.ALERT"));
            // The main screen must accept that intent without finishing.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
            assertFalse(main.isFinishing());
        } finally {
            DeviceJobsTest.restore(null, push);
        }
    }

    /** Push stopped before the start's connect arrives: the alias is refused and retried every 3 s until it is set. */
    @Test
    public void aliasRetriesEveryThreeSecondsUntilPushRuns() {
        TestSupport.signIn();
        Map<Field, Object> push = DeviceJobsTest.snapshot(JPushInterface.class, null);
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Stopping push before idling means the start's alias attempt meets a stopped SDK.
            JPushInterface.stopPush(app);
            shadowOf(Looper.getMainLooper()).idle();
            // Error code 1 is the refusal for a stopped SDK.
            assertEquals(1, lastBroadcast(app, "cn.jpush.android.intent.RECEIVE_MESSAGE").getIntExtra("cn.jpush.android.ERROR_CODE", -1));
            // Clearing the recorded broadcasts means the next lookup can only find the retry.
            shadowOf(app).clearBroadcastIntents();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Three seconds later the retry is refused the same way.
            assertEquals(1, lastBroadcast(app, "cn.jpush.android.intent.RECEIVE_MESSAGE").getIntExtra("cn.jpush.android.ERROR_CODE", -1));
            JPushInterface.resumePush(app);
            // Within three seconds of resuming, the next retry succeeds and the alias becomes the
            // staff id.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent result = lastBroadcast(app, "cn.jpush.android.intent.RECEIVE_MESSAGE");
            assertEquals(0, result.getIntExtra("cn.jpush.android.ERROR_CODE", -1));
            assertEquals("1001", staticField("alias"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // Six more seconds would allow two further retries, but the last broadcast is still
            // the same intent, so retrying stops once the alias is set.
            assertEquals(result, lastBroadcast(app, "cn.jpush.android.intent.RECEIVE_MESSAGE"));
        } finally {
            DeviceJobsTest.restore(null, push);
        }
    }

    /** A broadcast as the push SDK sends it to the app's receiver. */
    private static void push(Context app, String callback, Intent extras) {
        // The action, package and a category equal to the package are set so the app's receiver
        // gets the broadcast; the callback extra names the receiver method to run.
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtras(extras);
        intent.setPackage(app.getPackageName());
        intent.addCategory(app.getPackageName());
        intent.putExtra("cn.jpush.android.CALLBACK", callback);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent lastBroadcast(Application app, String action) {
        // Searches from the newest recorded broadcast backwards, so the latest one with this
        // action is returned.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) return sent.get(i);
        }
        throw new AssertionError("no broadcast " + action);
    }

    /**
     * Reads a private static field of JPushInterface by reflection; a missing field fails the
     * test.
     */
    private static Object staticField(String name) {
        try {
            Field f = JPushInterface.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void returnFromSystemSetting(SubscriptionNotificationActivity screen) {
        // The row starts the system notification settings for a result with request code 666;
        // delivering result code 0 simulates coming back, after which the screen reads the setting
        // again.
        screen.findViewById(R.id.layout_subscription_notification).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.intent.getAction());
        assertEquals(666, settings.requestCode);
        shadowOf(screen).receiveResult(settings.intent, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: down and up on the view's centre. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are in the view's own space, so its centre is half its width and height.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds staff 1001's subscription for car type 3 and returns its status, or -1 when there is
     * none.
     */
    private static int largeCarStatus(ParkServer server) {
        for (JsonElement e : server.subscriptions()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("staffId").getAsInt() == 1001 && s.get("carTypeId").getAsInt() == 3) return s.get("subscribeStatus").getAsInt();
        }
        return -1;
    }

    private static List<JsonElement> copy(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(e -> out.add(e.deepCopy()));
        return out;
    }

    /**
     * Fails the test unless the activity started another screen.
     */
    private static Intent next(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
