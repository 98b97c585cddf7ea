/*
 * Static helpers that append short, fixed runs of Compose PathBuilder commands, so vector icon
 * paths can be assembled from a few calls. The methods that create a builder start it with moveTo
 * and return it for more calls. The void methods extend a builder the caller already holds. The
 * methods returning a List end with close and hand back the builder's node list. A path is
 * therefore built from one creating call, then extending calls, then usually one list-returning
 * call, in that order, because every relative step is measured from the point the step before it
 * left.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Declared abstract with only static members, so it is used through the class name and not
 * instantiated directly.
 */
public abstract class PathShapes {

    /**
     * The steps are absolute horizontal, relative line, then absolute horizontal. From (2, 3) with
     * arguments 10, 2, 4, 5 the point goes to (10, 3), then (12, 7), then (5, 7); the last step
     * keeps the y that the relative line reached.
     */
    public static void pathHLineRelLineH(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.horizontalLineTo(v4);
    }

    /**
     * Closes the current subpath before moving, so the vertical and horizontal steps that follow
     * begin a separate subpath at (v1, v2). If the move came first, the close would apply to the
     * new subpath instead.
     */
    public static void pathZMoveVRel(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.close();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineToRelative(v4);
    }

    public static void pathRelHRelLineRelV(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.verticalLineToRelative(v4);
    }

    public static void pathRelHLineV(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.lineTo(v2, v3);
        pathBuilder.verticalLineTo(v4);
    }

    /**
     * Starts a fresh builder, so no path the caller already holds is touched. With 4, 6, 20, 8 the
     * pen goes to (4, 6), then (4, 20), then (12, 20).
     */
    public static PathBuilder pathMoveVHRel(float v1, float v2, float v3, float v4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineToRelative(v4);
        return pathBuilder;
    }

    /**
     * Mixes relative and absolute steps: with 2, 2, 10, 18, -10 the point goes to (2, 2), then (2,
     * 12), then (18, 12), then (18, 2).
     */
    public static PathBuilder pathMoveVRelHVRel(float v1, float v2, float v3, float v4, float v5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.verticalLineToRelative(v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.verticalLineToRelative(v5);
        return pathBuilder;
    }

    /**
     * The close comes before getNodes, so the returned list already ends with the close node for
     * this subpath.
     */
    public static List pathRelLineHZ(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.lineToRelative(v1, v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List pathRelHRelLineHZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void pathVHVRel(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineToRelative(v3);
    }

    public static void pathVRelLineRelV(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.verticalLineTo(v4);
    }

    public static PathBuilder pathMoveHRelVHRel(float v1, float v2, float v3, float v4, float v5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.verticalLineTo(v4);
        pathBuilder.horizontalLineToRelative(v5);
        return pathBuilder;
    }

    public static List pathRelLineHRelZ(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.lineToRelative(v1, v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Differs from the helper of the same name in PickColorShapes: here the third step moves by v3
     * rather than to x v3, and the node list is returned.
     */
    public static List pathHRelVHVZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineTo(v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.verticalLineTo(v4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void pathHVRelH(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineTo(v3);
    }

    public static void pathRelLineRelHRelV(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.lineToRelative(v1, v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.verticalLineToRelative(v4);
    }

    public static void pathHRelVLineZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineTo(v2);
        pathBuilder.lineTo(v3, v4);
        pathBuilder.close();
    }

    public static void pathVRelHRelVHZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.close();
    }

    /**
     * Performs the same four steps as pathRelHRelLineHZ but returns nothing, so the caller keeps
     * working on the builder after the close.
     */
    public static void pathHRelRelLineHZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.close();
    }

    public static void pathHVRelHV(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.verticalLineTo(v4);
    }

    public static List pathHRelVRelHZ(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List pathVHRelVRelHZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineToRelative(v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Performs the steps of pathHVRelH and then closes the subpath.
     */
    public static void pathHVRelHZ(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.close();
    }

    /**
     * Performs the steps of pathHRelRelLineHZ without the closing step, so the subpath stays open.
     */
    public static void pathHRelRelLineH(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.horizontalLineTo(v4);
    }

    public static List pathVRelLineVZ(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.verticalLineTo(v4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void pathHVH(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.verticalLineTo(v2);
        pathBuilder.horizontalLineTo(v3);
    }

    /**
     * Unlike the helper of the same name in PickColorShapes, the vertical step here is relative
     * and the horizontal step absolute.
     */
    public static void pathVHRelLineRel(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.lineToRelative(v3, v4);
    }

    /**
     * The first step goes to an absolute point, so the result does not depend on where the pen
     * was. With 3, 4, 9 the pen goes to (3, 4), then (3, 9), then back to the start of the
     * subpath.
     */
    public static void pathLineVZ(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.lineTo(v1, v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.close();
    }

    /**
     * Differs from pathRelLineRelHRelV only in the last step, which here goes to the absolute y v4
     * instead of moving by v4.
     */
    public static void pathRelLineRelHRelV2(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.lineToRelative(v1, v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.verticalLineTo(v4);
    }

    /**
     * Unlike pathHVRelH, the vertical step is absolute and the last horizontal step is relative.
     */
    public static void pathHVRelH2(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.verticalLineTo(v2);
        pathBuilder.horizontalLineToRelative(v3);
    }

    /**
     * Differs from pathVRelHRelVHZ only in the third step, which here moves by v3 instead of going
     * to y v3.
     */
    public static void pathVRelHRelVHZ2(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineToRelative(v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.close();
    }
}
