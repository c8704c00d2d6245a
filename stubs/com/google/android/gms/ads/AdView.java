// Stand-in for AdMob's banner AdView; not the real Google Mobile Ads SDK, which no registry here
// serves. A plain View a banner's height (50 dp) that is shown or hidden with setVisibility; it
// loads and draws no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final int bannerHeight;

    public AdView(Context context) {
        super(context);
        bannerHeight = Math.round(50 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always 50 dp here, whereas the real AdView takes its size from setAdSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(bannerHeight, heightMeasureSpec));
    }
}
