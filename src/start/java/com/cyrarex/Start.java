package com.cyrarex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyrarex.tablet.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts the app: the API stand-in, then the launcher under Robolectric, its host here.
// Prints what the first screen shows and writes it to target/screenshot.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + SERVER.baseUrl());
        MainActivity main = launch();
        View screen = main.getWindow().getDecorView();
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
