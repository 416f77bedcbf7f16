package app.estimate.ui

/** Opens this screen on the program's stack (Navigator), as ServiceListScreen.show does. */
fun BaseScreen.show() = Navigator.navigate(this, false, 3)
