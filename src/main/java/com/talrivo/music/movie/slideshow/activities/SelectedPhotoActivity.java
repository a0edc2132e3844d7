/*
 * Lets the user pick photos and shows them in a horizontal strip that can be reordered by
 * long-press drag, with a large preview of one photo. It can hand them to EditPhotoActivity and,
 * once at least three are chosen, starts MovieActivity with their paths. photoItems is the list
 * shared with PhotoAdapter, so picker and editor results change it and then notify the adapter.
 * The picker uses request code 100 and opens on create and from both add buttons; the editor uses
 * 113 and answers with 115. A banner is added on create, and an interstitial may follow the start
 * of MovieActivity.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.b.a.h_2;
import ads.promo.AdManager;
import app.base.BaseActivity;
import com.talrivo.music.movie.slideshow.host.SelectedPhotoHost;
import com.talrivo.music.movie.slideshow.adapter.PhotoAdapter;
import ads.promo.StartAppBannerHider;
import com.talrivo.music.movie.slideshow.model.PhotoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSize;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.photoeditor.activity.EditPhotoActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.view.RoundRectView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;

public class SelectedPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Paths from the latest picker or editor result; photoItems is rebuilt from it.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public RecyclerView photoRecycler;
    public PhotoAdapter photoAdapter;
    public RecyclerViewDragDropManager dragDropManager;
    /**
     * This is the list PhotoAdapter displays, shared by reference, so each change here is followed
     * by notifyDataSetChanged.
     */
    public ArrayList<PhotoItem> photoItems = new ArrayList<>();
    public Uri selectedUri = null;
    /**
     * Index of the photo shown in the preview. It resets to 0 whenever photos arrive and is sent
     * to the editor as "POSITION".
     */
    public int position = 0;
    public ArrayList<String> afterPaths = null;
    public ImageView previewImage;
    public FloatingActionButton editPhotoFab;
    public ViewGroup movieAddFloat;
    public LinearLayout movieAddLayout;
    public FloatingActionButton photoAddFab;
    public RoundRectView previewFrame;
    public PhotoItem selectedItem;
    public PhotoItem spareItem;
    /**
     * Snapshot of the photo paths taken when the movie button is pressed and sent to
     * MovieActivity.
     */
    public ArrayList<String> moviePaths;
    /**
     * Shown when the movie button is pressed; closed when there are too few photos, or in onStop.
     */
    public ProgressDialog progressDialog;
    public int clickCount;

    public SelectedPhotoActivity() {
        this.moviePaths = new ArrayList<>();
        this.clickCount = 1;
    }

    /**
     * Configures the picker through its shared spec object and starts it with request code 100, so
     * the chosen paths come back in onActivityResult.
     */
    public final void openMatisse() {

        WeakReference<Activity> mContext = new WeakReference<>(this);
        // The fragment reference is always null here, so the picker is started from the activity
        // below.
        WeakReference<Fragment> mFragment = new WeakReference<>(null);

        EnumSet mimeTypes = EnumSet.of(c.k.a.a_2.JPEG, c.k.a.a_2.PNG, c.k.a.a_2.GIF, c.k.a.a_2.BMP, c.k.a.a_2.WEBP);
        // Reset the shared selection spec, then apply this screen's picker options
        c.k.a.d.a.e_2 spec = c.k.a.d.a.e_2.b_2.a;
        spec.a = null;
        spec.b = true;
        spec.c_4 = false;
        spec.d = R.style.Matisse_Zhihu;
        spec.e = 0;
        spec.f = false;
        spec.g = 1;
        spec.h = 0;
        spec.i = 0;
        spec.j = null;
        spec.k = false;
        spec.l = null;
        spec.m = 3;
        spec.n = 0;
        spec.o = 0.5f;
        spec.p = new c.k.a.b.a.a_2();
        spec.q = true;
        spec.s = false;
        spec.t = false;
        spec.u = Integer.MAX_VALUE;
        spec.w = true;
        // Values assigned from here on overwrite the ones above, so where a field is set twice the
        // later value is in force; for example spec.g ends at 30 and spec.o at 0.85f.
        spec.a = mimeTypes;
        spec.b = false;
        spec.e = -1;
        spec.c_4 = true;
        spec.d = R.style.Matisse_Dracula;
        spec.f = true;
        if (spec.h > 0 || spec.i > 0) {
            throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
        }
        spec.g = 30;
        spec.e = -1;
        spec.o = 0.85f;
        spec.p = new c.k.a.b.a.a_2();
        spec.w = false;
        Activity activity = mContext.get();
        if (activity != null) {
            Intent intent = null;
            try {
                // The picker activity is looked up by class name. If the lookup fails, the stack
                // trace is printed and the intent stays null.
                intent = new Intent(activity, Class.forName("com.zhihu.matisse.ui.MatisseActivity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Fragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 100);
            } else {
                activity.startActivityForResult(intent, 100);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled.
        if (resultCode == RESULT_OK && data != null && requestCode == 100) {
            this.selectedPaths.clear();
            this.selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            // A non-empty pick hides the empty-state layout and shows the preview, add and edit
            // buttons.
            if (this.selectedPaths != null && !this.selectedPaths.isEmpty()) {
                this.movieAddLayout.setVisibility(View.GONE);
                this.previewFrame.setVisibility(View.VISIBLE);
                this.photoAddFab.setVisibility(View.VISIBLE);
                this.editPhotoFab.setVisibility(View.VISIBLE);
                // New items are appended after any already in photoItems, each numbered by its
                // index in this batch. A second pick of two images adds items numbered 0 and 1
                // after the earlier ones.
                for (int i = 0; i < this.selectedPaths.size(); i++) {
                    this.photoItems.add(new PhotoItem(i, this.selectedPaths.get(i)));
                }
                // The preview and position go back to the first item of the whole list, not the
                // first of the new batch.
                this.selectedItem = this.photoItems.get(0);
                this.position = 0;
                this.selectedUri = Uri.fromFile(new File(this.selectedItem.path));
                RequestOptions options = new RequestOptions();
                // Center-crop the image, showing the placeholder while it loads and the error
                // drawable if loading fails.
                options.centerCrop().placeholder(R.drawable.ic_photo_placeholder).error(R.drawable.ic_photo_error);
                RequestBuilder<Drawable> request = Glide.with(this).load(this.selectedUri).apply(options);
                // A 10% size version is loaded first so the preview fills in quickly.
                request.thumbnail(0.1f);
                request.into(this.previewImage);
                this.photoAdapter.notifyDataSetChanged();
            }
        }
        // The editor answers with result code 115 and an "AFTER" list of paths. This branch
        // replaces every list instead of appending.
        if (requestCode == 113 && resultCode == 115) {
            this.afterPaths = data.getStringArrayListExtra("AFTER");
            this.selectedPaths.clear();
            this.moviePaths.clear();
            this.photoItems.clear();
            if (this.afterPaths != null) {
                this.selectedPaths.addAll(this.afterPaths);
                for (int i = 0; i < this.selectedPaths.size(); i++) {
                    this.photoItems.add(new PhotoItem(i, this.selectedPaths.get(i)));
                }
            }
            // The preview again shows the first photo, with the same Glide options as a fresh
            // pick.
            this.selectedItem = this.photoItems.get(0);
            this.position = 0;
            this.selectedUri = Uri.fromFile(new File(this.selectedItem.path));
            RequestOptions options = new RequestOptions();
            options.centerCrop().placeholder(R.drawable.ic_photo_placeholder).error(R.drawable.ic_photo_error);
            RequestBuilder<Drawable> request = Glide.with(this).load(this.selectedUri).apply(options);
            request.thumbnail(0.1f);
            request.into(this.previewImage);
            this.photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEditPhoto:
                // The editor gets every path in the current list order together with the preview
                // position.
                Intent intent = new Intent(this, EditPhotoActivity.class);
                ArrayList<String> pathList = new ArrayList<>();
                for (int i = 0; i < this.photoItems.size(); i++) {
                    pathList.add(this.photoItems.get(i).path);
                }
                intent.putStringArrayListExtra("PHOTO", pathList);
                intent.putExtra("POSITION", this.position);
                // The editor opens only when position points into the list. With no photos,
                // position 0 is not below size 0, so nothing happens.
                if (this.position < pathList.size()) {
                    startActivityForResult(intent, 113);
                    return;
                }
                return;
            case R.id.movie_add:
                this.openMatisse();
                return;
            case R.id.movie_add_float:
                // The dialog cannot be closed by touching outside it. On the success path it stays
                // up until onStop closes it once MovieActivity covers this screen.
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage(this.getString(R.string.com_facebook_loading));
                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.show();
                this.clickCount++;
                this.photoAdapter.notifyDataSetChanged();
                this.moviePaths.clear();
                // moviePaths is rebuilt from photoItems on each press, so it matches the list as
                // it stands at that moment.
                for (int i = 0; i < this.photoItems.size(); i++) {
                    this.moviePaths.add(this.photoItems.get(i).path);
                }
                this.photoAdapter.notifyDataSetChanged();
                // At least three photos are needed. With 3 paths MovieActivity starts; with 2 the
                // dialog closes and a toast asks for more.
                if (this.moviePaths.size() >= 3) {
                    intent = new Intent(this, MovieActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("PHOTO", this.moviePaths);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The AdMob interstitial is tried first. When its call returns false the
                    // Facebook one is tried, and when that also returns false a StartApp ad is
                    // shown.
                    if (!AdManager.showAdmobInterstitial(null) && !AdManager.showFacebookInterstitial(null)) {
                        StartAppAd.showAd(this);
                    }
                    return;
                }
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                Toast.makeText(this, this.getString(R.string.more_than_3_photos), Toast.LENGTH_SHORT).show();
                return;
            case R.id.photo_add_float:
                this.openMatisse();
                return;
            default:
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_photo);

        // This replaces the process-wide default handler. From here on, an uncaught exception on
        // any thread is logged with the thread name, message and stack trace, then handed to the
        // handler that was there before, which ends the process.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler(){

            public void uncaughtException(Thread t, Throwable e) {
                String message = t.getName() + " : " + e.getMessage();
                Log.e("EXCEPTION_IN_THREAD", message, e);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });

        this.previewFrame = findViewById(R.id.llRecyclerView);
        this.editPhotoFab = findViewById(R.id.btnEditPhoto);
        this.movieAddFloat = findViewById(R.id.movie_add_float);
        this.photoAddFab = findViewById(R.id.photo_add_float);
        this.movieAddLayout = findViewById(R.id.movie_add);
        this.previewImage = findViewById(R.id.imageViewPhoto);
        this.photoAddFab.setOnClickListener(this);
        this.movieAddLayout.setOnClickListener(this);
        this.editPhotoFab.setOnClickListener(this);
        this.movieAddFloat.setOnClickListener(this);
        this.photoRecycler = findViewById(R.id.recyclerPhoto);
        this.dragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts on a long press, not on movement, so a normal swipe still scrolls the
        // strip.
        this.dragDropManager.setInitiateOnMove(false);
        this.dragDropManager.setInitiateOnLongPress(true);
        this.photoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.photoAdapter = new PhotoAdapter(this.photoItems, this, new SelectedPhotoHost(this));
        // Stable ids must be set before the adapter is attached below, because RecyclerView
        // rejects this change once the adapter has observers.
        this.photoAdapter.setHasStableIds(true);
        // Wrap the adapter for drag and drop and attach the manager to the list
        this.photoRecycler.setAdapter(this.dragDropManager.createWrappedAdapter(this.photoAdapter));
        this.dragDropManager.attachRecyclerView(this.photoRecycler);
        // The picker opens as soon as the screen is created, so the user starts by choosing
        // photos.
        this.openMatisse();

        FrameLayout bannerContainer = findViewById(R.id.admob_banner);
        h_2 adView = new h_2(this);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");


        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The banner width in dp is the screen width in pixels divided by density; for example,
        // 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);


        adView.setAdSize(c.e.b.b.a.f_2.a(SelectedPhotoActivity.this, adWidth));

        bannerContainer.addView(adView);

        final c.e.b.b.a.e_2 adRequest = AdManager.adRequestBuilder(this).a();

        adView.setAdListener(new StartAppBannerHider(this));

        // A banner request is sent only when MyApplication.isPlayStoreInstall is true and the
        // package name matches the hard-coded one. The view is added either way, and the Facebook
        // banner below loads with no such check.
        if (MyApplication.isPlayStoreInstall && getPackageName().equals("com.talrivo.music.movie.slideshow")) {
            adView.a(adRequest);
        }

        AdManager.loadFacebookBanner(SelectedPhotoActivity.this,AdSize.BANNER_HEIGHT_90);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runtime.gc only asks the VM to collect; it may do nothing.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onStop() {
        // Closes the loading dialog left open when MovieActivity was started, or any dialog still
        // showing when the screen stops.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onStop();
    }
}
