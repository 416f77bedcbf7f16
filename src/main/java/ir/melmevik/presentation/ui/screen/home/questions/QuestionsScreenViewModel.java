/*
 * Drives the questions screen. The constructor dispatches a load. An action event becomes either
 * another load or a selection of the question already held in state. A selection first updates the
 * state, and then launches the submit effect with the original event if the state then holds a
 * selected question. Any other event apart from the load event is ignored.
 */
package ir.melmevik.presentation.ui.screen.home.questions;

import questionlist.LoadQuestions;
import questionlist.LoadQuestionsEffect;
import questionlist.NoOpEvent;
import questionlist.QuestionsActionEvent;
import questionlist.QuestionsEvent;
import questionlist.QuestionsState;
import questionlist.SelectQuestionEvent;
import questionlist.SubmitSelectedQuestionEffect;

import base.BaseViewModel;
import base.ViewModelEvent;
import base.ViewModelState;

import checks.Intrinsics;

import services.QuestionsService;

public final class QuestionsScreenViewModel extends BaseViewModel {

    public final QuestionsService service;

    public QuestionsScreenViewModel(QuestionsService service) {
        super();
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        // Loading starts as soon as the view model is created.
        handleEvent(LoadQuestions.INSTANCE);
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        // Events that are not QuestionsEvent subtypes fail this cast with ClassCastException.
        handleEvent((QuestionsEvent) viewModelEvent);
    }

    @Override
    public final ViewModelState createState() {
        return new QuestionsState(null, true, null, null, null, null, true, false);
    }

    public final void handleEvent(QuestionsEvent questionsEvent) {
        Intrinsics.checkNotNullParameter(questionsEvent, "event");
        if (Intrinsics.areEqual(questionsEvent, NoOpEvent.INSTANCE)) {
            return;
        }
        if (questionsEvent instanceof QuestionsActionEvent) {
            int ordinal = ((QuestionsActionEvent) questionsEvent).action.ordinal();
            // Action ordinal 0 reloads, ordinal 1 selects the current question again, and any
            // other ordinal does nothing.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The question is read from the current state and may be null; the selection
                    // branch decides afterwards whether anything is submitted.
                    handleEvent(new SelectQuestionEvent(((QuestionsState) this.uiState.getValue()).selectedQuestion));
                    return;
                }
                return;
            } else {
                handleEvent(LoadQuestions.INSTANCE);
                return;
            }
        }
        if (questionsEvent instanceof SelectQuestionEvent) {
            updateState(new ir.dorravo.attribution.i_2(12, questionsEvent));
            // Checked after updateState, so it sees the state as changed by this selection rather
            // than the state before it.
            if (((QuestionsState) this.uiState.getValue()).selectedQuestion != null) {
                launch(new SubmitSelectedQuestionEffect(this, questionsEvent, null));
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(questionsEvent, LoadQuestions.INSTANCE)) {
            launch(new LoadQuestionsEffect(this, null));
        }
    }
}
