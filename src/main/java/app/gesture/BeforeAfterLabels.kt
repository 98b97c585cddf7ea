package app.gesture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composables for displaying labels indicating "Before" and "After" states.
 * Provides customization options for position, text, style, and appearance.
 */
object BeforeAfterLabels {

    // Shared background and padding for the labels
    val backgroundModifier = Modifier
        .background(
            color = Color.Black.copy(alpha = 0.5f),
            shape = RoundedCornerShape(50)
        )
        .padding(horizontal = 12.dp, vertical = 8.dp)

    /**
     * Composable for the "Before" label.
     * @param text Label text ("Before" by default)
     * @param color Color for the text
     * @param fontWeight Font weight for the text
     * @param fontSize Font size for the text
     * @param alignment Decides whether the label sits at the top start or the top end
     */
    @Composable
    fun BoxScope.BeforeLabel(
        text: String = "Before",
        color: Color = Color.White,
        fontWeight: FontWeight = FontWeight.Bold,
        fontSize: TextUnit = 14.sp,
        alignment: LabelAlignment = LabelAlignment.BeforeAfter
    ) {
            // The 8.dp padding comes before the background, so it works as a margin from the box
            // edge and the rounded background sits inside it. With BeforeAfter this label goes to
            // top start; any other alignment moves it to top end.
            Label(
                text = text,
                modifier = Modifier
                    .padding(8.dp)
                    .align(if (alignment == LabelAlignment.BeforeAfter) Alignment.TopStart else Alignment.TopEnd)
                    .then(backgroundModifier),
                color = color,
                fontWeight = fontWeight,
                fontSize = fontSize
            )

    }

    /**
     * Composable for the "After" label.
     * @param text Label text ("After" by default)
     * @param color Color for the text
     * @param fontWeight Font weight for the text
     * @param fontSize Font size for the text
     * @param alignment Decides whether the label sits at the top end or the top start
     */
    @Composable
    fun BoxScope.AfterLabel(
        text: String = "After",
        color: Color = Color.White,
        fontWeight: FontWeight = FontWeight.Bold,
        fontSize: TextUnit = 14.sp,
        alignment: LabelAlignment = LabelAlignment.BeforeAfter
    ) {
            // Mirror of BeforeLabel. When both labels get the same alignment value they land in
            // opposite corners, so changing it swaps their sides instead of stacking them.
            Label(
                text = text,
                modifier = Modifier
                    .padding(8.dp)
                    .align(if (alignment == LabelAlignment.BeforeAfter) Alignment.TopEnd else Alignment.TopStart)
                    .then(backgroundModifier),
                color = color,
                fontWeight = fontWeight,
                fontSize = fontSize
            )

    }

    /**
     * Basic composable for displaying a text label.
     * @param modifier General modifier for the text
     * @param color Color for the text
     * @param fontWeight Font weight for the text
     * @param fontSize Font size for the text
     * @param text The text to display
     */
    @Composable
    fun Label(
        modifier: Modifier = Modifier,
        color: Color = Color.White,
        fontWeight: FontWeight = FontWeight.Bold,
        fontSize: TextUnit = 14.sp,
        text: String
    ) {
        // Style arguments go straight to Text. The shared backgroundModifier, with 50 percent
        // corners and padding drawn inside the tint, is only added by the two labels above.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}
