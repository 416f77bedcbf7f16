package app.order.screen;

import mvi.UiEffect;

public abstract class ScreenState implements UiEffect {
}
