package ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/**
 * A banner placed in the given container. No ad service is reached here, so the banner view stays
 * empty.
 */
public final class BannerAd extends AdController {

    public final RelativeLayout container;
    public AdView adView;

    public BannerAd(RelativeLayout container) {
        this.container = container;
        if (container != null) {
            adView = new AdView(container.getContext());
            container.addView(adView);
        }
    }

    @Override
    public void load() {
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
