// Compose foundation's CircleShape under the shortened holder name e_2 (RoundedCornerShapeKt).
package D

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** CircleShape. */
val e_2.a: RoundedCornerShape get() = CircleShape
