/*
 * Supplies the four tune pages to the ViewPager and serves as the listener the pages call back
 * through. The page fragments are built once in the constructor, each given this adapter as its
 * listener. The TuneCallback passed in is kept in the public callback field, which the pages read
 * when their seek bar moves. A page's position in the fragments array fixes both its place in the
 * pager and, through getPageTitle, its tab label.
 */
package app.ui.tune;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.photo.editor.core.common.callback.TuneCallback;

public class TunePagerAdapter extends FragmentPagerAdapter implements BrightnessTuneFragment.BrightnessListener, ContrastTuneFragment.ContrastListener, SaturationTuneFragment.SaturationListener, HueTuneFragment.HueListener {

    public Fragment[] fragments;
    public TuneCallback callback;

    public TunePagerAdapter(FragmentManager fm, Context context, TuneCallback callback) {
        super(fm);
        BrightnessTuneFragment brightnessTuneFragment = new BrightnessTuneFragment();
        brightnessTuneFragment.listener = this;
        ContrastTuneFragment contrastTuneFragment = new ContrastTuneFragment();
        contrastTuneFragment.listener = this;
        HueTuneFragment hueTuneFragment = new HueTuneFragment();
        hueTuneFragment.listener = this;
        SaturationTuneFragment saturationTuneFragment = new SaturationTuneFragment();
        saturationTuneFragment.listener = this;
        // This order must match getPageTitle: brightness 0, contrast 1, hue 2, saturation 3.
        fragments = new Fragment[] {
                brightnessTuneFragment,
                contrastTuneFragment,
                hueTuneFragment,
                saturationTuneFragment
        };

        // Assigned after the pages are created, but the pages only read it inside seek bar events,
        // which cannot fire before their views exist.
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor rather than a new one, so the listener
        // wiring is kept; a position outside 0..3 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only defers to FragmentPagerAdapter, which detaches the page while keeping the fragment
        // instance.
        super.destroyItem(container,position,object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Any position outside 0..3 gets an empty label.
        switch (position) {
            case 0:
                return "Brightness";
            case 1:
                return "Constrast";
            case 2:
                return "Hue";
            case 3:
                return "Saturation";

            default:
                return "";
        }
    }
}
