/*
 * Text span that runs a click listener when tapped and draws its text in a chosen color, with or
 * without an underline.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The color field holds either -1 or a color resource id, never a raw ARGB value.
 */
public final class ClickableLinkSpan extends ClickableSpan {

    public final View.OnClickListener listener;
    public final int color;
    public final Context context;
    public final boolean underlined;

    public ClickableLinkSpan(
            View.OnClickListener listener,
            int color,
            Context context,
            boolean underlined) {
        this.listener = listener;
        this.color = color;
        this.context = context;
        this.underlined = underlined;
    }

    @Override
    public void onClick(View widget) {

        // A null listener makes the span do nothing on click.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        int color = this.color;
        // -1 selects the default blue; any other value is a color resource id
        if (color == -1) {
            color = Color.BLUE;
        } else {
            // ContextCompat resolves the id against the context's resources and throws if the id
            // does not exist.
            color = ContextCompat.getColor(this.context, color);
        }
        ds.setColor(color);
        // Overrides the default link styling instead of calling super, so only this color and
        // underline flag apply.
        ds.setUnderlineText(underlined);
    }
}
