// Stands in for ShapeView (com.hjq.shape), which no registry here serves: builds a Shape* view's
// background, a GradientDrawable with the solid colour, corner radius and stroke read from the
// view's shape_* attributes.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.gallalor.app.R;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor = Color.TRANSPARENT;
    private float radius;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;

    /** Reads the view's shape_* attributes and draws them at once when the layout sets any. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean any = a.getIndexCount() > 0;
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, solidColor);
        radius = a.getDimension(R.styleable.ShapeView_shape_radius, radius);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, strokeColor);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, strokeWidth);
        a.recycle();
        if (any) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Sets the shape built from the current values as the view's background. */
    public void intoBackground() {
        // Always a single-colour rectangle; the library's gradients, shape types and per-corner
        // radii are not drawn.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
