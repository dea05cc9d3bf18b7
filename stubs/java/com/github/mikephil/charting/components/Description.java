// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): the description text, drawn at the chart's bottom right when enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
