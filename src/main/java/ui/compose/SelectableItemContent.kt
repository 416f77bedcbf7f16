/*
 * Renders one grid cell through BoxCell and animates it from the selection state passed to the
 * constructor. invoke runs once per cell with that cell's row and column. While isSelected is
 * true, the matching cell doubles in size and moves by a row- and column-dependent offset plus the
 * shared progress value, and every other cell fades out.
 */
package ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.screen.screenSize
import ui.components.BoxCell

class SelectableItemContent(
    private val isSelected: Boolean,

    private val selectedRow: Int?,
    private val selectedColumn: Int?,

    private val progressState: Animatable<Float, AnimationVector1D>,
    private val onClick: (Int, Int) -> Unit
) {
    @Composable
    operator fun invoke(
        row: Int,
        column: Int
    ) {
        // True only when isSelected is set and both selected coordinates are non-null and equal
        // this cell's row and column.
        val isThisBoxSelected = (selectedRow != null && row == selectedRow && selectedColumn != null && column == selectedColumn && isSelected);

        // while a box is selected, every other box fades out
        val indicatorAlpha by animateFloatAsState(
            targetValue = if (!isSelected || isThisBoxSelected) 1f else 0f,
            animationSpec = tween(500)
        );

        val indicatorScale by animateFloatAsState(
            targetValue = if (isThisBoxSelected) 2f else 1f,
            animationSpec = tween(500)
        );

        val targetOffsetX = if (isThisBoxSelected) {
            val screenWidth = screenSize.width;
            // The horizontal offset is chosen by row; for example, a screen width of 660 gives 660
            // / 22 = 30 for row 0, -10 for row 1, and -(660 / 15) = -44 for any other row.
            when (row) {
                0 -> (screenWidth / 22).toFloat();
                1 -> -10f;
                else -> -(screenWidth / 15).toFloat();
            }
        } else {
            0f
        };
        val offsetX by animateFloatAsState(targetValue = targetOffsetX);

        val targetOffsetY = if (isThisBoxSelected) {
            // The vertical offset is chosen by column: column 0 moves up by 10, column 1 by 80,
            // and any other column by 150.
            when (column) {
                0 -> -10f;
                1 -> -80f;
                else -> -150f;
            }
        } else {
            0f
        };
        val offsetY by animateFloatAsState(targetValue = targetOffsetY);

        // Only the selected cell adds the shared progress value to its x offset, and every other
        // cell uses 0.
        val progress = if (isThisBoxSelected) progressState.value else 0f;

        Box(
            modifier = Modifier
                .graphicsLayer(alpha = indicatorAlpha)
                .scale(indicatorScale)
                .offset(x = (offsetX + progress).dp, y = offsetY.dp)
        ) {
            // The wrapper lambda is remembered per onClick, so it is rebuilt only when a different
            // callback is passed.
            BoxCell(
                row,
                column,
                remember(onClick) { { clickedRow: Int, clickedColumn: Int -> onClick(clickedRow, clickedColumn) } }
            );

            if (isSelected) {
                // Keyed on the selected coordinates, so the effect restarts and animates progress
                // back to 0 whenever the selection moves. Every cell composed while isSelected is
                // true launches it on the same progressState.
                LaunchedEffect(selectedRow, selectedColumn) {
                    progressState.animateTo(0f);
                }
            }
        }
    }
}
