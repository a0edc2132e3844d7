/*
 * Star-rating prompt. Tapping one of five stars sets rating from 1 to 5, and refreshRating then
 * repaints the stars, the submit label and a Lottie animation. Submit branches on rating: it opens
 * this app's store listing, opens an email chooser, or shakes the star row when nothing was
 * picked. Later closes the host activity or only dismisses the dialog, depending on exitOnLater.
 * One onClick serves all seven views by switching on the view id.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.PreferenceHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.activities.MainActivity;

public class RateDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public TextView submitButton,laterButton;
    public ViewGroup ratingBar;
    /**
     * 0 means no star has been chosen yet; the star cases set it to 1 through 5.
     */
    public int rating = 0;
    public LottieAnimationView lottieView;

    public ImageView star1,star2,star3,star4,star5;
    /**
     * Index i holds star_(i+1); refreshRating relies on this order to fill the first rating stars.
     */
    public ImageView[] stars = new ImageView[5];

    /**
     * When true, Later ends the activity instead of only dismissing the dialog.
     */
    public boolean exitOnLater;

    public RateDialog(Activity activity,boolean exitOnLater) {
        super(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
        this.activity = activity;
        this.exitOnLater = exitOnLater;
        setContentView(R.layout.dialog_smart_rate);

        submitButton = findViewById(R.id.tv_submit);
        laterButton = findViewById(R.id.tv_later);
        lottieView = findViewById(R.id.lottie);
        // The animation starts at its end frame even though rating is 0, and only follows the
        // rating after the first star tap.
        lottieView.setProgress(1.0f);
        ratingBar = findViewById(R.id.scaleRatingBar);

        submitButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);

        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;

    }

    public final void refreshRating(){
        // Stars whose index is below rating get the filled icon and the rest get the blurred one,
        // so rating 3 fills indices 0 to 2.
        for(int i = 0 ; i< stars.length ;i++){
            if(i < rating){
                stars[i].setImageResource(R.drawable.ic_star);
            }else{
                stars[i].setImageResource(R.drawable.ic_star_blur);
            }
        }

        // Below 4 the submit button gets the feedback label, matching the email branch in onClick.
        if(rating < 4){
            submitButton.setText(R.string.rating_dialog_feedback_title);
        }else{
            submitButton.setText(R.string.rating_dialog_submit);
        }

        // Progress is rating divided by five, so 3 gives 0.6 and 5 gives the end frame.
        lottieView.setProgress(rating/5.0f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit :
                // Ratings 4 and 5 open the store listing built from this package name, then save
                // rated as true with a synchronous commit.
                if(rating>=4){
                    String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse(url)));
                    PreferenceHelper preference = PreferenceHelper.getInstance(activity);
                    preference.editor.putBoolean("rated" , true);
                    preference.editor.commit();
                }else if(rating>0){
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("message/rfc822");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    activity.startActivity(Intent.createChooser(email, "Send Email"));
                }else{
                    // At rating 0 the star row shakes to ask for a choice, and the dialog stays
                    // open.
                    ratingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                }
                break;
            case R.id.tv_later :
                // MainActivity is checked first so that it closes through showAdThenFinish; any
                // other activity is finished directly.
                if(exitOnLater && activity instanceof MainActivity){
                    ((MainActivity)activity).showAdThenFinish();
                }else if(exitOnLater){
                    activity.finish();
                }else{
                    dismiss();
                }

                break;
            case R.id.star_1 :
                rating = 1;
                refreshRating();
                break;
            case R.id.star_2 :
                rating = 2;
                refreshRating();
                break;
            case R.id.star_3 :
                rating = 3;
                refreshRating();
                break;
            case R.id.star_4 :
                rating = 4;
                refreshRating();
                break;
            case R.id.star_5 :
                rating = 5;
                refreshRating();
                break;
        }
    }
}
