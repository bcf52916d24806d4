// Stand-in for the neumorphism library's card (not served here): a FrameLayout on a rounded tile,
// flat for shape type 0, darker and outlined with the stroke for shape type 2 (the selected tool).
package soup.neumorphism;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    private static final int FLAT = Color.rgb(236, 240, 243);
    private static final int PRESSED = Color.rgb(196, 204, 214);
    private final GradientDrawable tile = new GradientDrawable();
    private ColorStateList strokeColor = ColorStateList.valueOf(Color.GRAY);
    private float strokeWidth;
    private int shapeType;

    public NeumorphCardView(Context context) {
        this(context, null);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tile.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        setBackground(tile);
        paintTile();
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        paintTile();
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
        paintTile();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paintTile();
    }

    /** The tile's fill colour. */
    public ColorStateList getBackgroundColor() {
        // The colour is fixed by shape type rather than settable as in the library, and type 2
        // gets the darker tile.
        return ColorStateList.valueOf(shapeType == 2 ? PRESSED : FLAT);
    }

    /**
     * Draws no neumorphic shadows, unlike the library, and here the stroke shows only for shape
     * type 2.
     */
    private void paintTile() {
        tile.setColor(getBackgroundColor());
        tile.setStroke(shapeType == 2 ? Math.round(strokeWidth) : 0, strokeColor);
    }
}
