package com.bramerel.editor.frame.collage.family.familyframecollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.gallery.GalleryProvider;
import stubs.server.ContentServer;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, then whatever
 * it starts once the splash timer and the ad stand-in have run, and writes a picture of that screen
 * to target/start-screen.png. Run it with the README's start command. The photo gallery is the
 * stand-in over a copy of the sample photos in stubs/gallery, and the content service is the
 * stand-in server over stubs/content, on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start(new File("stubs/content"), 0);
        System.setProperty("content.server", server.baseUrl());
        GalleryProvider.useCopyOf(new File("stubs/gallery"));
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SpleshActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        RecyclerView categories = home.findViewById(R.id.rv_categories);
        for (int i = 0; i < 200 && (categories == null || categories.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
        System.out.println("Started " + home.getClass().getName() + "; its screen is in target/start-screen.png");
    }
}
