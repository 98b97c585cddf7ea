/*
 * Two unrelated groups of static helpers. The first group is more PathBuilder command runs,
 * following the same pattern as PathShapes: create a builder with a move, extend it, and
 * optionally close. The second group is small lookups that turn a tile into its label text or an
 * integer code into a constant name. The path helpers share only the builder passed in or
 * returned. Each label helper reads one string resource through the tile's own getString, so the
 * text follows whatever resources that tile resolves.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.lvxingetch.pic.R;

import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ColorPickerTile;
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.EditScreenshotTile;
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ImageToolboxTile;
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.TakeScreenshotTile;

/**
 * Mixed helpers: path command sequences and tile label lookups (its fixed service lists and remembered
 * holders stored in the composer are in PickColorShapesLeftOut, not compiled).
 */
public abstract class PickColorShapes {

    /**
     * Every step is absolute, so the starting point matters only as the origin of the first
     * horizontal line. With 5, 8, 9, 1 the pen goes to (5, y), then (8, 9), then (1, 9).
     */
    public static void pathHLineHLineH(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.lineTo(v2, v3);
        pathBuilder.horizontalLineTo(v4);
    }

    /**
     * Ends with a relative line and then close, so the last drawn edge runs from the offset point
     * back to the start of the subpath.
     */
    public static void pathHRelVRelRelLineZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.lineToRelative(v3, v4);
        pathBuilder.close();
    }

    public static void pathLineVHZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.lineTo(v1, v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.close();
    }

    /**
     * The nested conditionals map 1 to SUSPEND, 2 to DROP_OLDEST and 3 to DROP_LATEST. Any other
     * value, such as 0 or 4, yields the four-letter text "null" and not a null reference, so the
     * result is never null.
     */
    public static String bufferOverflowName(int value) {
        if (value != 1) {
            return value != 2 ? value != 3 ? "null" : "DROP_LATEST" : "DROP_OLDEST";
        } else {
            return "SUSPEND";
        }
    }

    /**
     * Creates a new builder: with 0, 0, 10, 5, 2 the pen goes to (0, 0), then (10, 0), then (10,
     * 5), then (2, 5).
     */
    public static PathBuilder pathMoveHVHRel(float v1, float v2, float v3, float v4, float v5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.verticalLineToRelative(v4);
        pathBuilder.horizontalLineTo(v5);
        return pathBuilder;
    }

    /**
     * This and the three label helpers below each read one fixed string resource through the tile
     * passed in. A null tile fails with NullPointerException before any lookup.
     */
    public static String pickColorTileLabel(ColorPickerTile colorPickerTile) {
        return colorPickerTile.getString(R.string.pick_color);
    }

    public static String editScreenshotTileLabel(EditScreenshotTile editScreenshotTile) {
        return editScreenshotTile.getString(R.string.edit_screenshot);
    }

    public static String appNameTileLabel(ImageToolboxTile imageToolboxTile) {
        return imageToolboxTile.getString(R.string.app_name);
    }

    public static String screenshotTileLabel(TakeScreenshotTile takeScreenshotTile) {
        return takeScreenshotTile.getString(R.string.screenshot);
    }

    public static void pathHRelVHH(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineTo(v2);
        pathBuilder.horizontalLineTo(v3);
    }

    public static void pathHLineRelLineRelH(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.horizontalLineToRelative(v4);
    }

    /**
     * Returns normally only for null. Any non-null argument, whatever its type, throws
     * ClassCastException.
     */
    public static void checkNullCast(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * One move and then three absolute steps: with 1, 1, 6, 7, 2 the pen goes to (1, 1), then (6,
     * 1), then (6, 7), then (2, 7).
     */
    public static PathBuilder pathMoveHHVH(float v1, float v2, float v3, float v4, float v5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.verticalLineTo(v4);
        pathBuilder.horizontalLineTo(v5);
        return pathBuilder;
    }

    public static void pathVHV(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineTo(v3);
    }

    public static void pathVRelLineH(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.lineTo(v2, v3);
        pathBuilder.horizontalLineToRelative(v4);
    }

    /**
     * Unlike the helper of the same name in PathShapes, the third step goes to the absolute x v3,
     * and nothing is returned.
     */
    public static void pathHRelVHVZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineTo(v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.verticalLineTo(v4);
        pathBuilder.close();
    }

    public static void pathVHVH(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineTo(v4);
    }

    /**
     * Differs from pathVRelLineH only in the last step, which here goes to the absolute x v4
     * instead of moving by v4.
     */
    public static void pathVRelLineH2(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.lineTo(v2, v3);
        pathBuilder.horizontalLineTo(v4);
    }

    /**
     * Unlike the helper of the same name in PathShapes, the vertical step is absolute and the
     * horizontal step relative.
     */
    public static void pathVHRelLineRel(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.lineToRelative(v3, v4);
    }

    public static void pathLineRelVH(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.lineToRelative(v1, v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineTo(v4);
    }

    /**
     * Closes the current subpath after its last vertical step, then opens a new subpath at (v2,
     * v3) and leaves it open for further steps.
     */
    public static void pathVZMoveV(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.close();
        pathBuilder.moveTo(v2, v3);
        pathBuilder.verticalLineTo(v4);
    }

    public static void pathVRelLineVZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.verticalLineTo(v4);
        pathBuilder.close();
    }

    /**
     * Same as pathVHVH except that the last horizontal step moves by v4 rather than going to x v4.
     */
    public static void pathVHVHRel(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineToRelative(v4);
    }
}
