package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.generated.resources.Res
import app.generated.resources.ic_chat
import app.generated.resources.ic_phone

/** The account page's menu: its rows open the support hub and the contact page. */
@Composable
fun AccountMenu(screen: SupportScreen) {
    Column {
        screen.ItemCard(Res.drawable.ic_chat, "پشتیبانی") { Navigator.navigate(SupportScreen(1)) }
        screen.ItemCard(Res.drawable.ic_phone, "تماس با ما") { Navigator.navigate(SupportScreen(6)) }
    }
}
