package com.talmerel.home;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmerel.home.lock.LockRadio;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lockdevice.StandInLock;
import server.LockHandlers;

/**
 * The start command (README): the app in its host, Robolectric, with the server replacement and a stand-in lock up. It launches
 * MainActivity, saves an image of the first screen to target/first-screen.png and prints the texts it shows.
 * Not a test: surefire runs it only with -Pstart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException {
        // a stand-in lock in range, of a product the server replacement knows
        LockRadio.inRange("A4:C1:38:5B:00:07", StandInLock.Model.I7);
        LockHandlers.addProduct(StandInLock.Model.I7.productCode, "2", "Smart lock I7");
        launch();
        // One simulated second for the first screen and any dialog to settle.
        idle(1000);
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = latestDialog();
        // A dialog open over the first screen is included in both the texts and the image.
        View front = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        if (front != null) {
            collectTexts(front, texts);
        }
        System.out.println("First screen shows:\n" + texts);
        try {
            Bitmap image = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            screen.draw(canvas);
            if (front != null) {
                // Dims the screen under the dialog. 96 of 255 alpha.
                canvas.drawColor(Color.argb(96, 0, 0, 0));
                // The dialog is drawn centred on the screen.
                canvas.translate((screen.getWidth() - front.getWidth()) / 2f, (screen.getHeight() - front.getHeight()) / 2f);
                front.draw(canvas);
            }
            // The path can be overridden with the start.image system property.
            File file = new File(System.getProperty("start.image", "target/first-screen.png"));
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Image of the first screen: " + file.getAbsolutePath());
        } catch (RuntimeException | LinkageError e) {
            System.out.println("No image (native graphics unavailable here): " + e);
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Hidden subtrees are skipped, so only visible texts are listed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
