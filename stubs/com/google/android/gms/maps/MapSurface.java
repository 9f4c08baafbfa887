/*
 * Part of the Maps stand-in (see GoogleMap): the view a map shows itself in, the world in an
 * equirectangular projection, each marker a small dot placed at its position.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

final class MapSurface extends FrameLayout {
    private final GoogleMap map;
    private final int dotSize;
    private float touchX = -1;
    private float touchY = -1;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.dotSize = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.rgb(170, 211, 223));
        setClickable(true);
    }

    /**
     * The MarkerOptions icon is never drawn, unlike in the Maps SDK; every marker is this dot.
     */
    void addMarker(final Marker marker) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.rgb(234, 67, 53));
        View view = new View(getContext());
        view.setBackground(dot);
        view.setContentDescription(marker.getTitle());
        view.setTag(marker);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.markerTapped(marker);
            }
        });
        addView(view, new LayoutParams(dotSize, dotSize));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng position = ((Marker) child.getTag()).getPosition();
            // Fixed equirectangular placement with no camera, zoom or pan, unlike the SDK's
            // Mercator map: in a 1000 by 500 view, longitude 0 and latitude 45 centre the dot at
            // (500, 125).
            int x = (int) ((position.longitude + 180.0) / 360.0 * width);
            int y = (int) ((90.0 - position.latitude) / 180.0 * height);
            child.layout(x - dotSize / 2, y - dotSize / 2, x + dotSize / 2, y + dotSize / 2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    /** A tap on the map itself: the point under the last touch, or the centre without one. */
    @Override
    public boolean performClick() {
        super.performClick();
        float x = touchX >= 0 ? touchX : getWidth() / 2f;
        float y = touchY >= 0 ? touchY : getHeight() / 2f;
        double longitude = getWidth() > 0 ? x / getWidth() * 360.0 - 180.0 : 0.0;
        double latitude = getHeight() > 0 ? 90.0 - y / getHeight() * 180.0 : 0.0;
        map.mapTapped(new LatLng(latitude, longitude));
        return true;
    }
}
