package ui.common

import androidx.compose.runtime.Composable

/**
 * The notifications list's theme hook (NotificationsScreen.ApplyTheme), named by its one call: the
 * list base (ServiceListScreen) calls no such hook, and the tree says nothing of what it draws.
 */
@Composable
fun AppThemeBordered() {}
