/*
 * Drives the whole app once, outside the usual fixture. Each screen is built under Robolectric,
 * its visible view tree is printed with indentation, and its decor view is drawn into a PNG. As it
 * does not extend AppFixture, no statics are reset, no URLs are stored and AsyncTasks keep their
 * own executor, so AppSettings falls back to the string resources.
 */
package com.games.collectionboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.LinkServer;

/**
 * Starts the app under Robolectric, its host here: the link server stand-in on localhost:8080, then
 * each screen as Android would. Prints each screen's views and draws it to target/NAME.png.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        LinkServer server = new LinkServer("localhost", 8080, 1);
        server.start();
        try {
            show(AppFixture.start(MainActivity.class));
            show(AppFixture.start(TicTacToe_MainActivity.class));
        } finally {
            server.stop();
        }
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(root, "");
        // createBitmap throws on a zero width or height, so this relies on the window having been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + activity.getClass().getSimpleName() + ".png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Example: the banner, a TextView subclass, prints as AdView "Ad", indented two spaces per
        // level.
        String hint = view instanceof TextView && ((TextView) view).getHint() != null ? " hint \"" + ((TextView) view).getHint() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + hint);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
