/*
 * Draws a circular gauge of throughput: a back arc covering arcMaxCompletion of a full turn from
 * startAngle, a front arc whose sweep follows the current bitrate, and numeric labels set just
 * outside the arc. Style is read from XML attributes in the constructor, then init builds the
 * paints from those values; onSizeChanged must run before onDraw because it creates bounds and
 * radius. Each angle computation calls updateFactor, which picks a multiplier from the current
 * bitrate, so the full arc stands for maximumBitrate times factor and every label is scaled by the
 * same factor. Setters for colors, widths and text push the value into the matching paint and
 * redraw.
 */
package qosi.fr.qosiui.Test.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import qosi.fr.qosiui.R;

import melnenix.TestModule.Model.QSBitrate;
import melnenix.TestModule.Model.QSBitrateUnit;

/**
 * Specific class to show using a circular jauge
 * all actions and theirs bitrates, or
 * the actual action executed and its bitrate.
 */
public class QSRadialBitrateView extends View
{


    /**
     * The max arc completion, by default 75%
     */
    private float arcMaxCompletion;
    private static final float ARC_MAX_COMPLETION_DEFAULT = 0.75f;

    /**
     * the current bitrate
     */
    private double bitrate;

    /**
     * the start angle of the arcs, by default 90
     */
    private float startAngle;
    private static final float START_ANGLE_DEFAULT = 90f;

    /**
     * the margin between labels and arc
     */
    private int labelMargin;
    private static final int LABEL_MARGIN_DEFAULT = 10;

    /**
     * the default inner margin to used when the max size
     * is used for view
     */
    private static final int INNER_MARGIN = 40;

    /**
     * line width: used for backline and frontline
     */
    private int backlineWidth;
    private static final int BACK_LINE_WIDTH_DEFAULT = 60;
    private int frontlineWidth;
    private static final int FRONT_LINE_WIDTH_DEFAULT = 20;

    /**
     * colors
     */
    private int backArcColor;
    private static final int BACK_ARC_COLOR_DEFAULT = 0x55888888;
    private int frontArcStartColor;
    private static final int FRONT_ARC_START_COLOR_DEFAULT = 0xFFFF0000;
    private int frontArcEndColor;
    private static final int FRONT_ARC_END_COLOR_DEFAULT = 0xFFFF0000;

    /**
     * Backline bounds
     */
    private RectF bounds;

    /**
     * The actual bitrate computed using
     * factor to cope with values greater of all limits
     */
    private float factor = 1.0f;
    /**
     * Labels map (label, bitrate)
     */
    private final ArrayList<Map.Entry<Integer, Double>> labels = new ArrayList<>(0);
    private static final int LABEL_COLOR_DEFAULT = 0xFF000000;
    private int labelColor;
    private int labelSize;
    private static final int TEXT_SIZE_DEFAULT = 24;

    /**
     * paints
     */
    private double maximumBitrate = 300d;
    private Paint frontPaint = null;
    private Paint backPaint = null;
    private TextPaint labelPaint = null;
    private boolean isCurrentlyGoingToZero = false;

    Path path;

    /**
     * The radius
     */
    float radius = 0f;

    /**
     * The handler object is used to post delayed runnables
     */
    private final Handler handler;

    /**
     * The bitrate unit
     */
    private QSBitrateUnit unit = QSBitrateUnit.mbps;

    public QSRadialBitrateView(Context context, AttributeSet attrs)
    {
		super(context, attrs);

		// Attributes missing from XML fall back to the *_DEFAULT constants; colors are read as raw
		// ARGB ints.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QSRadialBitrateView);

		arcMaxCompletion
                = ta.getFloat(R.styleable.QSRadialBitrateView_arcMaxCompletion, ARC_MAX_COMPLETION_DEFAULT);

		backArcColor
                = ta.getInt(R.styleable.QSRadialBitrateView_backArcColor, BACK_ARC_COLOR_DEFAULT);

		frontArcStartColor = ta.getInt(R.styleable.QSRadialBitrateView_frontArcStartColor, FRONT_ARC_START_COLOR_DEFAULT);

		backlineWidth = ta.getDimensionPixelSize(R.styleable.QSRadialBitrateView_backlineWidth, BACK_LINE_WIDTH_DEFAULT);

		frontlineWidth = ta.getDimensionPixelSize(R.styleable.QSRadialBitrateView_frontlineWidth, FRONT_LINE_WIDTH_DEFAULT);

		labelMargin = ta.getDimensionPixelSize(R.styleable.QSRadialBitrateView_labelMargin, LABEL_MARGIN_DEFAULT);

		labelSize = ta.getDimensionPixelSize(R.styleable.QSRadialBitrateView_labelTextSize, TEXT_SIZE_DEFAULT);

		startAngle = ta.getFloat(R.styleable.QSRadialBitrateView_startAngle, START_ANGLE_DEFAULT);

        labelColor = ta.getInt(R.styleable.QSRadialBitrateView_labelColor, LABEL_COLOR_DEFAULT);

        ta.recycle();

        // Paints need the attribute values above, so init must come after they are read.
        init();

        // The no-argument Handler binds to the looper of the thread building the view, so the
        // animation runnables run on that thread.
        handler = new Handler();
	}

	/**
	 * Init paints...
	 */
	private void init()
    {
        frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setStrokeWidth(frontlineWidth);
        frontPaint.setColor(frontArcStartColor);
        // Round caps give both arcs rounded ends instead of square cuts.
        frontPaint.setStrokeCap(Paint.Cap.ROUND);


        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(backlineWidth);
        backPaint.setColor(backArcColor);
        backPaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new TextPaint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelSize);
        // Centered alignment puts each label's text midpoint on the computed point.
        labelPaint.setTextAlign(Paint.Align.CENTER);

        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bounds
        float innerMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INNER_MARGIN,getResources().getDisplayMetrics());

        bounds = new RectF(innerMargin,
                innerMargin,
                w - innerMargin,
                h - innerMargin);

        // Path
        radius = (w - innerMargin) / 2f + labelMargin;

        // The circle lands in path, centered on the bounds and using the label radius.
        path.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The whole arc
        canvas.drawArc(bounds, startAngle, 360 * arcMaxCompletion, false, backPaint);

        // The front arc
        float bitrateSweepAngle = (float) getAngleInDegreesFromBitrate(bitrate);

        // Sweep starts at startAngle; on a Canvas 0 degrees points right and angles grow
        // clockwise, so the default 90 starts at the bottom.
        canvas.drawArc(bounds, startAngle, bitrateSweepAngle, false, frontPaint);

        // The labels at the end of the back arc
        float labelRankDegree;
        float radiansAngle;
        float labelX;
        float labelY;

        for(int i = 0; i < labels.size(); i++)
        {
            // The label bitrate is multiplied by factor before mapping, so labels move with the
            // scale chosen for the current bitrate.
            labelRankDegree = (float) getAngleInDegreesFromBitrate(labels.get(i).getValue() * factor);

            // A zero angle means a non-positive bitrate, and such labels are skipped.
            if(labelRankDegree != 0)
            {
                // Despite its name this is in degrees until Math.toRadians; adding 180 and then
                // subtracting cos and sin cancels out, placing the label at the angle startAngle +
                // labelRankDegree, the same direction as the arc end.
                radiansAngle = startAngle + (labelRankDegree + 180);
                labelX = (float)(bounds.centerX() - (radius + labelMargin) * Math.cos(Math.toRadians(radiansAngle)));
                labelY = (float)(bounds.centerY() - (radius + labelMargin) * Math.sin(Math.toRadians(radiansAngle)));

                // The text shows key times factor, truncated to int; with factor 0.5 a label of
                // 100 reads 50.
                canvas.drawText(String.format("%d", (int)(labels.get(i).getKey() * factor)), labelX, labelY, labelPaint);
            }
        }
    }

    /**
     * Set the bitrate value only
     * @param newBitrate The new bitrate value
     */
    public void setBitrate(double newBitrate)
    {
        bitrate = newBitrate;

        // invalidate triggers onDraw, which recomputes factor from the new bitrate.
        invalidate();
    }

    /**
     * Remove all labels
     */
    private void removeAllLabels()
    {
        labels.clear();
    }

    /**
     * Add a label to the radial jauge
     * @param label     The label value (10, 50, etc)
     * @param bitrate   The associated bitrate
     */
    public void addLabel(int label, double bitrate)
    {
        labels.add(new AbstractMap.SimpleEntry<>(label, bitrate));
    }

    /**
     * Must be used to get angle in degrees
     * for a given bitrate value
     * @param _bitrate The bitrate value
     * @return double the angle in degrees
     */
    private double getAngleInDegreesFromBitrate(double _bitrate)
    {
        // Factor is refreshed first because the scale below divides by maximumBitrate * factor.
        updateFactor();

        if(_bitrate <= 0)
        {
            return 0;
        }

        double maxAngleInDegrees = 360 * arcMaxCompletion;
        // Example with maximumBitrate 300 and arcMaxCompletion 0.75: max angle is 270; bitrate 100
        // gives factor 0.5 and full scale 150, so angle is 100/150*270 = 180; bitrate 450 gives
        // factor 2 and full scale 600, so angle is 202.5.
        double angle = (_bitrate / (maximumBitrate * factor)) * maxAngleInDegrees;

        // Values above full scale are clamped so the front arc never passes the back arc.
        if(angle > maxAngleInDegrees)
        {
            return maxAngleInDegrees;
        }
        else
        {
            return angle;
        }
    }

    private void updateFactor()
    {
        // Every branch below overwrites this value; with maximumBitrate 300 the cut points are
        // 150, 300, 600, 900 and 1200, giving factors 0.5, 1, 2, 3, 4, and 5 at or above 1200.
        factor = 2f;
        if(bitrate < ( maximumBitrate / 2d ) )
        {
            factor = .5f;
        }
        else if(bitrate < maximumBitrate )
        {
            factor = 1f;
        }
        else if(bitrate < ( maximumBitrate * 2d ) )
        {
            factor = 2f;
        }
        else if(bitrate < ( maximumBitrate * 3d ) )
        {
            factor = 3f;
        }
        else if(bitrate < ( maximumBitrate * 4d ) )
        {
            factor = 4f;
        }
        else
        {
            factor = 5f;
        }
    }

    public void reset()
    {
        // A zero bitrate draws no front arc and drops factor to 0.5, so the labels then show half
        // their keys.
        setBitrate(0d);
    }

    public void clear()
    {
        // reset jauge
        reset();

        // forget last set labels
        removeAllLabels();
    }

    /**
     * Animates the jauge to decrease
     * to zero
     */
    private void goSmoothlyToZero()
    {
        // The step is fixed at one fifth of the starting value, so from 100 each 20 ms tick gives
        // 80, 60, 40, 20, 0, about five ticks.
        final double decrementFactor = (double)(bitrate)/5d;

        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                setBitrate(bitrate - decrementFactor);

                Log.d("QSRadialJauge", "goSmoothlyToZero2 : bitrate = " + bitrate);

                // The loop continues only while the flag stays set and the bitrate is still
                // positive; clearing the flag stops it on the next tick.
                if(isCurrentlyGoingToZero && bitrate > 0)
                {
                    handler.postDelayed(this, 20);
                }
                else
                {
                    isCurrentlyGoingToZero = false;
                    // Passing null removes every pending runnable and message on this handler.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        };

        if(bitrate <= 0)
        {
            return;
        }

        // The first tick is posted only when isCurrentlyGoingToZero is already true.
        if(isCurrentlyGoingToZero && bitrate > 0)
        {
            handler.postDelayed(runnable, 20);
        }
    }

    public void addLabels(int[] values)
    {
        // Earlier labels are dropped, so each call replaces the whole label set.
        removeAllLabels();

        for(int value: values)
        {
            // Each label keeps its value as the key and, as the bitrate, that value taken through
            // QSBitrate in the view's unit.
            addLabel(value, new QSBitrate(value, unit).intoUnit(unit));
        }
    }

    public QSBitrateUnit getUnit()
    {
        return unit;
    }

    public void setUnit(QSBitrateUnit unit)
    {
        this.unit = unit;
    }

    public double getMaximumBitrate()
    {
        return maximumBitrate;
    }

    public void setMaximumBitrate(double maximumBitrate)
    {
        // The new maximum moves both the updateFactor cut points and the full-scale value on the
        // next draw.
        this.maximumBitrate = maximumBitrate;
    }

    public float getArcMaxCompletion()
    {
        return arcMaxCompletion;
    }

    public void setArcMaxCompletion(float arcMaxCompletion)
    {
        // A fraction of a full turn; 0.75 means a 270 degree arc, used on the next redraw.
        this.arcMaxCompletion = arcMaxCompletion;
    }

    public int getBackArcColor()
    {
        return backArcColor;
    }

    public void setBackArcColor(int backArcColor)
    {
        this.backArcColor = backArcColor;
        backPaint.setColor(this.backArcColor);

        invalidate();
    }

    public int getFrontArcStartColor()
    {
        return frontArcStartColor;
    }

    public void setFrontArcStartColor(int frontArcStartColor)
    {
        this.frontArcStartColor = frontArcStartColor;
        frontPaint.setColor(this.frontArcStartColor);

        invalidate();
    }

    public int getFrontArcEndColor()
    {
        return frontArcEndColor;
    }

    public int getBacklineWidth()
    {
        return backlineWidth;
    }

    public void setBacklineWidth(int backlineWidth)
    {
        this.backlineWidth = backlineWidth;
        backPaint.setStrokeWidth(backlineWidth);

        invalidate();
    }

    public int getFrontlineWidth()
    {
        return frontlineWidth;
    }

    public void setFrontlineWidth(int frontlineWidth)
    {
        this.frontlineWidth = frontlineWidth;
        frontPaint.setStrokeWidth(frontlineWidth);

        invalidate();
    }

    public int getLabelMargin()
    {
        return labelMargin;
    }

    public void setLabelMargin(int labelMargin)
    {
        // Only the label offset in onDraw changes right away; radius keeps the margin it had at
        // the last onSizeChanged.
        this.labelMargin = labelMargin;
    }

    public int getLabelSize()
    {
        return labelSize;
    }

    public void setLabelSize(int labelSize)
    {
        this.labelSize = labelSize;
        labelPaint.setTextSize(labelSize);

        invalidate();
    }

    public int getLabelColor()
    {
        return labelColor;
    }

    public void setLabelColor(int labelColor)
    {
        this.labelColor = labelColor;
        labelPaint.setColor(labelColor);

        invalidate();
    }

    public float getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(float startAngle)
    {
        // Takes effect on the next redraw; 0 points right and angles grow clockwise.
        this.startAngle = startAngle;
    }
}
