package com.lb.recordIdentify.start;

import android.app.Activity;

import com.lb.recordIdentify.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README "Start"): runs the app as Android would, from its launcher icon to the
 * main screen, prints the activity shown and writes a picture of the screen to
 * target/screens/start.png. Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class Start {
    @Test
    public void run() throws Exception {
        AppDriver.startServer();
        Activity shown = AppDriver.launchUntil(MainActivity.class);
        AppDriver.settle();
        File png = AppDriver.screenshot(shown, "start");
        System.out.println("Activity shown: " + shown.getClass().getName());
        System.out.println("Screen: " + png.getPath());
    }
}
