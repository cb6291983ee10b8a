/*
 * Shows a grid of photo frames above either a horizontal strip of recommended apps or a banner ad,
 * and opens the editing screen that fits the chosen frame. A frame choice comes in through the
 * static StartSetImageActivity, which posts the shared static runnable on the static handler. The
 * runnable either shows an interstitial ad (one draw in four) or opens the screen mapped from
 * whatever selecteddrawable holds. The flag field records what follows an interstitial: 0 opens
 * About_Us from the menu and 1 opens a frame screen. Both showInterstitial and the ad listener
 * installed in onResume read that flag, so it must be set before showInterstitial is called.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.loopbots.technology.AppChecker;
import com.raldera.offshore.WallPhotoFrame.Language.ChangeLanguage;
import com.raldera.offshore.WallPhotoFrame.Notification.MyApplication;
import com.raldera.offshore.WallPhotoFrame.Notification.SharedPreferenceManager;
import com.raldera.offshore.WallPhotoFrame.R;
import com.raldera.offshore.WallPhotoFrame.RecommendedApps.RecommendedApp_Adapter;
import com.raldera.offshore.WallPhotoFrame.RecommendedApps.RecommendedApp_Arraylist;
import com.raldera.offshore.WallPhotoFrame.Utility.CustomFrameGallery;
import com.raldera.offshore.WallPhotoFrame.new_utility.GlobalFunction;
import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.interfaces.NetworkRequestCheckListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    public static Bitmap FrameBitmap;
    public static Bitmap LargBitmap;
    /**
     * Drawable resource id of the chosen frame. While it is 0 the runnable's non-ad branch opens
     * nothing.
     */
    public static int selecteddrawable;
    MenuItem share_item, text_item, viewmore, language;
    AdView adView;
    AdRequest adRequest;
    Context context;
    GridView gv_all_frames;
    CustomFrameGallery customFrameGallery;
    LinearLayout ll_recommendedapp;
    LinearLayout ll_adv;
    /**
     * True only during the one-second window after a first back press; a second press inside it
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Starts empty and is filled once in set_recommendedapp, after the adapter already holds this
     * same list.
     */
    public ArrayList<RecommendedApp_Arraylist> recommendedApp_arraylist = new ArrayList<>();
    public RecommendedApp_Adapter recommendedApp_adapter;
    public RecyclerView recyclerview_recommendedapp;
    String[] recommended_appname;
    String[] recommended_appicon;
    String[] recommended_applink;
    SharedPreferenceManager sharedPreferenceManager;
    GlobalFunction globalFunction;
    AppChecker appChecker;
    /**
     * Request code passed with the permission request in onCreate.
     */
    int PERMISSION_ALL = 1;
    /**
     * Storage read and write plus camera, all requested together in one dialog when any of them is
     * missing.
     */
    String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
    /**
     * Destination after an interstitial: 0 means About_Us and 1 means the screen for
     * selecteddrawable; any other value opens nothing.
     */
    int flag = 0;
    String TAG = MainActivity.class.getSimpleName();
    /**
     * Frame number saved by StartSetImageActivity; no method in this class reads it.
     */
    public static int CurrentFno;
    /**
     * Static and assigned in onCreate, so each new MainActivity instance replaces the handler and
     * runnable that StartSetImageActivity uses.
     */
    public static Handler handler;
    public static Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        RateThisApp.onStart(MainActivity.this);
        RateThisApp.showRateDialogIfNeeded(MainActivity.this, R.style.MyAlertDialogStyle2);

        getSupportActionBar().setTitle(getString(R.string.app_name));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any notification posted under id 1 when the main screen opens.
        notificationManager.cancel(1);
        ll_recommendedapp = findViewById(R.id.ll_recommendedapp);
        ll_adv = findViewById(R.id.ll_adv);
        context = getBaseContext();
        gv_all_frames = findViewById(R.id.gv_all_frames);
        adView = findViewById(R.id.adView);
        handler = new Handler();
        recyclerview_recommendedapp = findViewById(R.id.recyclerview_recommendedapp);
        // Runs before sharedPreferenceManager and globalFunction are created, which is fine
        // because it only uses resources and the recycler view.
        set_recommendedapp(recyclerview_recommendedapp);
        sharedPreferenceManager = new SharedPreferenceManager(MainActivity.this);
        globalFunction = new GlobalFunction(MainActivity.this);
        globalFunction.sendAnalyticsData(TAG, TAG);
        appChecker = new AppChecker(MainActivity.this);

        // Below API 23 hasPermissions always reports true, so the request is only ever made on
        // newer systems with a permission still missing.
        if (!hasPermissions(MainActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, PERMISSION_ALL);
        }

        // Created only after context and gv_all_frames are assigned, since it takes both.
        customFrameGallery = new CustomFrameGallery(context, gv_all_frames);
        // Posted by StartSetImageActivity after a frame is picked.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Math.random() lies in [0,1), so this gives 1 to 4 evenly. For example, 0.6
                // becomes 2.4, truncates to 2 and then adds 1 to give 3, which takes the ad path.
                // Any single value therefore comes up one time in four.
                int random = (int) (Math.random() * 4) + 1;
                System.out.println("random =" + random);
                if (random == 3) {
                    // Must be set before showInterstitial so that both its immediate branches and
                    // the onAdClosed listener open the frame screen rather than About_Us.
                    flag = 1;
                    showInterstitial();
                } else {
                    if (selecteddrawable != 0) {
                        if (selecteddrawable == R.drawable.frame_1) {
                            Intent intentFrame1 = new Intent(getBaseContext(),
                                    Frame1.class);
                            startActivity(intentFrame1);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        } else if (selecteddrawable == R.drawable.frame_4) {
                            Intent intentFrame4 = new Intent(getBaseContext(),
                                    Frame4.class);
                            startActivity(intentFrame4);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        } else if ((selecteddrawable == R.drawable.frame_2) || (selecteddrawable == R.drawable.frame_5) || (selecteddrawable == R.drawable.frame_7) || (selecteddrawable == R.drawable.frame_10) || (selecteddrawable == R.drawable.frame_11) || (selecteddrawable == R.drawable.frame_15)) {
                            Intent intent = new Intent(getBaseContext(),
                                    Three_Image_Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        } else if (selecteddrawable == R.drawable.frame_3) {
                            Intent intent = new Intent(getBaseContext(),
                                    Frame3.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        } else if (selecteddrawable == R.drawable.frame_12) {
                            Intent intent = new Intent(getBaseContext(),
                                    Frame12.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        } else if (selecteddrawable == R.drawable.frame_17) {
                            Intent intent = new Intent(getBaseContext(),
                                    Frame17.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        } else if (selecteddrawable == R.drawable.frame_19) {
                            Intent intent = new Intent(getBaseContext(),
                                    Frame19.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        } else {
                            Intent intent = new Intent(getBaseContext(),
                                    Selected_Image_Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                        }
                    }
                }
            }
        };
    }

    /**
     * Returns false at the first permission not granted. On API 22 and lower, where permissions
     * are granted at install, and for an empty list, it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Attaches a horizontal adapter to the empty list, then fills the list from three string-array
     * resources and notifies the adapter once. The arrays are paired by index, so link and icon
     * need at least as many entries as names. A shorter one makes the loop throw
     * ArrayIndexOutOfBoundsException.
     */
    private void set_recommendedapp(RecyclerView recyclerview_recommendedapp) {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_recommendedapp.setLayoutManager(layoutManager);

        recommendedApp_adapter = new RecommendedApp_Adapter(MainActivity.this, recommendedApp_arraylist);
        recyclerview_recommendedapp.setAdapter(recommendedApp_adapter);

        recommended_appname = getResources().getStringArray(R.array.recommended_app_name);
        recommended_appicon = getResources().getStringArray(R.array.recommended_app_image);
        recommended_applink = getResources().getStringArray(R.array.recommended_app_link);

        for (int i = 0; i < recommended_appname.length; i++) {
            // The constructor takes name, link and icon in that order, which differs from the
            // order the arrays are read above.
            recommendedApp_arraylist.add(new RecommendedApp_Arraylist(recommended_appname[i], recommended_applink[i], recommended_appicon[i]));
        }

        recommendedApp_adapter.notifyDataSetChanged();
    }

    /**
     * Depends on onCreate having run, because handler and runnable are only assigned there. The 1
     * ms delay makes the runnable run later on the handler's thread instead of inside the caller.
     */
    public static void StartSetImageActivity(int Fno) {
        CurrentFno = Fno;
        handler.postDelayed(runnable, 1);
    }

    /**
     * Navigates by flag in every case except when an ad is loaded and ads are not removed. In that
     * case it only shows the ad, and the onAdClosed listener set in onResume does the navigating
     * when the ad is dismissed.
     */
    public void showInterstitial() {
        // With ads removed, the destination for flag opens at once and no ad is involved.
        if (sharedPreferenceManager.get_Remove_Ad()) {
            if (flag == 0) {
                Intent intent = new Intent(MainActivity.this, About_Us.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
            } else if (flag == 1) {
                if (selecteddrawable == R.drawable.frame_1) {
                    Intent intentFrame1 = new Intent(getBaseContext(),
                            Frame1.class);
                    startActivity(intentFrame1);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else if (selecteddrawable == R.drawable.frame_4) {
                    Intent intentFrame4 = new Intent(getBaseContext(),
                            Frame4.class);
                    startActivity(intentFrame4);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else if ((selecteddrawable == R.drawable.frame_2) || (selecteddrawable == R.drawable.frame_5) || (selecteddrawable == R.drawable.frame_7) || (selecteddrawable == R.drawable.frame_10) || (selecteddrawable == R.drawable.frame_11) || (selecteddrawable == R.drawable.frame_15)) {
                    Intent intent = new Intent(getBaseContext(),
                            Three_Image_Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else if (selecteddrawable == R.drawable.frame_3) {
                    Intent intent = new Intent(getBaseContext(),
                            Frame3.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else if (selecteddrawable == R.drawable.frame_12) {
                    Intent intent = new Intent(getBaseContext(),
                            Frame12.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else if (selecteddrawable == R.drawable.frame_17) {
                    Intent intent = new Intent(getBaseContext(),
                            Frame17.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else if (selecteddrawable == R.drawable.frame_19) {
                    Intent intent = new Intent(getBaseContext(),
                            Frame19.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else {
                    Intent intent = new Intent(getBaseContext(),
                            Selected_Image_Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                }
            }
        } else {
            // A loaded ad is shown and nothing opens here; the listener handles the screen change
            // after the ad closes.
            if (MyApplication.interstitial != null && MyApplication.interstitial.isLoaded()) {
                MyApplication.interstitial.show();
            } else {
                if (!MyApplication.interstitial.isLoading()) {
                    // Loads a new ad only if the network check responds; with no response nothing
                    // is loaded and the navigation below still runs.
                    ConnectionBuddy.getInstance().hasNetworkConnection(new NetworkRequestCheckListener() {
                        @Override
                        public void onResponseObtained() {
                            MyApplication.interstitial.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onNoResponse() {
                        }

                    });
                }
                // With no ad ready, the user is taken straight on so the tap still leads
                // somewhere.
                if (flag == 0) {
                    Intent intent = new Intent(MainActivity.this, About_Us.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                } else if (flag == 1) {
                    if (selecteddrawable == R.drawable.frame_1) {
                        Intent intentFrame1 = new Intent(getBaseContext(),
                                Frame1.class);
                        startActivity(intentFrame1);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else if (selecteddrawable == R.drawable.frame_4) {
                        Intent intentFrame4 = new Intent(getBaseContext(),
                                Frame4.class);
                        startActivity(intentFrame4);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else if ((selecteddrawable == R.drawable.frame_2) || (selecteddrawable == R.drawable.frame_5) || (selecteddrawable == R.drawable.frame_7) || (selecteddrawable == R.drawable.frame_10) || (selecteddrawable == R.drawable.frame_11) || (selecteddrawable == R.drawable.frame_15)) {
                        Intent intent = new Intent(getBaseContext(),
                                Three_Image_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else if (selecteddrawable == R.drawable.frame_3) {
                        Intent intent = new Intent(getBaseContext(),
                                Frame3.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else if (selecteddrawable == R.drawable.frame_12) {
                        Intent intent = new Intent(getBaseContext(),
                                Frame12.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else if (selecteddrawable == R.drawable.frame_17) {
                        Intent intent = new Intent(getBaseContext(),
                                Frame17.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else if (selecteddrawable == R.drawable.frame_19) {
                        Intent intent = new Intent(getBaseContext(),
                                Frame19.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else {
                        Intent intent = new Intent(getBaseContext(),
                                Selected_Image_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    }
                }
            }
        }


    }

    /**
     * Makes both the ad container and the banner visible before requesting. The listener only
     * defers to the default handling, so a failed load leaves the containers visible.
     */
    public void load_google_ad() {
        ll_adv.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }


    /**
     * Returns the MD5 digest of the string as 32 lowercase hex characters. It returns an empty
     * string if the algorithm is unavailable. getBytes uses the platform default charset, so
     * non-ASCII input can hash differently across devices.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension. A byte of -1 would otherwise give
                // ffffffff but becomes 255 and so ff.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit bytes, so 10 becomes a and then 0a, which keeps every byte at
                // exactly two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Text and share items are hidden on this screen; only view-more and language stay
        // visible.
        text_item = menu.findItem(R.id.action_text);
        text_item.setVisible(false);
        share_item = menu.findItem(R.id.action_share);
        share_item.setVisible(false);
        viewmore = menu.findItem(R.id.action_viewmore);
        language = menu.findItem(R.id.language);
        language.setVisible(true);
        viewmore.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_viewmore:
                // Flag 0 makes showInterstitial, or the later onAdClosed, open About_Us.
                flag = 0;
                showInterstitial();
                return true;
            case R.id.language:
                Intent intent = new Intent(MainActivity.this, ChangeLanguage.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                // Goes through the double-press exit logic, not a direct finish.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the saved locale each time the screen returns, so a language changed in
        // ChangeLanguage shows on return.
        globalFunction.set_locale_language();
        Random random = new Random();
        // Draws 1 to 4; a 1 or 2 (half the time) shows the recommended strip. Otherwise the banner
        // is loaded, unless ads are removed, in which case the strip is shown instead. With ads
        // removed the strip therefore shows on every resume.
        int is_recommended = random.nextInt(4) + 1;
        System.out.println("is_recommended =" + is_recommended);
        if (is_recommended == 1 || is_recommended == 2) {
            ll_recommendedapp.setVisibility(View.VISIBLE);
            ll_adv.setVisibility(View.GONE);
        } else {
            if (sharedPreferenceManager.get_Remove_Ad()) {
                ll_adv.setVisibility(View.GONE);
                ll_recommendedapp.setVisibility(View.VISIBLE);
            } else {
                load_google_ad();
                ll_recommendedapp.setVisibility(View.GONE);
            }
        }

        // Preloads the interstitial only when it is neither loaded nor already loading, which
        // avoids a second concurrent request.
        if (!sharedPreferenceManager.get_Remove_Ad()) {
            if (MyApplication.interstitial != null && !MyApplication.interstitial.isLoaded() && !MyApplication.interstitial.isLoading()) {
                ConnectionBuddy.getInstance().hasNetworkConnection(new NetworkRequestCheckListener() {
                    @Override
                    public void onResponseObtained() {
                        MyApplication.interstitial.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onNoResponse() {

                    }
                });
            }
        }

        if (!sharedPreferenceManager.get_Remove_Ad()) {
            // The listener is replaced on every resume, so the latest one starts activities from
            // this instance. On close it starts loading the next ad at once and then continues:
            // flag 0 opens About_Us, flag 1 opens the screen for selecteddrawable.
            MyApplication.interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    MyApplication.interstitial.loadAd(new AdRequest.Builder().build());
                    if (flag == 0) {
                        Intent intent = new Intent(MainActivity.this, About_Us.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    } else if (flag == 1) {
                        // Defaults to the single-image screen; the branches below override it with
                        // the same frame-to-screen mapping the runnable uses.
                        Class<?> frameScreen = Selected_Image_Activity.class;
                        if (selecteddrawable == R.drawable.frame_1) {
                            frameScreen = Frame1.class;
                        } else if (selecteddrawable == R.drawable.frame_4) {
                            frameScreen = Frame4.class;
                        } else if ((selecteddrawable == R.drawable.frame_2) || (selecteddrawable == R.drawable.frame_5) || (selecteddrawable == R.drawable.frame_7) || (selecteddrawable == R.drawable.frame_10) || (selecteddrawable == R.drawable.frame_11) || (selecteddrawable == R.drawable.frame_15)) {
                            frameScreen = Three_Image_Activity.class;
                        } else if (selecteddrawable == R.drawable.frame_3) {
                            frameScreen = Frame3.class;
                        } else if (selecteddrawable == R.drawable.frame_12) {
                            frameScreen = Frame12.class;
                        } else if (selecteddrawable == R.drawable.frame_17) {
                            frameScreen = Frame17.class;
                        } else if (selecteddrawable == R.drawable.frame_19) {
                            frameScreen = Frame19.class;
                        }
                        Intent intent = new Intent(getBaseContext(), frameScreen);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_nochange);
                    }
                }

                // Retries the load when the network check answers and no load is running. Each
                // failure can start another attempt, so retries continue for as long as loads keep
                // failing with the network up.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (MyApplication.interstitial != null && !MyApplication.interstitial.isLoading()) {
                        ConnectionBuddy.getInstance().hasNetworkConnection(new NetworkRequestCheckListener() {
                            @Override
                            public void onResponseObtained() {
                                MyApplication.interstitial.loadAd(new AdRequest.Builder().build());
                            }

                            @Override
                            public void onNoResponse() {

                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Second press within the window: super.onBackPressed runs first, and then a 1 to 3 draw
        // chooses the exit route.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // For example, 0.7 gives 2.1, truncates to 2 and adds 1 to give 3, which calls
            // finishAffinity. A 1 or 2 (two draws in three) shows recommended apps instead.
            int is_recommended = (int) (Math.random() * 3) + 1;
            if (is_recommended == 1 || is_recommended == 2) {
                appChecker.show_recommendedApps(true);
            } else {
                finishAffinity();
            }
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(MainActivity.this, getResources().getString(R.string.press_back), Toast.LENGTH_SHORT).show();

        // Clears the flag after 1000 ms, so presses further apart than one second each only show
        // the toast.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 1000);
    }

}
