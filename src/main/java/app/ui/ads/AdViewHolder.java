package app.ui.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChartIds;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holds one native ad row, and the inflated layout must contain every view id looked up below.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final UnifiedNativeAdView adView;

    public AdViewHolder(@NonNull final View view) {
        super(view);
        // findViewById returns null for a missing id, so a layout without this view fails on the
        // next line.
        this.adView = view.findViewById(ChartIds.unifiedNativeAdView_native_ad);
        final UnifiedNativeAdView adView = this.adView;
        // Each child is registered with the ad view, so the ad SDK knows which view shows which
        // asset.
        adView.setMediaView((MediaView)view.findViewById(ChartIds.mediaView_native_ad_content));
        final UnifiedNativeAdView adView2 = this.adView;
        adView2.setIconView(view.findViewById(ChartIds.imageView_native_ad_icon));
        final UnifiedNativeAdView adView3 = this.adView;
        adView3.setHeadlineView(view.findViewById(ChartIds.textView_native_ad_headline));
        final UnifiedNativeAdView adView4 = this.adView;
        adView4.setBodyView(view.findViewById(ChartIds.textView_native_ad_body));
        final UnifiedNativeAdView adView5 = this.adView;
        adView5.setCallToActionView(view.findViewById(ChartIds.textView_native_ad_call_to_action));
        final UnifiedNativeAdView adView6 = this.adView;
        adView6.setStarRatingView(view.findViewById(ChartIds.ratingBar_native_ad_stars));
    }
}
