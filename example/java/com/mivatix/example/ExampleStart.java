/*
 * The start of the program: runs the example host under Robolectric (the host here). It starts the
 * stub server in-process when none answers on the settings' port, lets ExampleHostApp init the SDK,
 * opens the SDK with MivaTixUtil.startHomeActivity, or PageUtils.jumpPage when -Droute (and
 * -Dextras=k=v,k=v) are given, lets the main looper and the network calls settle, then prints the
 * visible text of the open screen, of the latest toast and dialog, and writes a PNG of the screen.
 */
package com.mivatix.example;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mivatix.box.utils.PageUtils;
import com.mivatix.lib.base.app.MivaTixUtil;
import com.mivatix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric builds ExampleHostApp as the application before start runs, so the SDK is already
 * initialised and bound to the user when open is called. Native graphics mode makes the draw in
 * print produce real pixels instead of a blank bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleHostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleStart {

    @Test
    public void start() throws Exception {
        Properties p = ExampleHostApp.settings();
        StubServer server = null;
        // server.port must be set: a missing value reaches parseInt as null and throws before any
        // server or screen is touched.
        int port = Integer.parseInt(p.getProperty("server.port"));
        // A successful connect means something already listens on the port, so server stays null
        // and is never stopped here. A refused connection, or any other IOException, starts the
        // in-process stub with the server-side keys instead.
        try (Socket ignored = new Socket(p.getProperty("server.host", "127.0.0.1"), port)) {
            System.out.println("using the server on port " + port);
        } catch (java.io.IOException notRunning) {
            server = StubServer.start(port, p.getProperty("server.appId"), p.getProperty("server.secretKey"));
        }
        try {
            Activity activity = open(System.getProperty("route", ""), System.getProperty("extras", ""));
            settle(activity);
            print(activity);
        } finally {
            if (server != null) server.stop();
        }
    }

    /** Opens the SDK from a screen of the host, as a host would, and builds the activity it asked for. */
    static Activity open(String route, String extras) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // No -Droute gives an empty route, which opens the home screen; any other value goes
        // through the router with the parsed extras.
        if (route.isEmpty()) {
            MivaTixUtil.startHomeActivity(host);
        } else {
            Map<String, Object> params = new LinkedHashMap<>();
            // Only the first '=' splits a pair, so "a=1,b=x=y" gives a to "1" and b to "x=y".
            // Pieces with no '=' or a leading '=' (eq 0) are skipped, so empty extras add nothing.
            // Every value stays a String.
            for (String kv : extras.split(",")) {
                int eq = kv.indexOf('=');
                if (eq > 0) params.put(kv.substring(0, eq), kv.substring(eq + 1));
            }
            PageUtils.INSTANCE.jumpPage(host, route, params);
        }
        // Under Robolectric a started activity is only recorded on the shadow application, not
        // launched. The target is therefore built here from the recorded intent's component class,
        // and the intent is passed along so its extras reach it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) throw new IllegalStateException("the SDK started no screen for '" + route + "'");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the network calls have answered (a few seconds at most). */
    static void settle(Activity activity) throws InterruptedException {
        // Forty rounds of 100 ms sleep come to about four seconds. Each sleep lets background
        // network threads post their results, and the next idle runs them on the main looper.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 px layout gives every view its bounds and fixes the screenshot size
        // in print; the last idle runs whatever the layout posted.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(Activity activity) throws Exception {
        System.out.println("== screen: " + activity.getClass().getName());
        StringBuilder text = new StringBuilder();
        texts(activity.getWindow().getDecorView(), text);
        System.out.print(text);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            StringBuilder t = new StringBuilder();
            // The text inside a custom toast view is preferred; a toast made with plain text falls
            // back to getTextOfLatestToast.
            if (toast.getView() != null) texts(toast.getView(), t);
            String plain = ShadowToast.getTextOfLatestToast();
            System.out.println("== toast: " + (t.length() > 0 ? t.toString().trim() : plain));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and later dismissed is still the latest dialog, so isShowing
        // filters it out.
        if (dialog != null && dialog.isShowing()) {
            StringBuilder d = new StringBuilder();
            texts(dialog.getWindow().getDecorView(), d);
            System.out.print("== dialog:\n" + d);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        // The file is named after the activity's simple class name, so a later run that ends on
        // the same screen overwrites it.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    static void texts(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE prunes its whole subtree. The walk is depth-first in
        // child order, and buttons and edit fields count as TextViews.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence s = ((TextView) view).getText();
            if (s != null && s.toString().trim().length() > 0) out.append(s.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }
}
