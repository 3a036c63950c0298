/*
 * Shows an information card about how the app reads temperature, with two ways out: a close
 * control and a "don't show again" link. The composable keeps no state of its own, so whether the
 * card is shown and what opting out remembers are left to the caller through onClose and
 * onDoNotAskAgain. The card is a white rounded Box holding three layers: a close row pinned
 * top-end, a padded column of explanatory text, and the opt-out link pinned bottom-center.
 * ImportantNoteText and NoteItem give the notes their heading and body styles.
 */
package com.cymeza.temperature

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun InformationDialog(
    onClose:() -> Unit,
    onDoNotAskAgain:() -> Unit
) {
    Box(
        modifier = Modifier
            .background(Color.Black)
    )
    // The card is a Box so its children can be placed with align; all three children share the
    // same space, and later children draw over earlier ones.
    Box(
        modifier = Modifier
        .padding(8.dp)
        .background(Color.White, RoundedCornerShape(36.dp))
    ) {
        // Row pinned to the card's top-end corner; it is emitted before the text column, which
        // overlaps the same area.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both the word and the icon call onClose, so either one closes the card.
            Text(text = "Close", modifier = Modifier.clickable(onClick = onClose).padding(end = 8.dp))
            Image(
                painter = painterResource(R.drawable.iconmonstr_x_mark_1),
                contentDescription = "",
                modifier = Modifier
                    .clickable(onClick = onClose)
                    .size(24.dp)
            )
            // This trailing spacer keeps the icon 16dp away from the card's rounded right edge.
            Spacer(modifier = Modifier.size(16.dp))
        }
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer pushes the text below the close row: the row ends 16dp + 24dp icon =
            // 40dp from the card top, while the text starts at 24dp padding + 58dp = 82dp.
            Spacer(modifier = Modifier.size(58.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "This application has the capability to display both indoor and outdoor temperatures.",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(24.dp))
                Text(
                    text = "Our data is based on battery temperature\nfor External Temperature Monitoring",
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.size(48.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each note is a red heading followed by plain body text, with 24dp gaps between
                // notes and none after the last one.
                ImportantNoteText(text = "Important Note:")
                NoteItem(text = "Before launching the application, ensure your phone has been in standby mode for at least 10 minutes to allow the internal components to cool down. If the smartphone iS on charge or has been held in your hands for an extended period, the measurements may be inaccurate.")
                Spacer(modifier = Modifier.size(24.dp))

                ImportantNoteText(text = "Important Note:")
                NoteItem(text = "Keep your smartphone away from hot and cold objects to ensure accurate temperature readings and prevent potential damage to the device")
                Spacer(modifier = Modifier.size(24.dp))

                ImportantNoteText(text = "Important Note:")
                NoteItem(text = "This feature supplements traditional thermometers\nand should not be solely relied upon for critical\ntemperature-sensitive tasks.")
            }
        }
        // Drawn last and aligned to the bottom center, so it sits over the card's lower edge
        // regardless of how tall the text column is.
        DoNotAskAgain(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .align(Alignment.BottomCenter),
            onClick = onDoNotAskAgain
        )
    }
}

/**
 * Heading style shared by every note: red, 16sp, bold.
 */
@Composable
fun ImportantNoteText(text: String) {
    Text(
        text = text,
        color = Color.Red,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun NoteItem(text: String) {
    Text(text = text)
}

/**
 * The caller's modifier comes first and clickable is chained after it, so padding passed in by the
 * caller falls outside the tappable area.
 */
@Composable
fun DoNotAskAgain(
    modifier: Modifier,
    onClick:() -> Unit
) {
    // The explicit fontSize and fontWeight override any size or weight in style, so style
    // contributes only the underline.
    Text(
        text = "Don't show this message again",
        modifier = modifier
            .clickable(onClick = onClick),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        style = TextStyle(
            textDecoration = TextDecoration.Underline
        )
    )
}
