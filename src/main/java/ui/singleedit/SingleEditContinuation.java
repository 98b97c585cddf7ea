/*
 * Holds the suspended state of SingleEditViewModel.process: the saved view model, the resumed
 * result and an int label. When resumed, invokeSuspend stores the result, sets the sign bit of
 * labelState and calls process again with itself.
 */
package ui.singleedit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel;

public final class SingleEditContinuation extends ContinuationImpl {
    public SingleEditViewModel savedViewModel;
    public Object result;

    public final SingleEditViewModel viewModel;
    public int labelState;

    public SingleEditContinuation(SingleEditViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.process(false, this);
    }
}
