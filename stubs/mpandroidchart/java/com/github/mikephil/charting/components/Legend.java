/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Legend: the labels drawn under a chart, either taken from the data sets or set by the caller. */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private final List<LegendEntry> custom = new ArrayList<>();
    private boolean customSet;
    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private boolean wordWrap;
    private float formSize = 8f;

    public Legend() {
        mYOffset = 3f;
    }

    /** Uses the given entries instead of the ones computed from the data sets. */
    public void setCustom(List<LegendEntry> entries) {
        custom.clear();
        custom.addAll(entries);
        customSet = true;
    }

    public void resetCustom() { customSet = false; }

    public boolean isLegendCustom() { return customSet; }

    public List<LegendEntry> getCustom() { return custom; }

    public LegendForm getForm() { return form; }

    public void setForm(LegendForm form) { this.form = form; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }

    public boolean isWordWrapEnabled() { return wordWrap; }

    public void setWordWrapEnabled(boolean enabled) { wordWrap = enabled; }

    public float getFormSize() { return formSize; }

    public void setFormSize(float size) { formSize = size; }
}
