/*
 * Supplies, for each match status, the four Android resource ids a view needs to show it:
 * background colour, icon, label text and text colour. NONE, PLAYING and CANCELLED use app
 * resources, each pairing a text colour with its "_alpha20" variant as background, whereas UNKNOWN
 * returns platform resource ids written as plain integers. Because the ids are resource ids and
 * not colours or strings, they still have to be resolved through Android resources before drawing.
 */
package app.notification.model;

import com.quavalia.sports.app.footballmap.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StatusStyle {
    NONE(null) {
        @Override
        public int getBackgroundColorRes() {
            // Background is the 20%-alpha variant of the same colour that getTextColorRes returns,
            // so the label stays readable on its own tint.
            return R.color.none_alpha20;
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_paused;
        }

        @Override
        public int getLabelRes() {
            return R.string.none;
        }

        @Override
        public int getTextColorRes() {
            return R.color.none;
        }
    },
    PLAYING(null) {
        @Override
        public int getBackgroundColorRes() {
            return R.color.playing_alpha20;
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_playing;
        }

        @Override
        public int getLabelRes() {
            return R.string.playing;
        }

        @Override
        public int getTextColorRes() {
            return R.color.playing;
        }
    },
    CANCELLED(null) {
        @Override
        public int getBackgroundColorRes() {
            return R.color.cancelled_alpha20;
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_cancelled;
        }

        @Override
        public int getLabelRes() {
            return R.string.cancelled;
        }

        @Override
        public int getTextColorRes() {
            return R.color.cancelled;
        }
    },
    UNKNOWN(null) {
        // android.R.color.transparent
        @Override
        public int getBackgroundColorRes() {
            // These integers are framework ids, not from the app's R, yet resolve through the same
            // resource calls as the others.
            return 17170445;
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_unknown_status;
        }

        // android.R.string.unknownName
        @Override
        public int getLabelRes() {
            return 17039374;
        }

        // android.R.color.white
        @Override
        public int getTextColorRes() {
            return 17170443;
        }
    };

    /**
     * The marker argument is ignored; each constant passes null.
     */
    StatusStyle(DefaultConstructorMarker marker) {}

    /**
     * Every constant must implement all four getters, so a new status needs a colour, an icon and
     * a label before it compiles.
     */
    public abstract int getBackgroundColorRes();

    public abstract int getIconRes();

    public abstract int getLabelRes();

    public abstract int getTextColorRes();
}
