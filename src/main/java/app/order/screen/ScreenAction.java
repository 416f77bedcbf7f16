package app.order.screen;

import mvi.UiEvent;

public abstract class ScreenAction implements UiEvent {
}
