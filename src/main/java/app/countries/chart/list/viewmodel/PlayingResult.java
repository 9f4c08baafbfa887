/*
 * Outcome of the playing-countries computation: PlayingSuccess with the count, the earliest and
 * latest starting countries and the hour-to-running-count map, a shared PlayingLoading singleton
 * used when no country is playing, and PlayingFailure holding the caught exception. Success and
 * failure compare and hash by their field values.
 */
package app.countries.chart.list.viewmodel;

import app.util.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.data.Country;

import java.util.Map;

public abstract class PlayingResult {
    public PlayingResult(DefaultConstructorMarker marker) {}

    public PlayingResult() {}

    public static final class PlayingSuccess extends PlayingResult {
        public final int number;
        public final Country firstToPlaying;
        public final Country lastToPlaying;
        /**
         * As filled by FetchPlayingCoroutine, keys are start times in hours since the epoch in
         * ascending order and values the running count of countries started by that hour.
         */
        public final Map<Float, Float> hours;

        public PlayingSuccess(int number, Country firstToPlaying, Country lastToPlaying, Map<Float, Float> hours) {
            super(null);
            this.number = number;
            this.firstToPlaying = firstToPlaying;
            this.lastToPlaying = lastToPlaying;
            this.hours = hours;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PlayingResult.PlayingSuccess) {
                    PlayingResult.PlayingSuccess other = (PlayingResult.PlayingSuccess) o;
                    // All four fields must match; country equality is whatever Country itself
                    // defines, and null fields match only null.
                    if (number == other.number && Intrinsics.areEqual(firstToPlaying, other.firstToPlaying)
                            && Intrinsics.areEqual(lastToPlaying, other.lastToPlaying) && Intrinsics.areEqual(hours, other.hours)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with multiplier 31, nulls counting as 0; e.g.
            // number 2, first hash 3, last null, map hash 1 give ((2*31+3)*31+0)*31+1 = 62,466.
            int result = number * 31;
            Country firstToPlaying = this.firstToPlaying;
            int withFirst = (result + (firstToPlaying != null ? firstToPlaying.hashCode() : 0)) * 31;
            Country lastToPlaying = this.lastToPlaying;
            int withLast = (withFirst + (lastToPlaying != null ? lastToPlaying.hashCode() : 0)) * 31;
            Map<Float, Float> hours = this.hours;
            return withLast + (hours != null ? hours.hashCode() : 0);
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("Data(number=").append(number).append(", firstToPlaying=").append(firstToPlaying)
                    .append(", lastToPlaying=").append(lastToPlaying).append(", hours=").append(hours).append(")").toString();
        }
    }

    public static final class PlayingLoading extends PlayingResult {
        /**
         * PlayingLoading has no fields, so one instance is shared and matches by identity.
         */
        public static final PlayingResult.PlayingLoading INSTANCE = new PlayingResult.PlayingLoading();

        public PlayingLoading() {
            super(null);
        }
    }

    public static final class PlayingFailure extends PlayingResult {
        public final Exception exception;

        public PlayingFailure(Exception exception) {
            super(null);
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PlayingResult.PlayingFailure) {
                    PlayingResult.PlayingFailure other = (PlayingResult.PlayingFailure) o;
                    // Throwable does not override equals, so unless an exception subclass does,
                    // only the same exception object makes two failures equal.
                    if (Intrinsics.areEqual(exception, other.exception)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Exception exception = this.exception;
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("Error(exception=").append(exception).append(")").toString();
        }
    }
}
