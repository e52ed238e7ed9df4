/*
 * Draws a horizontal timeline of scenario steps as a custom Android view: a marker for each step,
 * lines between the markers and text labels below them. Either constructor sets colours and sizes,
 * then init() builds each Paint from those values. The setters later change those paints in place
 * and request a redraw. onSizeChanged records the view size and spreads the steps evenly between
 * the side margins. onDraw combines that layout with the current step, the action icon list and
 * the two label lists, drawing either circles with action icons or a plain progress line with
 * small circles.
 */
package qosi.fr.qosiui.Test.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import qosi.fr.qosiui.R;

import melnenix.TestModule.Model.QSActionType;

public class QSScenarioTimelineView extends View {

    private static final int TEXT_COLOR_DEFAULT = 0xffff0000;
    private static final int ICON_COLOR_DEFAULT = 0xffffffff;
    private static final int PREVIOUS_COMPLETE_COLOR_DEFAULT = 0xffff0000;

    private static final float STEP_CIRCLE_RADIUS_DEFAULT = 15;
    private static final int STEP_COUNT_DEFAULT = 2;
    private static final float STEP_WIDTH_DEFAULT = 150;

    private static final int COMPLETE_COLOR_DEFAULT = 0xffff0000;
    private static final int REMAINING_COLOR_DEFAULT = 0x99cccccc;
    private static final float STEP_LINE_WIDTH_DEFAULT = 2;
    /**
     * In icon-less mode, completed step circles are drawn at this multiple of stepCircleRadius,
     * with an inner disc at 0.8 times it. A radius of 15 gives an outer disc of 19.5 and an inner
     * disc of 12.
     */
    private static final float completeCircleFactor = 1.3f;
    private int textSize = 40;
    private int stepCount = 3;
    /**
     * Distance in pixels between the centres of neighbouring steps; onSizeChanged and setStepCount
     * overwrite it once more than one step exists.
     */
    private float stepWidth = 50;
    private float stepCircleRadius = 5;
    private float iconRadius = 50;
    private float stepLineWidth = 0.2f;

    private int completeColor = COMPLETE_COLOR_DEFAULT;
    private int previousCompleteColor = PREVIOUS_COMPLETE_COLOR_DEFAULT;
    private int remainingColor = 0xff888888;

    private Paint remainingLinePaint = null;
    private Paint completeLinePaint = null;
    private Paint completeCirclePaint = null;
    private Paint completeCircleInnerPaint = null;
    private Paint completeCircleOuterPaint = null;
    private Paint remainingCirclePaint = null;
    private Paint currentCirclePaint = null;


    private int textColor = TEXT_COLOR_DEFAULT;
    private int iconColor = ICON_COLOR_DEFAULT;
    private PorterDuffColorFilter textColorFilter = null;
    private PorterDuffColorFilter iconColorFilter = null;

    private TextPaint textPaint;

    /**
     * Index of the current step; together with stepProgress it fixes progressX, which separates
     * completed from remaining drawing in onDraw.
     */
    private int step = 0;
    private float stepProgress = 0;

    private int totalHeight = 0;
    private int totalWidth = 0;
    /**
     * Inset of the first and last step centre from each side. The attribute constructor adds half
     * the icon radius, so a radius of 50 gives 80 + 25 = 105.
     */
    private int horizontalMargin = 80;

    /**
     * Each entry pairs a label text with the step index it sits under; addLabel(String, int) keeps
     * at most one entry per step.
     */
    private ArrayList<Map.Entry<String, Integer>> labels = new ArrayList<>(0);
    /**
     * Result texts are matched to labels by list position, not by step: the n-th result added is
     * drawn under the n-th entry of labels.
     */
    private final ArrayList<String> resultLabel = new ArrayList<>();
    private ArrayList<QSActionType> actionTypes = new ArrayList<>(0);
    /**
     * One drawable per step index, parallel to actionTypes; a null entry is drawn with the ping
     * icon.
     */
    private ArrayList<Drawable> actionIcons = new ArrayList<>(0);

    private boolean withIcon = true;


    /**
     * Builds the view in code: both complete colours come from the theme attribute
     * mPrimaryColorDark and the sizes from dimension resources. Unlike the attribute constructor,
     * it leaves horizontalMargin at its field value.
     */
    public QSScenarioTimelineView(Context context) {
        super(context);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed, so typedValue.data holds the final
        // colour value.
        context.getTheme().resolveAttribute(R.attr.mPrimaryColorDark, typedValue, true);
        int darkColor = typedValue.data;
        completeColor = darkColor;
        previousCompleteColor = darkColor;

        remainingColor = ContextCompat.getColor(context, R.color.dark_grey);

        textSize = getResources().getDimensionPixelSize(R.dimen.timeline_label_size);
        iconRadius = getResources().getDimensionPixelSize(R.dimen.timeline_icon_radius);
        init();
    }

    /**
     * Inflation constructor: reads step count, geometry and colours from the
     * QSScenarioTimelineView styleable, falling back to the class defaults, before init() builds
     * the paints.
     */
    public QSScenarioTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QSScenarioTimelineView);

        stepCount = ta.getInt(R.styleable.QSScenarioTimelineView_stepCount, STEP_COUNT_DEFAULT);
        stepWidth = ta.getFloat(R.styleable.QSScenarioTimelineView_stepWidth, STEP_WIDTH_DEFAULT);
        stepLineWidth = ta.getFloat(R.styleable.QSScenarioTimelineView_stepLineWidth, STEP_LINE_WIDTH_DEFAULT);
        stepCircleRadius = ta.getFloat(R.styleable.QSScenarioTimelineView_stepCircleRadius, STEP_CIRCLE_RADIUS_DEFAULT);

        // Colours are read with getInt, so the attribute must hold a colour integer; when it is
        // missing the defaults above apply.
        completeColor = ta.getInt(R.styleable.QSScenarioTimelineView_completeColor, COMPLETE_COLOR_DEFAULT);
        previousCompleteColor = ta.getInt(R.styleable.QSScenarioTimelineView_previousCompleteColor, PREVIOUS_COMPLETE_COLOR_DEFAULT);
        remainingColor = ta.getInt(R.styleable.QSScenarioTimelineView_remainingColor, REMAINING_COLOR_DEFAULT);

        textSize = getResources().getDimensionPixelSize(R.dimen.timeline_label_size);

        textSize = ta.getDimensionPixelSize(R.styleable.QSScenarioTimelineView_timelineLabelTextSize,
                getResources().getDimensionPixelSize(R.dimen.timeline_label_size));

        iconRadius = ta.getDimensionPixelSize(R.styleable.QSScenarioTimelineView_iconRadius,
                getResources().getDimensionPixelSize(R.dimen.timeline_icon_radius));

        iconColor = ta.getInt(R.styleable.QSScenarioTimelineView_iconColor, ICON_COLOR_DEFAULT);
        textColor = ta.getInt(R.styleable.QSScenarioTimelineView_textColor, TEXT_COLOR_DEFAULT);

        // recycle must follow the last read, since the array cannot be used afterwards.
        ta.recycle();

        // Runs after iconRadius is read; setIconRadius later does not recompute this margin.
        horizontalMargin += Math.round(iconRadius / 2);
        // init must come last because it copies the colours and widths read above into new Paint
        // objects.
        init();
    }

    /**
     * Rebuilds actionIcons from the types via getDrawable, one entry per action in the same order;
     * unsupported types store null.
     */
    private void setActionIcons(ArrayList<QSActionType> actions) {
        this.actionIcons.clear();
        for (QSActionType action : actions) {
            this.actionIcons.add(getDrawable(action));
        }
    }

    /**
     * Replaces both parallel lists from the pairs, so afterwards index i in actionTypes and
     * actionIcons comes from the same pair. The clear empties whatever list actionTypes
     * references, which after setActionTypes is the caller's own list.
     */
    public void setCustomActionIcons(ArrayList<Pair<QSActionType, Drawable>> actions) {
        this.actionIcons.clear();
        this.actionTypes.clear();
        for (Pair<QSActionType, Drawable> act : actions) {
            this.actionIcons.add(act.getSecond());
            this.actionTypes.add(act.getFirst());
        }
    }

    /**
     * Keeps a reference to the caller's list instead of a copy, then derives the default icon for
     * each type.
     */
    public void setActionTypes(ArrayList<QSActionType> actions) {
        this.actionTypes = actions;
        setActionIcons(actions);
    }

    /**
     * Starts with one null icon per action so the indexes line up, then puts each custom drawable
     * at the first position holding its type. A type that appears twice gets its custom icon only
     * at its first position, and positions without a pair stay null and fall back to the ping icon
     * when drawn. For example, actions [ping, download, ping] with a custom ping icon yield
     * [custom, null, null].
     */
    public void setActionTypes(ArrayList<QSActionType> actions, ArrayList<Pair<QSActionType, Drawable>> customActions) {
        this.actionTypes = actions;
        this.actionIcons.clear();

        for (int i = 0; i < actions.size(); i++) {
            this.actionIcons.add(null);
        }

        for (Pair<QSActionType, Drawable> act : customActions) {
            int index = actions.indexOf(act.getFirst());
            if (index >= 0)
                this.actionIcons.set(index, act.getSecond());
        }
    }

    public boolean isWithIcons() {
        return withIcon;
    }

    public void showIcons(boolean enable) {
        // Only stores the flag; no redraw is requested, so the new mode shows on the next draw.
        withIcon = enable;
    }

    @Override
    public void addChildrenForAccessibility(ArrayList<View> outChildren) {
        super.addChildrenForAccessibility(outChildren);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalHeight = h;
        totalWidth = w;
        if (stepCount > 1) {
            stepWidth = ((w - horizontalMargin * 2) / (stepCount - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stepCount < 1)
            return;

        // Example: margin 105, spacing 263, step 2 and progress 0 put progressX at 105 + 2 * 263 =
        // 631.
        float progressX = horizontalMargin + (step + stepProgress) * stepWidth;
        // This is integer division, so a 301-pixel-high view puts the timeline at y 100.
        float iconY = totalHeight / 3;
        if (!isWithIcons()) {
            canvas.drawLine(horizontalMargin, iconY, progressX, iconY, completeLinePaint);
        } else {
            // With icons, each finished gap runs between circle edges, from iconRadius right of
            // step i to iconRadius left of step i + 1, so the lines never run under the circles.
            for (int i = 0; i < step; i++) {
                canvas.drawLine(horizontalMargin + i * stepWidth + iconRadius, iconY, horizontalMargin + i * stepWidth - iconRadius + stepWidth, iconY, completeLinePaint);
            }
        }

        if (!isWithIcons()) {
            canvas.drawLine(progressX, iconY, totalWidth - horizontalMargin, iconY, remainingLinePaint);
        } else {
            // Gaps from the current step to the last step use the remaining colour; there are
            // stepCount - 1 gaps in all.
            for (int i = step; i < stepCount - 1; i++) {
                canvas.drawLine(horizontalMargin + i * stepWidth + iconRadius, iconY, horizontalMargin + i * stepWidth - iconRadius+ stepWidth, iconY, remainingLinePaint);
            }
        }
        // Draw the step markers
        if (!isWithIcons()) {
            for (int i = 0; i < stepCount; i++) {
                float x = horizontalMargin + i * stepWidth;

                //If current step
                if (i == step) {
                    //Draw current step circle
                    canvas.drawCircle(x, iconY, stepCircleRadius, currentCirclePaint);
                } else {
                    // A step counts as completed when its centre lies at or left of progressX plus
                    // a quarter of the circle radius.
                    if (x <= progressX + (stepCircleRadius / 4f)) {
                        // The larger disc in the complete colour is covered by a smaller one in
                        // the previous-complete colour, leaving a ring.
                        canvas.drawCircle(x, iconY, stepCircleRadius * completeCircleFactor, completeCirclePaint);
                        canvas.drawCircle(x, iconY, stepCircleRadius * 0.8f, completeCircleInnerPaint);
                    } else {
                        canvas.drawCircle(x, iconY, stepCircleRadius, remainingCirclePaint);
                    }
                }
            }
        } else {
            // The loop goes up to stepCount, but the size check below limits drawing to indexes
            // that have an actionIcons entry, so with no action list no circles appear.
            for (int i = 0; i < stepCount + 1; i++) {
                float x = horizontalMargin + i * stepWidth;
                if (i < actionIcons.size()) {
                    Drawable icon = actionIcons.get(i);
                    if (icon == null)
                        icon = getDrawable(QSActionType.ping);
                    //If current step
                    if (i == step) {
                        //Draw current step circle
                        canvas.drawCircle(x, iconY, iconRadius, currentCirclePaint);
                        // The icon is a square of side iconRadius centred on the step, half the
                        // circle's diameter: radius 50 at x 105 gives bounds 80 to 130.
                        icon.setBounds(
                                Math.round(x - iconRadius / 2),
                                Math.round(iconY - iconRadius / 2),
                                Math.round(x + iconRadius / 2),
                                Math.round(iconY + iconRadius / 2)
                        );

                        // SRC_IN keeps the icon's shape but paints it in iconColor. The filter is
                        // set on each draw, so setIconColor takes effect without rebuilding the
                        // drawables.
                        icon.setColorFilter(iconColorFilter);
                        icon.draw(canvas);
                    } else {
                        // Uses the same completion test as icon-less mode, still based on
                        // stepCircleRadius rather than iconRadius.
                        if (x <= progressX + (stepCircleRadius / 4f)) {
                            // Completed steps get a disc in the previous-complete colour outlined
                            // by a stroke of stepLineWidth in the complete colour.
                            canvas.drawCircle(x, iconY, iconRadius, completeCircleInnerPaint);
                            canvas.drawCircle(x, iconY, iconRadius, completeCircleOuterPaint);
                            icon.setBounds(
                                    Math.round(x - iconRadius / 2),
                                    Math.round(iconY - iconRadius / 2),
                                    Math.round(x + iconRadius / 2),
                                    Math.round(iconY + iconRadius / 2)
                            );

                            icon.setColorFilter(iconColorFilter);

                            icon.draw(canvas);
                        } else {
                            canvas.drawCircle(x, iconY, iconRadius, remainingCirclePaint);

                            icon.setBounds(
                                    Math.round(x - iconRadius / 2),
                                    Math.round(iconY - iconRadius / 2),
                                    Math.round(x + iconRadius / 2),
                                    Math.round(iconY + iconRadius / 2)
                            );

                            icon.setColorFilter(iconColorFilter);
                            icon.draw(canvas);
                        }
                    }
                }
            }
        }

        //Draw labels
        for (int i = 0; i < labels.size(); i++) {
            // Bold marks the label whose position in the list equals the current step, not the
            // label whose stored step does.
            if (i == step) {
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textPaint.setTypeface(Typeface.DEFAULT);
            }

            //Draw the step label on top and bottom extremes

            if (i == 0 && !withIcon) {
                // In icon-less mode the first label is left-aligned and the label at position
                // stepCount - 1 right-aligned, so text at an outer step stays inside the view.
                // These two draw only their key and no result text.
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels.get(i).getKey(), horizontalMargin + labels.get(i).getValue() * stepWidth, iconY + (withIcon ? iconRadius + textSize : 3 * stepCircleRadius), textPaint);
            } else if (i == stepCount - 1 && !withIcon) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels.get(i).getKey(), horizontalMargin + labels.get(i).getValue() * stepWidth, iconY + (withIcon ? iconRadius + textSize : 3 * stepCircleRadius), textPaint);
            } else {
                // Each label in icon mode, and each inner label otherwise, is centred under its
                // step.
                textPaint.setTextAlign(Paint.Align.CENTER);

                // The key text is drawn only when it has a digit or a dash; other keys are skipped
                // and only the result text appears.
                if(containsNumericOrDash(labels.get(i).getKey())){
                    // With icons, the key's baseline sits this offset below the result baseline:
                    // with text size 40 that is 60 pixels at step 0 and 100 at other steps.
                    var offset = textPaint.getTextSize() + 20;
                    if(labels.get(i).getValue() != 0)
                        offset = textPaint.getTextSize() + 60;

                    canvas.drawText(labels.get(i).getKey(), horizontalMargin + labels.get(i).getValue() * stepWidth, iconY + (withIcon ? iconRadius + textSize : stepCircleRadius) + offset, textPaint);
                }

                // resultLabel is indexed by label position; a label without a result entry draws
                // no result text. A multi-line result is split on newlines and stacked
                // textSize + 10 apart.
                if(i < resultLabel.size() && resultLabel.get(i).contains("\n")) {
                    // With text size 40, "12 ms\n3 MB" is drawn as two lines, 0 and 50 pixels
                    // below the result baseline.
                    var gap = textPaint.getTextSize() + 10;
                    // This local array hides the field labels, so inside this block the field is
                    // reached as this.labels.
                    var labels = resultLabel.get(i).split("\n");
                    for(int j = 0; j < labels.length; j++) {
                        canvas.drawText(labels[j], horizontalMargin + this.labels.get(i).getValue() * stepWidth, iconY + (withIcon ? iconRadius + textSize :  3 * stepCircleRadius) + j * gap, textPaint);
                    }
                }else if (i < resultLabel.size())
                    canvas.drawText(resultLabel.get(i), horizontalMargin + labels.get(i).getValue() * stepWidth, iconY + (withIcon ? iconRadius + textSize : 3 * stepCircleRadius), textPaint);

            }
        }

    }

    /**
     * Character.isDigit also accepts non-ASCII digits, so any Unicode digit or '-' makes this
     * true.
     */
    private boolean containsNumericOrDash(String input) {
        // Check if the input string is null or empty
        if (input == null || input.isEmpty()) {
            return false;
        }

        // Iterate over each character in the string and check if it is numeric or a dash
        for (char c : input.toCharArray()) {
            if (Character.isDigit(c) || c == '-') {
                return true;
            }
        }

        return false; // Return false if no numeric or dash characters are found
    }

    /**
     * Creates each Paint from the current field values and must run before any draw or setter,
     * since the setters dereference these paints. The circle paints are filled, except the outer
     * completion stroke, whose width follows stepLineWidth.
     */
    private void init() {
        // These tint filters replace the colour of whatever is drawn with them while keeping its
        // alpha shape.
        textColorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        iconColorFilter = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        completeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completeLinePaint.setStyle(Paint.Style.FILL);
        completeLinePaint.setColor(completeColor);
        completeLinePaint.setStrokeWidth(stepLineWidth);

        remainingLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        remainingLinePaint.setStyle(Paint.Style.FILL);
        remainingLinePaint.setColor(remainingColor);
        remainingLinePaint.setStrokeWidth(stepLineWidth);

        currentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentCirclePaint.setStyle(Paint.Style.FILL);
        currentCirclePaint.setColor(completeColor);

        completeCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completeCirclePaint.setStyle(Paint.Style.FILL);
        completeCirclePaint.setColor(completeColor);

        completeCircleInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completeCircleInnerPaint.setStyle(Paint.Style.FILL);
        completeCircleInnerPaint.setColor(previousCompleteColor);

        completeCircleOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completeCircleOuterPaint.setStyle(Paint.Style.STROKE);
        completeCircleOuterPaint.setStrokeWidth(stepLineWidth);
        completeCircleOuterPaint.setColor(completeColor);

        remainingCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        remainingCirclePaint.setStyle(Paint.Style.FILL);
        remainingCirclePaint.setColor(remainingColor);

        textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        // The text colour reaches the text through the SRC_IN filter rather than through setColor.
        textPaint.setColorFilter(textColorFilter);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Recomputes the spacing from the width stored by the last onSizeChanged, with the same
     * truncating division; with one step or fewer the old spacing stays.
     */
    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        if (stepCount > 1) {
            stepWidth = ((totalWidth - horizontalMargin * 2) / (stepCount - 1));
        }
        invalidate();
        requestLayout();
    }

    public void setStepProgress(float progress) {
    }

    /**
     * Moves the current step, clears partial progress and redraws. Any int is accepted, and a step
     * beyond the last makes every marker draw as completed.
     */
    public void setStep(int step) {
        this.step = step;
        stepProgress = 0;
        invalidate();
    }
    /**
     * Appends without a redraw; the result is paired with the label at the same list position.
     */
    public void addResultLabel(String label) {
        resultLabel.add(label);
    }

    public void addLabel(String label) {
        // Attaches the label to the current step.
        addLabel(label, step);
    }

    public void addLabel(String label, int step) {
        // Replaces the entry already at that step, keeping its place in the list and so its result
        // pairing; otherwise appends. With labels at steps 0 and 2, adding for step 2 replaces
        // index 1, while adding for step 1 appends at index 2.
        int index = getLabelPosition(step);
        if (index >= 0) {
            labels.set(index, new AbstractMap.SimpleEntry<>(label, step));
            requestLayout();
        } else {
            labels.add(new AbstractMap.SimpleEntry<>(label, step));
        }
    }

    private void removeAllLabels() {
        this.labels.clear();
        requestLayout();
    }

    private int getLabelPosition(int step) {
        // Linear search for the first entry whose step equals the argument; returns -1 when there
        // is none.
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).getValue() == step) {
                return i;
            }
        }
        return -1;
    }

    private Drawable getDrawable(QSActionType actionType) {
        // Maps action types to the bundled icons; types without a case return null, and a null
        // type makes the switch throw NullPointerException.
        switch (actionType) {
            case download:
            case request:
                return getContext().getDrawable(R.drawable.action_dl_icon);
            case uploadGenerated:
            case uploadEmbedded:
                return getContext().getDrawable(R.drawable.action_ul_icon);
            case latency:
            case ping:
            case pingTCP:
                return getContext().getDrawable(R.drawable.action_latency_icon);
            default:
                return null;
        }
    }

    public void reset() {
        // Clears the labels and returns to the first step; result labels and action icons are
        // kept, and no invalidate is issued here.
        removeAllLabels();
        this.stepProgress = 0;
        this.step = 0;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        // Updates the paint so the new size draws at once; label spacing in onDraw also reads
        // textSize.
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        invalidate();
    }

    public float getIconRadius() {
        return iconRadius;
    }

    public void setIconRadius(float iconRadius) {
        // Only stores the value: there is no redraw, and horizontalMargin keeps the value computed
        // from the old radius.
        this.iconRadius = iconRadius;
    }


    public float getStepLineWidth() {
        return stepLineWidth;
    }

    public void setStepLineWidth(float stepLineWidth) {
        // Three stroked paints share this width: the two line paints and the completion outline.
        this.stepLineWidth = stepLineWidth;
        this.completeLinePaint.setStrokeWidth(stepLineWidth);
        this.remainingLinePaint.setStrokeWidth(stepLineWidth);
        this.completeCircleOuterPaint.setStrokeWidth(stepLineWidth);
        invalidate();
    }

    public int getCompleteColor() {
        return completeColor;
    }

    public void setCompleteColor(int completeColor) {
        // The inner completed disc keeps previousCompleteColor; only the line, current, complete
        // and outline paints change.
        this.completeColor = completeColor;
        this.completeLinePaint.setColor(completeColor);
        this.currentCirclePaint.setColor(completeColor);
        this.completeCirclePaint.setColor(completeColor);
        this.completeCircleOuterPaint.setColor(completeColor);
        invalidate();
    }

    public int getRemainingColor() {
        return remainingColor;
    }

    public void setRemainingColor(int remainingColor) {
        this.remainingColor = remainingColor;
        remainingCirclePaint.setColor(remainingColor);
        remainingLinePaint.setColor(remainingColor);
        invalidate();
    }

    public int getPreviousCompleteColor() {
        return previousCompleteColor;
    }

    public void setPreviousCompleteColor(int previousCompleteColor) {
        this.previousCompleteColor = previousCompleteColor;
        this.completeCircleInnerPaint.setColor(previousCompleteColor);
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Builds a new tint filter and sets it on the text paint.
        this.textColorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        this.textPaint.setColorFilter(this.textColorFilter);
        invalidate();
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int color) {
        this.iconColor = color;
        // Only the filter is replaced; onDraw applies it to each icon as it draws.
        this.iconColorFilter = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        invalidate();
    }
}
