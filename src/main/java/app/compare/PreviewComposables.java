/*
 * Holds one static ComposableLambda per body, each built once when the class initialises and then
 * shared by every caller that reads the field. Each instance pairs an integer group key with a
 * body, taken either from a singleton INSTANCE or from a static field of a body-holder class. It
 * passes false as the tracked flag, so the wrapper does not record which composition scopes read
 * it.
 */
package app.compare;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    /**
     * The integer is the group key the runtime uses to match this lambda across recompositions.
     * Keys must stay distinct and stable, because changing one makes the runtime treat the content
     * as a new group.
     */
    public static final ComposableLambda composableLambda01 = ComposableLambdaKt.composableLambdaInstance(
            -1840946229, false, PreviewLambdaBodies.composableLambda01);
    public static final ComposableLambda composableLambda02 = ComposableLambdaKt.composableLambdaInstance(
            -1247032746, false, PreviewLambdaBodies.composableLambda02);
    /**
     * The body may be a singleton object rather than a body-holder field; either way the
     * referenced value is read during this class's static initialisation.
     */
    public static final ComposableLambda composableLambda03 = ComposableLambdaKt.composableLambdaInstance(
            -1483642530, false, NavHostState.INSTANCE);
    public static final ComposableLambda composableLambda04 = ComposableLambdaKt.composableLambdaInstance(
            -95290559, false, PreviewExtraLambdaBodies.composableLambda04);
    public static final ComposableLambda composableLambda05 = ComposableLambdaKt.composableLambdaInstance(
            947797773, false, PreviewLambdaBodies.composableLambda05);
    public static final ComposableLambda composableLambda06 = ComposableLambdaKt.composableLambdaInstance(
            -411873566, false, PreviewLambdaBodies.composableLambda06);
    public static final ComposableLambda composableLambda07 = ComposableLambdaKt.composableLambdaInstance(
            -1765865254, false, ComposableLambda07Body.INSTANCE);
    public static final ComposableLambda composableLambda08 = ComposableLambdaKt.composableLambdaInstance(
            1855723101, false, ComposableLambda08Body.INSTANCE);
    public static final ComposableLambda composableLambda09 = ComposableLambdaKt.composableLambdaInstance(
            1584550996, false, ComposableLambda09Body.INSTANCE);
    public static final ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(
            1987726590, false, ComposableLambda10Body.INSTANCE);
    public static final ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(
            2022644537, false, PreviewExtraLambdaBodies.composableLambda11);
    public static final ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(
            -1768549447, false, PreviewExtraLambdaBodies.composableLambda12);
    /**
     * SavedState.INSTANCE serves here only as the lambda body, like the other singleton bodies.
     */
    public static final ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(
            999177034, false, SavedState.INSTANCE);
    public static final ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(
            24445788, false, PreviewExtraLambdaBodies.composableLambda14);
    public static final ComposableLambda composableLambda15= ComposableLambdaKt.composableLambdaInstance(
            -620913700, false, PreviewExtraLambdaBodies.composableLambda15);
    public static final ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(
            827834633, false, ComposableLambda16Body.INSTANCE);
    public static final ComposableLambda composableLambda17 = ComposableLambdaKt.composableLambdaInstance(
            -1761125017, false, ComposableLambda17Body.INSTANCE);
    public static final ComposableLambda composableLambda18 = ComposableLambdaKt.composableLambdaInstance(
            742636611, false, PreviewExtraLambdaBodies.composableLambda18);
    /**
     * Adding another lambda means adding a field with its own unused key and a body reference, in
     * the same form as the entries above.
     */
    public static final ComposableLambda composableLambda19 = ComposableLambdaKt.composableLambdaInstance(
            -645151196, false, ComposableLambda19Body.INSTANCE);
}
