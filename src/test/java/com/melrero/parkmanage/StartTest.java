/*
 * Boots the application under Robolectric with native graphics and checks that the package's
 * launch intent opens LoginActivity. The login screen must hide its action bar and show the phone,
 * password and login views. The same decor view, laid out by setup, is then drawn into a PNG and
 * walked to print its visible texts.
 */
package com.melrero.parkmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melrero.parkmanage.ui.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the application is created and the launcher opens the login screen. Run alone
 * (README) it also saves a screenshot to target/start-login.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        // Clears the stored preferences left by other tests and starts the server with its URL
        // properties set, before the application is inspected.
        TestSupport.fresh();
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof ParkApplication);
        assertNotNull(ParkApplication.sharedHelper);

        // Resolved from the manifest's launcher entry, so a change of launcher activity shows up
        // here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        assertFalse(activity.getSupportActionBar().isShowing());
        assertNotNull(activity.etPhoneNum);
        assertNotNull(activity.etPwd);
        assertTrue(activity.findViewById(R.id.btnLogin).isShown());

        save(activity, new File("target/start-login.png"));
        printTexts(activity.getWindow().getDecorView());
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // setup has already laid out the decor view; Bitmap.createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs' result is ignored, so a failure
        // shows up when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Only an EditText gets its hint appended, so an empty field with a hint still prints.
            String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
            if (text.getText().length() > 0 || !hint.isEmpty()) {
                System.out.println("text: " + text.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
