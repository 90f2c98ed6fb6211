package com.calbenex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbenex.app.view.PermissDescriptionActivity;
import com.calbenex.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): the stand-in server on a free port, the app launched from
 * SplashActivity in Robolectric, the permission page answered, and the main screen printed and
 * saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("base_url", server.url());
        try {
            Activity main = launch();
            waitForHome(main, 10000);
            View decor = main.getWindow().getDecorView();
            System.out.println("== main screen (server " + server.url() + ") ==");
            for (String text : texts(decor, new ArrayList<>())) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: target/main-screen.png ==");
        } finally {
            server.stop();
            System.clearProperty("base_url");
        }
    }

    /**
     * Launches SplashActivity, answers the permission page's all-files settings screen as a user
     * who grants access, and returns the main screen it leads to.
     */
    public static Activity launch() {
        setStorageManager(AppOpsManager.MODE_IGNORED);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent permissionIntent = shadowOf(splash).getNextStartedActivityForResult().intent;
        Activity permission = Robolectric.buildActivity(PermissDescriptionActivity.class, permissionIntent).setup().get();
        Intent settings = shadowOf(permission).getNextStartedActivityForResult().intent;
        setStorageManager(AppOpsManager.MODE_ALLOWED);
        shadowOf(permission).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(splash).receiveResult(permissionIntent, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * A device with shared storage, on which the app's all-files access (app op 92,
     * MANAGE_EXTERNAL_STORAGE) has the given mode.
     */
    public static void setStorageManager(int mode) {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(92, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * Runs the main looper until the home list shows its first section, or the time is up.
     */
    public static boolean waitForHome(Activity main, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (texts(main.getWindow().getDecorView(), new ArrayList<>()).contains("热播推荐")) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The texts of the shown TextViews, in drawing order.
     */
    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
