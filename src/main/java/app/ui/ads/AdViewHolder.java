/*
 * Holds one recycler-list row that shows a native ad. The constructor finds the row's
 * UnifiedNativeAdView and registers each child view with it as the media, icon, headline, body,
 * call-to-action or star-rating asset, so every asset slot is in place before an ad is bound.
 */
package app.ui.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalia.sports.app.footballmap.R;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final UnifiedNativeAdView adView;

    public AdViewHolder(@NonNull final View view) {
        super(view);
        // findViewById returns null for a missing id, so a layout without this view fails at the
        // first setter below.
        this.adView = view.findViewById(R.id.unifiedNativeAdView_native_ad);
        // The cast picks MediaView for setMediaView; a view with this id of any other type throws
        // ClassCastException here.
        this.adView.setMediaView((MediaView)view.findViewById(R.id.mediaView_native_ad_content));
        this.adView.setIconView(view.findViewById(R.id.imageView_native_ad_icon));
        this.adView.setHeadlineView(view.findViewById(R.id.textView_native_ad_headline));
        this.adView.setBodyView(view.findViewById(R.id.textView_native_ad_body));
        this.adView.setCallToActionView(view.findViewById(R.id.textView_native_ad_call_to_action));
        this.adView.setStarRatingView(view.findViewById(R.id.ratingBar_native_ad_stars));
    }
}
