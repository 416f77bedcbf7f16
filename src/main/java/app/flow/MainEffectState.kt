package app.flow

import contract.UiEffect

/** The home screen's effects, which HomeEffectHandler turns into state. */
sealed class MainEffectState : UiEffect
