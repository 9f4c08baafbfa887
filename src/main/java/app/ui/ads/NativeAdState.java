/*
 * Closed set of states for one native-ad load, published by LoadNativeAdCoroutine. Loading holds
 * while the request runs, Empty is set just before each outcome, Data holds the loaded ad, and
 * Error holds an exception built from the failure code. Loading and Empty carry no data and are
 * used through their shared instance fields; Data and Error compare by the value they wrap.
 */
package app.ui.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdState {

    public NativeAdState() {
    }

    /**
     * Subclasses pass null here; the marker is ignored and construction continues in the
     * no-argument constructor.
     */
    public NativeAdState(final DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends NativeAdState
    {
        /**
         * No equals is defined, so a separately constructed Loading is not == this instance;
         * instanceof checks match both.
         */
        public static final Loading instance = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Empty extends NativeAdState
    {
        public static final Empty instance = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Data extends NativeAdState
    {
        @NonNull
        public final UnifiedNativeAd unifiedNativeAd;

        public Data(@NonNull final UnifiedNativeAd unifiedNativeAd) {
            super(null);
            this.unifiedNativeAd = unifiedNativeAd;
        }

        @NonNull
        @Override
        public final String toString() {
            return new StringBuilder("Data(unifiedNativeAd=")
                    .append(this.unifiedNativeAd)
                    .append(")")
                    .toString();
        }

        @Override
        public final int hashCode() {
            final UnifiedNativeAd unifiedNativeAd = this.unifiedNativeAd;
            return (unifiedNativeAd != null) ? unifiedNativeAd.hashCode() : 0;
        }

        @Override
        public final boolean equals(final Object o) {
            // Two Data states are equal when their ads are equal by equals, or both null; hashCode
            // agrees by using the ad's hash, or 0 for null.
            return this == o || (o instanceof Data && Intrinsics.areEqual(this.unifiedNativeAd, ((Data)o).unifiedNativeAd));
        }
    }

    public static final class Error extends NativeAdState
    {
        @NonNull
        public final Exception exception;

        public Error(@NonNull final Exception exception) {
            super(null);
            this.exception = exception;
        }

        @NonNull
        @Override
        public final String toString() {
            return new StringBuilder("Error(exception=")
                    .append(this.exception)
                    .append(")")
                    .toString();
        }

        @Override
        public final int hashCode() {
            final Exception exception = this.exception;
            return (exception != null) ? exception.hashCode() : 0;
        }

        @Override
        public final boolean equals(final Object o) {
            return this == o || (o instanceof Error && Intrinsics.areEqual(this.exception, ((Error)o).exception));
        }
    }
}
