/*
 * Keeps one static Y.a_2 instance created from CustomDialogContent.INSTANCE.
 */
package ui.compose;

public abstract class ComposableLambdaHolder {
    public static final Y.a_2 lambda = new Y.a_2(588414829, false, CustomDialogContent.INSTANCE);
}
