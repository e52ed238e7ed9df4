package qosi.fr.qosiui.Test.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import qosi.fr.qosiui.R;

/**
 * Line graph of the instant bitrate of the running test: each value is placed at its elapsed
 * time, and only the last visibleTimeWindow milliseconds are shown, the newest value on the right
 * with a point on it.
 */
public class QSBitrateView extends View
{
    /**
     * The line and point color, by default red
     */
    private int color;
    private static final int COLOR_DEFAULT = 0xFFFF0000;

    /**
     * The value at the top of the graph; a greater visible value raises the top to it
     */
    private float maxValue;
    private static final float MAX_VALUE_DEFAULT = 100f;

    /**
     * The time span shown, in milliseconds
     */
    private int visibleTimeWindow;
    private static final int VISIBLE_TIME_WINDOW_DEFAULT = 10000;

    /**
     * Sizes, by default the bitrate_jauge dimens
     */
    private int lineWidth;
    private int frontPointRadius;
    private int margin;
    private int bottomMargin;
    private int topMargin;

    /**
     * The values added, as (elapsed time in ms, value), oldest first
     */
    private final ArrayList<float[]> points = new ArrayList<>(0);

    private Paint linePaint = null;
    private Paint pointPaint = null;
    private final Path path = new Path();

    public QSBitrateView(Context context)
    {
        this(context, null);
    }

    public QSBitrateView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The attributes are read before init() because the paints copy the color and line width.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QSBitrateView);

        color = ta.getColor(R.styleable.QSBitrateView_color, COLOR_DEFAULT);

        maxValue = ta.getFloat(R.styleable.QSBitrateView_maxValue, MAX_VALUE_DEFAULT);

        visibleTimeWindow = ta.getInt(R.styleable.QSBitrateView_visibleTimeWindow, VISIBLE_TIME_WINDOW_DEFAULT);

        lineWidth = ta.getDimensionPixelSize(R.styleable.QSBitrateView_lineWidth,
                getResources().getDimensionPixelSize(R.dimen.bitrate_jauge_line_width));

        frontPointRadius = ta.getDimensionPixelSize(R.styleable.QSBitrateView_frontPointRadius,
                getResources().getDimensionPixelSize(R.dimen.bitrate_jauge_front_point_radius));

        margin = ta.getDimensionPixelSize(R.styleable.QSBitrateView_margin,
                getResources().getDimensionPixelSize(R.dimen.bitrate_jauge_margin));

        bottomMargin = ta.getDimensionPixelSize(R.styleable.QSBitrateView_bottomMargin,
                getResources().getDimensionPixelSize(R.dimen.bitrate_jauge_bottom_margin));

        ta.recycle();

        topMargin = getResources().getDimensionPixelSize(R.dimen.bitrate_jauge_top_margin);

        init();
    }

    /**
     * Init paints...
     */
    private void init()
    {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(color);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(color);
    }

    /**
     * Add an instant bitrate value
     * @param value         The bitrate, in the unit the caller shows
     * @param elapsedTimeMs The elapsed time of the test when it was measured
     */
    public void add(double value, int elapsedTimeMs)
    {
        synchronized (points)
        {
            points.add(new float[]{elapsedTimeMs, (float) value});

            // Values older than the visible window are no longer drawn
            while (points.size() > 1 && points.get(0)[0] < elapsedTimeMs - visibleTimeWindow)
            {
                points.remove(0);
            }
        }

        // May be called off the UI thread
        postInvalidate();
    }

    /**
     * Remove all values
     */
    public void reset()
    {
        synchronized (points)
        {
            points.clear();
        }

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        float left = margin;
        float right = getWidth() - margin;
        float top = topMargin;
        float bottom = getHeight() - bottomMargin;

        if (right <= left || bottom <= top)
        {
            return;
        }

        synchronized (points)
        {
            if (points.isEmpty())
            {
                return;
            }

            float lastTime = points.get(points.size() - 1)[0];
            float startTime = lastTime - visibleTimeWindow;

            float topValue = maxValue;
            for (float[] point : points)
            {
                if (point[1] > topValue)
                {
                    topValue = point[1];
                }
            }

            path.reset();
            float x = 0;
            float y = 0;
            for (int i = 0; i < points.size(); i++)
            {
                float[] point = points.get(i);
                x = left + (right - left) * Math.max(0f, point[0] - startTime) / visibleTimeWindow;
                y = bottom - (bottom - top) * (topValue > 0 ? Math.max(0f, point[1]) / topValue : 0f);
                if (i == 0)
                {
                    path.moveTo(x, y);
                }
                else
                {
                    path.lineTo(x, y);
                }
            }

            canvas.drawPath(path, linePaint);

            // The point on the newest value
            canvas.drawCircle(x, y, frontPointRadius, pointPaint);
        }
    }
}
