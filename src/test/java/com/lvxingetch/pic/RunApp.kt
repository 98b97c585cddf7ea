// Starts the app for a person: mvn -B test -Dtest=RunApp (surefire's default includes skip it in plain `mvn test`).
package com.lvxingetch.pic

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.service.quicksettings.TileService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipe
import androidx.core.view.children
import androidx.exifinterface.media.ExifInterface
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import common.ToolScreenTester
import com.sun.net.httpserver.HttpServer
import network.BackendService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.tech.imageresizershrinker.presentation.launcher_screen.LauncherActivity
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ColorPickerTile
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.EditScreenshotTile
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ScreenshotService
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ScreenshotServiceTest
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.TakeScreenshotTile
import java.io.File
import java.net.InetSocketAddress

/**
 * Runs the App and LauncherActivity under Robolectric as Android would, taps Agree on the privacy consent,
 * closes the splash ad, lands on the main screen, then opens each tool from the main screen in turn (the README's
 * start section lists the steps), gives it input it makes, runs it and saves, prints what each screen shows and
 * writes a PNG of each to target/screens/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // The stand-in backend answers the ad config, events and eCPM reports on this machine.
        val backend = BackendServer(File("stubs/backend/ad-config.json"))
        BackendService.baseUrl = "http://127.0.0.1:${backend.start(0)}/"
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = launcher.get()
        val agree = activity.getString(R.string.agree)
        compose.waitUntil(5000) { compose.waitForIdle(); compose.onAllNodesWithText(agree).fetchSemanticsNodes().isNotEmpty() }
        screen("1-consent")
        compose.onNodeWithText(agree).performClick()
        compose.waitUntil(5000) { compose.waitForIdle(); activity.splashAdViewModel.splashViewState.value != null }
        screen("2-splash")
        activity.splashAdViewModel.splashViewState.value!!.performClick()
        compose.waitForIdle()
        val next = shadowOf(activity).nextStartedActivity
        launcher.pause().stop().destroy()
        val mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = mainController.get()
        compose.waitForIdle()
        screen("3-main")

        // Limits resize: pick a photo (the picker answers with a PNG made here), save it fitted into the limits.
        compose.onNodeWithText(main.getString(R.string.limits_resize)).performClick()
        compose.waitForIdle()
        compose.onAllNodes(hasClickAction())[2].performClick() // back, zoom, pick
        compose.waitForIdle()
        val photo = File(main.cacheDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x3F, 0x7F, 0xBF)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val picked = Intent().apply { clipData = ClipData.newRawUri(null, Uri.fromFile(photo)) }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        compose.waitUntil(10000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size == 5 }
        // Robolectric has no media store: the row it inserts gets id 1, and its bytes go to target/screens/4-saved.png.
        val resolver = shadowOf(main.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val saved = File("target/screens/4-saved.png")
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"), saved.outputStream())
        compose.onAllNodes(hasClickAction())[4].performClick() // back, share, zoom, pick, save
        compose.waitUntil(30000) { compose.waitForIdle(); resolver.updateStatements.isNotEmpty() }
        compose.waitForIdle()
        println("Saved: " + resolver.insertStatements.single().contentValues + " to " + saved.absolutePath)
        screen("4-interstitial")
        // The interstitial shown before the save covers the tool (a TextView "Ad" over the content): a tap closes it.
        main.findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<TextView>().forEach { it.performClick() }
        compose.waitForIdle()
        screen("4-limits")

        // Single edit, with a 1200 x 1600 PNG made here.
        val edited = File(main.cacheDir, "edit.png")
        edited.outputStream().use {
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xBF, 0x5F, 0x3F)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        tool(main, "5-single-edit", R.string.single_edit, edited) {}

        // Bytes resize, resize and convert, delete EXIF, each with a 600 x 400 photo made here.
        val noisy = File(main.cacheDir, "noisy.jpg")
        noisy.outputStream().use {
            Bitmap.createBitmap(IntArray(600 * 400) { Color.rgb(it % 600 / 3, it / 600 / 2, (it * 7919) % 256) }, 600, 400, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        ExifInterface(noisy).apply { setAttribute(ExifInterface.TAG_MAKE, "RunApp"); saveAttributes() }
        tool(main, "6-bytes-resize", R.string.bytes_resize, noisy) {
            compose.onNode(hasSetTextAction()).performTextReplacement("40") // at most 40 KB
            compose.onNodeWithText("PNG").performClick()
        }
        tool(main, "7-resize-convert", R.string.resize_and_convert, noisy) {
            compose.onNodeWithText("50%").performClick() // the preset: 300 x 200
            compose.onNodeWithText("AVIF").performScrollTo().performClick()
        }
        tool(main, "8-delete-exif", R.string.delete_exif, noisy) {}
        // Draw: on a plain 600 x 400 PNG made here, between the top bar and the shape buttons, a free-hand stroke, a
        // rectangle, an arrow and a mosaic rectangle across them.
        val plain = File(main.cacheDir, "plain.png")
        plain.outputStream().use {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xEE, 0xEE, 0xDD)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        tool(main, "9-draw", R.string.draw, plain) {
            compose.waitUntil(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
            val top = compose.onAllNodes(hasClickAction())[1].getBoundsInRoot().bottom // back, undo
            val bottom = compose.onAllNodes(isToggleable())[0].getBoundsInRoot().top
            fun drag(toggles: List<Int>, x1: Float, y1: Float, x2: Float, y2: Float) {
                toggles.forEach { compose.onAllNodes(isToggleable())[it].performClick() }
                compose.onRoot().performTouchInput {
                    fun y(at: Float) = (top + (bottom - top) * at).toPx()
                    swipe(Offset(width * x1, y(y1)), Offset(width * x2, y(y2)))
                }
                compose.waitForIdle()
            }
            drag(listOf(), 0.2f, 0.5f, 0.8f, 0.5f)
            drag(listOf(3), 0.25f, 0.3f, 0.45f, 0.45f) // free hand, line, arrow, rectangle
            drag(listOf(2), 0.55f, 0.4f, 0.8f, 0.3f)
            drag(listOf(3, 9), 0.35f, 0.35f, 0.7f, 0.65f) // pen, highlighter, laser, mosaic
        }
        // Image stitching: a red 300 x 200 and a green 200 x 300 PNG made here, stitched in a row, saved as one image.
        val parts = listOf(Triple(300, 200, Color.rgb(0xBF, 0x3F, 0x3F)), Triple(200, 300, Color.rgb(0x3F, 0xBF, 0x5F))).mapIndexed { i, (w, h, color) ->
            File(main.cacheDir, "part${i + 1}.png").apply {
                outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        tool(main, "10-stitching", R.string.image_stitching, *parts.toTypedArray()) {
            compose.onNodeWithText(main.getString(R.string.horizontal)).performClick()
        }
        tool(main, "11-erase-background", R.string.erase_background, noisy) {
            val canvas = main.getString(R.string.erase_background)
            compose.waitUntil(30000) { compose.onAllNodesWithContentDescription(canvas).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(canvas).performTouchInput { swipe(topLeft, bottomRight, 300) } // erase a diagonal
        }

        // Crop, with a 900 x 600 PNG made here, to a 1:1 frame: the tap lands on the card's outline, above its label.
        val wide = File(main.cacheDir, "wide.png")
        wide.outputStream().use {
            Bitmap.createBitmap(IntArray(900 * 600) { Color.rgb(it % 900 * 255 / 900, 0x7F, it / 900 * 255 / 600) }, 900, 600, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        tool(main, "12-crop", R.string.crop, wide) {
            val label = compose.onNodeWithText("1:1").fetchSemanticsNode().boundsInRoot
            compose.onNode(hasClickAction() and SemanticsMatcher("the 1:1 card") {
                it.boundsInRoot.left < label.center.x && label.center.x < it.boundsInRoot.right && it.boundsInRoot.bottom <= label.top + 1
            }).performClick()
        }

        // Filters, with a 480 x 320 PNG of stripes made here: Swirl added, its angle set to 1, Blur, and a mask with Invert.
        val stripes = File(main.cacheDir, "stripes.png")
        stripes.outputStream().use {
            Bitmap.createBitmap(IntArray(480 * 320) { if (it % 480 / 24 % 2 == 0) Color.rgb(0x3F, 0x51, 0xB5) else Color.rgb(0xFF, 0xC1, 0x07) }, 480, 320, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        tool(main, "13-filters", R.string.filter, stripes) {
            compose.onNodeWithText(main.getString(R.string.add_filter)).performClick()
            compose.onNodeWithText(main.getString(R.string.filter_swirl)).performScrollTo().performClick()
            compose.onNodeWithContentDescription(main.getString(R.string.angle))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
            compose.onNodeWithText(main.getString(R.string.add_filter)).performScrollTo().performClick()
            compose.onNodeWithText(main.getString(R.string.filter_blur)).performScrollTo().performClick()
            // A mask: a rectangle over the left half of the sheet's canvas (above its shape buttons), with Invert.
            compose.onNodeWithText(main.getString(R.string.add_mask)).performScrollTo().performClick()
            compose.waitUntil(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(isToggleable())[3].performClick() // free hand, line, arrow, rectangle
            compose.onAllNodesWithText(main.getString(R.string.add_filter)).onLast().performClick()
            compose.onNodeWithText(main.getString(R.string.filter_invert)).performScrollTo().performClick()
            val sheet = compose.onAllNodes(isRoot()).onLast()
            val width = sheet.getBoundsInRoot().width - 32.dp
            val bottom = compose.onAllNodes(isToggleable())[0].getBoundsInRoot().top - 4.dp - 16.dp
            sheet.performTouchInput {
                fun at(x: Float, y: Float) = Offset((16.dp + width * x).toPx(), (bottom - width * 2 / 3 * (1 - y)).toPx())
                swipe(at(0.05f, 0.05f), at(0.5f, 0.95f))
            }
            compose.waitForIdle()
            screen("13-filters-mask")
            compose.onAllNodesWithText(main.getString(R.string.add_mask)).onLast().performClick()
            compose.waitForIdle()
        }

        // Load from link: a 640 x 480 PNG made here, served on a local port; type its link, wait for it, save it.
        val served = File(main.cacheDir, "served.png")
        served.outputStream().use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x3F, 0xBF, 0x5F)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/served.png") { exchange ->
                exchange.sendResponseHeaders(200, served.length())
                exchange.responseBody.use { served.inputStream().copyTo(it) }
            }
            start()
        }
        open(main, R.string.load_image_from_net)
        compose.onNode(hasSetTextAction()).performTextInput("http://127.0.0.1:${images.address.port}/served.png")
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 2 } // back, share, save
        save(main, "14-load-net")
        images.stop(0)

        // Image preview: three 300 x 200 PNGs made here, picked and shown in the grid; the second opened full screen.
        val shown = listOf(Color.rgb(0xBF, 0x3F, 0x3F), Color.rgb(0x3F, 0xBF, 0x5F), Color.rgb(0x3F, 0x5F, 0xBF)).mapIndexed { i, color ->
            File(main.cacheDir, "shown${i + 1}.png").apply {
                outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        open(main, R.string.image_preview)
        lastButton().performClick() // back, pick
        val pickedShown = Intent().apply {
            clipData = ClipData.newRawUri(null, Uri.fromFile(shown[0])).apply { shown.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, pickedShown)
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 4 } // back, 3 images, add
        compose.onNodeWithContentDescription("shown2.png").performClick()
        compose.waitForIdle()
        screen("16-preview")
        // PDF tools: Images to PDF with the two stitching parts, saved through the create-document launcher to 15-pdf.pdf.
        open(main, R.string.pdf_tools)
        compose.onNodeWithText(main.getString(R.string.images_to_pdf)).performClick()
        compose.waitForIdle()
        lastButton().performClick() // back, pick
        val pages = Intent().apply { clipData = ClipData.newRawUri(null, Uri.fromFile(parts[0])).apply { addItem(ClipData.Item(Uri.fromFile(parts[1]))) } }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, pages)
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size == 3 } // back, pick, save
        val pdf = File("target/screens/15-pdf.pdf")
        val document = Uri.parse("content://documents/15-pdf.pdf")
        shadowOf(main.contentResolver).registerOutputStream(document, pdf.outputStream())
        lastButton().performClick() // save
        compose.waitForIdle()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(document))
        ToolScreenTester.waitForWritten(compose, pdf)
        println("Saved: ${pdf.length()} bytes to ${pdf.absolutePath}")
        main.findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<TextView>().forEach { it.performClick() } // the interstitial
        compose.waitForIdle()
        screen("15-pdf")
        // Compare: an orange and a teal 400 x 300 PNG made here, picked together; the divider dragged to a third.
        val compared = listOf(Color.rgb(0xEF, 0x8F, 0x3F), Color.rgb(0x3F, 0x9F, 0xAF)).mapIndexed { i, color ->
            File(main.cacheDir, "compare${i + 1}.png").apply {
                outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        open(main, R.string.compare)
        lastButton().performClick() // back, pick
        val pair = Intent().apply {
            clipData = ClipData.newRawUri(null, Uri.fromFile(compared[0])).apply { addItem(ClipData.Item(Uri.fromFile(compared[1]))) }
        }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, pair)
        val comparedImages = main.getString(R.string.compare)
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodesWithContentDescription(comparedImages).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(comparedImages)[0].performTouchInput { swipe(center, Offset(width / 3f, centerY), 300) }
        compose.waitForIdle()
        screen("17-compare")

        // Generate palette: a 300 x 100 PNG of three colour blocks made here, picked; its palette shows the three.
        val blocks = File(main.cacheDir, "blocks.png").apply {
            val bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
            listOf(Color.rgb(0xC8, 0x30, 0x30), Color.rgb(0x30, 0xA0, 0x48), Color.rgb(0x28, 0x50, 0xC8)).forEachIndexed { i, color ->
                bitmap.setPixels(IntArray(100 * 100) { color }, 0, 100, i * 100, 0, 100, 100)
            }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        open(main, R.string.generate_palette)
        lastButton().performClick() // back, pick
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri(null, Uri.fromFile(blocks)) })
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 5 } // back, on, pick, 3 colours
        screen("19-palette")

        // Pick colour: a 400 x 200 PNG of two halves made here, picked, and its right half tapped.
        val halves = File(main.cacheDir, "halves.png")
        halves.outputStream().use {
            Bitmap.createBitmap(IntArray(400 * 200) { if (it % 400 < 200) Color.rgb(0x3F, 0x51, 0xB5) else Color.rgb(0xFF, 0xC1, 0x07) }, 400, 200, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        open(main, R.string.pick_color)
        lastButton().performClick() // back, pick
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { data = Uri.fromFile(halves) })
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 3 } // back, pick, hex, copy
        compose.onNodeWithContentDescription("halves.png").performTouchInput { click(Offset(width * 0.75f, height * 0.5f)) }
        compose.waitForIdle()
        screen("18-pick-color")

        // File cipher: a text file made here, picked, encrypted with a typed key and saved to target/screens/20-cipher-saved.
        val note = File(main.cacheDir, "note.txt").apply { writeText("A note to keep secret.\n".repeat(10)) }
        open(main, R.string.file_cipher)
        compose.onNodeWithText(main.getString(R.string.pick_file)).performClick()
        compose.waitForIdle()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(note)))
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("secret")
        compose.onAllNodesWithText(main.getString(R.string.encrypt))[1].performClick() // the mode, run
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodesWithText(main.getString(R.string.save)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(main.getString(R.string.save)).performClick()
        compose.waitForIdle()
        val enciphered = File("target/screens/20-cipher-saved").absoluteFile.apply { delete() }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(enciphered)))
        compose.waitUntil(30000) { compose.waitForIdle(); enciphered.length() > 0 }
        compose.waitForIdle()
        println("Saved: ${enciphered.length()} bytes to $enciphered")
        screen("20-cipher")

        // Settings: opened from the main screen, keep aspect ratio turned off and the file-name prefix "pic" set;
        // the next save (Resize and convert of the 600 x 400 photo to 300 x 300, stretched) is named with the prefix.
        home(main)
        compose.onNodeWithContentDescription(main.getString(R.string.settings)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(main.getString(R.string.keep_aspect_ratio)).performClick()
        compose.onNode(hasSetTextAction() and hasText(main.getString(R.string.file_name_affix_text))).performTextReplacement("pic")
        compose.onNodeWithText(main.getString(R.string.set_prefix)).performClick()
        compose.waitUntil(10000) { compose.waitForIdle(); compose.onAllNodesWithText("\"pic\"", substring = true).fetchSemanticsNodes().isNotEmpty() }
        screen("22-settings")
        // The sheet fills the screen: its drag handle's dismiss action closes it, as a swipe down would.
        compose.onNodeWithContentDescription("Drag handle").performSemanticsAction(SemanticsActions.Dismiss)
        compose.waitForIdle()
        tool(main, "22-settings-resize", R.string.resize_and_convert, noisy) {
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("300")
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("300")
        }
        println("Saved name: " + resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))


        // The Screenshot quick-settings tile: its click asks for the screen-capture consent, whose answer starts the
        // screenshot service, which saves the screen.
        val shotStarted = ScreenshotServiceTest.clickAndAgree(Robolectric.buildService(TakeScreenshotTile::class.java).create().get())
        val shotResolver = shadowOf(main.contentResolver)
        val shot = File("target/screens/21-screenshot-saved")
        shotResolver.registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/${shotResolver.insertStatements.size + 1}"),
            shot.outputStream()
        )
        Robolectric.buildService(ScreenshotService::class.java, shotStarted).create().startCommand(0, 1)
        println("Saved: " + shotResolver.insertStatements.last().contentValues + " to " + shot.absolutePath)
        File("target/screens/21-screenshot.png").outputStream().use { shot.readBytes().let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The Pick colour tile: the screenshot service saves the shot and opens it in MainActivity's Pick colour.
        val (pickUri, pickMain) = openFromTile(main, Robolectric.buildService(ColorPickerTile::class.java).create().get(), "23-pick-color-tile")
        compose.waitUntil(10000) { compose.waitForIdle(); compose.onAllNodesWithContentDescription(pickUri.lastPathSegment!!).fetchSemanticsNodes().isNotEmpty() }
        screen("23-pick-color-tile")

        // The Edit-screenshot tile: the service saves the shot and opens MainActivity with it waiting; Single edit,
        // picked next from the main screen, opens with it.
        listOf(pickMain, mainController).forEach { it.pause().stop().destroy() }
        val (editUri) = openFromTile(main, Robolectric.buildService(EditScreenshotTile::class.java).create().get(), "24-edit-tile")
        compose.waitForIdle()
        compose.onNodeWithText(main.getString(R.string.single_edit)).performClick()
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 3 }
        println("Opened in Single edit: $editUri")
        screen("24-edit-tile")
        backend.stop()
    }

    /**
     * Clicks the capture [tile] and agrees, and runs the screenshot service it starts, which saves the shot (to
     * target/screens/[name]-saved) and opens MainActivity with it; gives the shot's Uri and that activity.
     */
    private fun openFromTile(main: MainActivity, tile: TileService, name: String): Pair<Uri, ActivityController<MainActivity>> {
        val started = ScreenshotServiceTest.clickAndAgree(tile)
        val resolver = shadowOf(main.contentResolver)
        val shot = File("target/screens/$name-saved")
        val uri = Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/${resolver.insertStatements.size + 1}")
        resolver.registerOutputStream(uri, shot.outputStream())
        Robolectric.buildService(ScreenshotService::class.java, started).create().startCommand(0, 1)
        resolver.registerInputStreamSupplier(uri) { shot.inputStream() }
        return uri to Robolectric.buildActivity(MainActivity::class.java, shadowOf(main.application).nextStartedActivity).setup()
    }

    /**
     * Opens the tool titled [title] from the main screen, picks [files], runs [change] and saves: see [open], [save].
     */
    private fun tool(main: MainActivity, name: String, title: Int, vararg files: File, change: () -> Unit) {
        open(main, title)
        lastButton().performClick() // back, zoom, pick
        val picked = Intent().apply {
            clipData = ClipData.newRawUri(null, Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        compose.waitUntil(30000) { compose.waitForIdle(); compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 3 }
        change()
        save(main, name)
    }

    /**
     * Leaves the tool on the screen (back, confirming its exit dialog if it asks; a tool with inner pages takes more
     * than one) and opens the tool titled [title] from the main screen.
     */
    private fun open(main: MainActivity, title: Int) {
        home(main)
        compose.onNodeWithText(main.getString(title)).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** Goes back to the main screen, confirming the exit dialog of a tool that asks. */
    private fun home(main: MainActivity) {
        val search = main.getString(R.string.search_here)
        while (compose.onAllNodesWithText(search).fetchSemanticsNodes().isEmpty()) {
            main.onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
            val leave = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
            leave.fetchSemanticsNodes().size.takeIf { it > 0 }?.let { leave[it - 1].performClick() } // stay, leave
            compose.waitForIdle()
        }
    }

    /** Saves (the last button) to target/screens/[name]-saved, taps away the interstitial the save shows and writes [name].png. */
    private fun save(main: MainActivity, name: String) {
        val resolver = shadowOf(main.contentResolver)
        val saved = File("target/screens/$name-saved")
        resolver.registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/${resolver.insertStatements.size + 1}"),
            saved.outputStream()
        )
        val updates = resolver.updateStatements.size
        lastButton().performClick() // save
        compose.waitUntil(60000) { compose.waitForIdle(); resolver.updateStatements.size > updates }
        compose.waitForIdle()
        println("Saved: " + resolver.insertStatements.last().contentValues + " to " + saved.absolutePath)
        main.findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<TextView>().forEach { it.performClick() }
        compose.waitForIdle()
        screen(name)
    }

    private fun lastButton() = compose.onAllNodes(hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }

    // Prints the screen's text and draws every window that shows (the activity, a sheet) into one PNG.
    private fun screen(name: String) {
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
            println(compose.onAllNodes(isRoot())[it].printToString())
        }
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>)
            .filter { it.isShown }
        val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val at = IntArray(2)
        windows.forEach {
            it.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            it.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }
}
