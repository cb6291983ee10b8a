/*
 * Drives the app under Robolectric: each test builds activities, clicks grid cells, menu items,
 * list rows or dialog buttons, then checks the next started intent, view visibility, toasts or
 * dialogs. Preferences are written with commit before an activity reads them, and idle() lets
 * posted main-looper work such as an interstitial load finish. MainActivity.selecteddrawable and
 * the interstitial are static, so their state carries from one step to the next.
 */
package com.raldera.offshore.WallPhotoFrame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldera.offshore.WallPhotoFrame.Activities.About_Us;
import com.raldera.offshore.WallPhotoFrame.Activities.Frame1;
import com.raldera.offshore.WallPhotoFrame.Activities.MainActivity;
import com.raldera.offshore.WallPhotoFrame.Activities.RateThisApp;
import com.raldera.offshore.WallPhotoFrame.Activities.Selected_Image_Activity;
import com.raldera.offshore.WallPhotoFrame.Activities.Three_Image_Activity;
import com.raldera.offshore.WallPhotoFrame.Language.ChangeLanguage;
import com.raldera.offshore.WallPhotoFrame.Notification.MyApplication;
import com.raldera.offshore.WallPhotoFrame.Notification.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics makes drawing real, which the screenshot in start and the bitmap comparison in
 * chooseFrame need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper clock by 1 ms and runs whatever is due, such as a posted
     * interstitial load.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /**
     * commit returns after the write, so the flag is in place before the next activity is built.
     */
    private void removeAds() {
        app.getSharedPreferences(SharedPreferenceManager.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(SharedPreferenceManager.REMOVE_AD, true).commit();
    }

    /**
     * Removes and returns the oldest intent the activity started; with none it returns null, and
     * nextScreen then throws.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String nextScreen(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /** The README's start command: prints the main screen and saves it as a PNG. */
    @Test
    public void start() throws Exception {
        // Takes the activity named by the manifest's launch intent, so the cast checks that
        // MainActivity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (MainActivity) Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // These two flags are compared at the end: exactly one of them must be true.
        boolean recommended = activity.findViewById(R.id.ll_recommendedapp).getVisibility() == View.VISIBLE;
        boolean ad = activity.findViewById(R.id.ll_adv).getVisibility() == View.VISIBLE;
        int frames = ((GridView) activity.findViewById(R.id.gv_all_frames)).getAdapter().getCount();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle() + "\nFrames in the grid: "
                + frames + "\nShown below the grid: " + (recommended ? "recommended apps" : "ad slot"));
        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/main_screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(app instanceof MyApplication);
        assertEquals("Wall Photo Frame", activity.getSupportActionBar().getTitle());
        assertEquals(19, frames);
        assertTrue(recommended != ad);
        // Compared in order, so a request listing the same permissions in another order fails.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    /** A tap on a cell opens that frame's screen, which shows the frame, with or without an interstitial first. */
    @Test
    public void chooseFrame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_all_frames);
        // Each pass taps position 0 and settles the looper, so whether or not an interstitial
        // showed and closed, the next started screen must be Frame1.
        for (int i = 0; i < 100; i++) {
            // About one tap in four shows the interstitial, and the frame's screen opens when it closes.
            grid.performItemClick(null, 0, 0);
            idle();
            assertEquals(Frame1.class.getName(), nextScreen(activity));
        }
        removeAds();
        // Each pair is grid position, then expected drawable: positions 0, 1 and 5 give frame
        // numbers 1, 2 and 6.
        int[][] cases = {{0, R.drawable.frame_1}, {1, R.drawable.frame_2}, {5, R.drawable.frame_6}};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{Frame1.class, Three_Image_Activity.class, Selected_Image_Activity.class};
        for (int i = 0; i < cases.length; i++) {
            grid.performItemClick(null, cases[i][0], cases[i][0]);
            idle();
            // The static field must hold the tapped cell's id before the screen is built from the
            // intent.
            assertEquals(cases[i][1], MainActivity.selecteddrawable);
            Intent intent = next(activity);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Builds the screen from the intent MainActivity started, so it reads the static field
            // just checked.
            Selected_Image_Activity screen = (Selected_Image_Activity) Robolectric
                    .buildActivity(screens[i], intent).setup().get();
            // setContentView made the ImageView the only child of the content frame.
            ImageView frame = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            // Compares pixels with sameAs, so the check does not depend on whether the two
            // drawables share a bitmap object.
            assertTrue(((BitmapDrawable) frame.getDrawable()).getBitmap()
                    .sameAs(((BitmapDrawable) screen.getDrawable(cases[i][1])).getBitmap()));
        }
    }

    /** View more shows the loaded interstitial first; with none loaded, About_Us at once. */
    @Test
    public void viewMore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MyApplication.interstitial.isLoaded());
        shadowOf(activity).clickMenuItem(R.id.action_viewmore);
        // Showing consumes it: show clears the loaded flag and calls onAdClosed at once, which
        // must start About_Us.
        assertFalse(MyApplication.interstitial.isLoaded());
        assertEquals(About_Us.class.getName(), nextScreen(activity));
        // No idle runs in between, so a reload posted after the show has not completed and this
        // click takes the no-ad path.
        shadowOf(activity).clickMenuItem(R.id.action_viewmore);
        assertEquals(About_Us.class.getName(), nextScreen(activity));
    }

    /** With the remove-ads flag no ad is loaded or shown. */
    @Test
    public void removedAds() {
        removeAds();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Eight pause-resume cycles with an idle after each; the ad slot must stay gone every
        // time.
        for (int i = 0; i < 8; i++) {
            controller.pause().resume();
            idle();
            assertEquals(View.GONE, activity.findViewById(R.id.ll_adv).getVisibility());
        }
        // Nothing ever loaded the interstitial, so View more must go straight to About_Us.
        assertFalse(MyApplication.interstitial.isLoaded());
        shadowOf(activity).clickMenuItem(R.id.action_viewmore);
        assertEquals(About_Us.class.getName(), nextScreen(activity));
    }

    /** The language chosen in ChangeLanguage applies when MainActivity resumes. */
    @Test
    public void language() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.language);
        Intent intent = next(activity);
        assertEquals(ChangeLanguage.class.getName(), intent.getComponent().getClassName());
        ChangeLanguage changeLanguage = Robolectric.buildActivity(ChangeLanguage.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) changeLanguage.findViewById(android.R.id.content)).getChildAt(0);
        // Taps position 1, which saves that row's code and finishes the screen.
        list.performItemClick(null, 1, 1);
        assertTrue(changeLanguage.isFinishing());
        // Resuming MainActivity is what applies the saved language; the toast text below proves
        // it.
        controller.pause().resume();
        activity.onBackPressed();
        assertEquals("Pulse ATRÁS otra vez para salir", ShadowToast.getTextOfLatestToast());
    }

    /** The row lists the arrays' apps and a tap opens the app's link. */
    @Test
    public void recommendedApps() {
        // With ads removed, the recommended row is the one of the pair that start expects to be
        // visible.
        removeAds();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted work run so the row has a holder at position 0 for
        // findViewHolderForAdapterPosition.
        idle();
        RecyclerView row = activity.findViewById(R.id.recyclerview_recommendedapp);
        String[] names = activity.getResources().getStringArray(R.array.recommended_app_name);
        assertEquals(names.length, row.getAdapter().getItemCount());
        TextView first = (TextView) row.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(names[0], first.getText().toString());
        first.performClick();
        // The tap fires a view intent whose data is the link at the same index as the name.
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getResources().getStringArray(R.array.recommended_app_link)[0],
                intent.getDataString());
    }

    /** A back press warns and stays; a second within a second leaves, one after it does not. */
    @Test
    public void exit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // First press at time 0: a warning toast and no exit.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back), ShadowToast.getTextOfLatestToast());
        // At 1000 ms this press falls outside the window, so it only warns again and starts a new
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 500 ms after that press, still inside one second, so this press leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The prompt shows from the LAUNCH_TIMES-th launch; later puts it off, rate ends it. */
    @Test
    public void ratePrompt() {
        // Starts the count at 3, two below LAUNCH_TIMES 5.
        app.getSharedPreferences(RateThisApp.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(RateThisApp.LAUNCH_COUNT, RateThisApp.LAUNCH_TIMES - 2).commit();
        // This launch counts once before the check: 3 becomes 4, below 5, so no dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // 4 becomes 5, reaching LAUNCH_TIMES, so the dialog shows.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later resets the count to 0.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Clears the recorded dialog, or getLatestDialog would still return the earlier one.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Jumps the count to 5; the next launch makes it 6, past the threshold.
        app.getSharedPreferences(RateThisApp.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(RateThisApp.LAUNCH_COUNT, RateThisApp.LAUNCH_TIMES).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rate now sets opt-out and starts the store view for this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.raldera.offshore.WallPhotoFrame",
                shadowOf(app).getNextStartedActivity().getDataString());
        ShadowDialog.reset();
        // Opt-out wins over any count, so this launch shows nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** md5 gives lowercase hex digests; hasPermissions needs every permission granted. */
    @Test
    public void md5AndPermissions() {
        // Two known digests fix the format: 32 lowercase hex characters.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MainActivity.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MainActivity.md5("abc"));
        assertFalse(MainActivity.hasPermissions(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(MainActivity.hasPermissions(app, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE));
        // Write storage was never granted, so one missing permission makes it false.
        assertFalse(MainActivity.hasPermissions(app, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
