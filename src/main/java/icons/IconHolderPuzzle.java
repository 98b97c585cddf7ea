/*
 * Holds one static icon value, built by p2.k.Z0 from PuzzleIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderPuzzle {
    public static final g3.m_2 icon = p2.k.Z0(PuzzleIcon.INSTANCE);
}
