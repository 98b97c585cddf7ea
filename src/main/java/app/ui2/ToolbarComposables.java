/*
 * Holds sixteen static ComposableLambda fields, each built once when the class initialises and
 * then shared by every reader. Each one pairs a distinct integer group key with a body and passes
 * false as the tracked flag. Bodies come from three sources: fields of GroupedLambdaBodies, fields
 * of CommonLambdaBodies, and singleton INSTANCE objects.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarComposables {
    /**
     * The key is what the runtime uses to recognise this lambda's group across recompositions, so
     * it must stay unique and unchanged for the content to be matched.
     */
    public static final ComposableLambda toolbarLambda01 = ComposableLambdaKt.composableLambdaInstance(
            -54502052, false, GroupedLambdaBodies.toolbarLambda01);
    /**
     * Singleton bodies such as this one sit alongside holder-field bodies; the choice does not
     * change how the wrapper is built or shared.
     */
    public static final ComposableLambda toolbarLambda02 = ComposableLambdaKt.composableLambdaInstance(
            -1806813216, false, ToolbarLambda02Body.INSTANCE);
    public static final ComposableLambda toolbarLambda03 = ComposableLambdaKt.composableLambdaInstance(
            -1495027890, false, GroupedLambdaBodies.toolbarLambda03);
    public static final ComposableLambda toolbarLambda04 = ComposableLambdaKt.composableLambdaInstance(
            867483769, false, GroupedLambdaBodies.toolbarLambda04);
    public static final ComposableLambda toolbarLambda05 = ComposableLambdaKt.composableLambdaInstance(
            -1534053790, false, GroupedLambdaBodies.toolbarLambda05);
    public static final ComposableLambda toolbarLambda06 = ComposableLambdaKt.composableLambdaInstance(
            -394653368, false, ToolbarLambda06Body.INSTANCE);
    public static final ComposableLambda toolbarLambda07 = ComposableLambdaKt.composableLambdaInstance(
            765918476, false, GroupedLambdaBodies.toolbarLambda07);
    public static final ComposableLambda toolbarLambda08 = ComposableLambdaKt.composableLambdaInstance(
            1735133259, false, ToolbarLambda08Body.INSTANCE);
    public static final ComposableLambda toolbarLambda09 = ComposableLambdaKt.composableLambdaInstance(
            173378921, false, ToolbarLambda09Body.INSTANCE);
    public static final ComposableLambda toolbarLambda10 = ComposableLambdaKt.composableLambdaInstance(
            2081025168, false, ToolbarLambda10Body.INSTANCE);
    public static final ComposableLambda toolbarLambda11 = ComposableLambdaKt.composableLambdaInstance(
            -1328889340, false, ToolbarLambda11Body.INSTANCE);
    public static final ComposableLambda toolbarLambda12 = ComposableLambdaKt.composableLambdaInstance(
            -133638589, false, GroupedLambdaBodies.toolbarLambda12);
    public static final ComposableLambda toolbarLambda13 = ComposableLambdaKt.composableLambdaInstance(
            432895045, false, GroupedLambdaBodies.toolbarLambda13);
    public static final ComposableLambda toolbarLambda14 = ComposableLambdaKt.composableLambdaInstance(
            1165423425, false, ToolbarLambda14Body.INSTANCE);
    /**
     * This field and the last one take their bodies from CommonLambdaBodies, which also supplies
     * bodies to other holder classes in this package.
     */
    public static final ComposableLambda toolbarLambda15 = ComposableLambdaKt.composableLambdaInstance(
            -698793406, false, CommonLambdaBodies.toolbarLambda15);
    public static final ComposableLambda toolbarLambda16 = ComposableLambdaKt.composableLambdaInstance(
            1731957059, false, CommonLambdaBodies.toolbarLambda16);
}
