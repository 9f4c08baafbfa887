/*
 * Observes an ad state and, for a Data value, fills the activity holder's ad view. It sets the
 * headline and the media scale type, and hides the body, call to action, icon and star rating
 * views whenever that asset is null. It then hands the ad to the view and shows the holder's item
 * view.
 */
package app.news.ad.binder

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.ads.NativeAdState
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity

class NewsAdBinder<T>(
    private val activity: NewsGetActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        // T is unchecked, so any other value, including other NativeAdState cases, leaves the
        // views as they are.
        if (t is NativeAdState.Data) {
            val adHolder = activity.holder
            val unifiedNativeAd = t.unifiedNativeAd

            (adHolder.adView.headlineView as TextView).text = unifiedNativeAd.headline

            with(adHolder.adView.mediaView) {
                setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
            }

            // Each optional asset follows the same steps: set the view's visibility from null or
            // not, then assign the value; the TextView, ImageView and RatingBar casts throw
            // ClassCastException if the holder's views are of other types.
            with(adHolder.adView.bodyView) {
                if (unifiedNativeAd.body == null) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
            (adHolder.adView.bodyView as TextView).text = unifiedNativeAd.body

            with(adHolder.adView.callToActionView) {
                if (unifiedNativeAd.callToAction == null) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
            (adHolder.adView.callToActionView as TextView).text = unifiedNativeAd.callToAction

            with(adHolder.adView.iconView) {
                if (unifiedNativeAd.icon == null) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
            (adHolder.adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.icon?.drawable)

            // A null rating hides the bar and sets it to 0; otherwise the Double is narrowed to
            // Float, for example 4.5 becomes 4.5f.
            with(adHolder.adView.starRatingView) {
                if (unifiedNativeAd.starRating == null) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
            (adHolder.adView.starRatingView as RatingBar).rating =
                unifiedNativeAd.starRating?.toFloat() ?: 0.0f

            // The ad is attached only after every asset view is filled. The item view is made
            // visible last, so it keeps its current visibility until a Data value arrives.
            adHolder.adView.setNativeAd(unifiedNativeAd)
            activity.holder.itemView.visibility = VISIBLE
        }
    }

}
