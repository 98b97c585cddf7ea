// The settings sheet, opened from the main screen: its rows write the store, read back after a restart, and the next save uses them.
package main

import android.graphics.BitmapFactory
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import images.appSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * tool is a var because a test closes it and builds a new one to stand for a restart. Each new
     * tester lazily sets up a fresh MainActivity and clears FileProvider's folder cache.
     */
    private var tool = ToolScreenTester(compose)

    /**
     * Closes whichever tester is current when the test ends, including one made partway through.
     */
    @After
    fun close() = tool.close()

    private fun openSettings() {
        compose.onNodeWithContentDescription(tool.activity.getString(R.string.settings)).performClick()
        compose.waitForIdle()
    }

    /**
     * Finds the editable field whose text contains the label's string, scrolls to it and replaces
     * all its text with [text].
     */
    private fun type(label: Int, text: String) =
        compose.onNode(hasSetTextAction() and hasText(tool.activity.getString(label))).performScrollTo().performTextReplacement(text)

    /**
     * Shadows the library's hasText so every match in this class is by substring.
     */
    private fun hasText(text: String) = androidx.compose.ui.test.hasText(text, substring = true)

    @Test
    fun aToggleAndThePrefixReadBackAfterARestartAndNameTheNextSave() {
        openSettings()
        // This tap turns keep aspect ratio off; the assertion after the restart reads it back as
        // off.
        compose.onNodeWithText(tool.activity.getString(R.string.keep_aspect_ratio)).performClick()
        type(R.string.file_name_affix_text, "pre")
        compose.onNodeWithText(tool.activity.getString(R.string.set_prefix)).performClick()
        // The row shows the stored prefix in quotes, so waiting for "pre" in quotes waits until
        // the value is stored.
        tool.waitForText("\"pre\"")

        tool.close()
        // A new activity keeps none of the old screen's state, so what shows now has been read
        // back from the store.
        tool = ToolScreenTester(compose)
        openSettings()
        tool.waitForText("\"pre\"")
        compose.onNode(isToggleable() and hasText(tool.activity.getString(R.string.keep_aspect_ratio))).assertIsOff()

        // Resize and convert stretches to the size typed now that keep aspect ratio is off.
        tool.close()
        tool = ToolScreenTester(compose)
        tool.openAndPick(R.string.resize_and_convert, tool.png("wide", 100, 50))
        // The first two editable fields take 20 and 20. With the aspect ratio no longer kept, the
        // 100 x 50 image is stretched to 20 x 20.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("20")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("20")
        val saved = tool.save(1).single()
        // The stored prefix and an underscore go before the picked file's name.
        assertEquals(listOf("pre_wide.png"), tool.savedNames())
        // decodeByteArray fills outWidth and outHeight on the options passed in.
        val size = BitmapFactory.Options().apply { BitmapFactory.decodeByteArray(saved, 0, saved.size, this) }
        assertEquals(20 to 20, size.outWidth to size.outHeight)
    }

    @Test
    fun aPrefixAFileNameCantHoldShowsTheRowsErrorAndStoresNothing() {
        openSettings()
        type(R.string.file_name_affix_text, "a:b")
        compose.onNodeWithText(tool.activity.getString(R.string.set_prefix)).performClick()
        tool.waitForText(tool.activity.getString(R.string.file_name_cannot_hold, ":"))
        // Scoped to the activity, so this is the same view model the screen uses.
        val model = ViewModelProvider(tool.activity)[MainViewModel::class.java]
        // A null prefix shows the rejected text never reached the store.
        assertNull(runBlocking { model.settingsRepository.appSettings() }.prefix)
    }
}
