// The draw screen: draw free hand or a shape with the pen, the highlighter, the neon laser, the mosaic or blur brush or
// the eraser on a picked image or a blank background, undo and redo, and save the drawing through the save gate.
package app.screens

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Redo
import androidx.compose.material.icons.automirrored.rounded.Undo
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.CropSquare
import androidx.compose.material.icons.rounded.LineWeight
import androidx.compose.material.icons.rounded.Opacity
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.welrinor.PermissionGatedAdAction
import app.welrinor.ShowErrorCallback
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ExitDialog
import common.PermissionDialog
import common.rememberToolContext
import fendaren.BooleanStateFactory
import geometry.PixelSize
import icons.IconHolderEraser
import icons.BlurIcon
import icons.CircleIcon
import icons.IconHolderFreeDraw
import icons.IconHolderHighlighter
import icons.IconHolderLaser
import icons.IconHolderLineArrow
import icons.IconHolderSquare
import icons.LineIcon
import icons.MosaicIcon
import icons.PenIcon
import icons.RectangleIcon
import model.Arrow
import model.BlurBrush
import model.Circle
import model.Dimensions
import model.FilterBrush
import model.FreeDraw
import model.Line
import model.MarkerBrush
import model.MosaicBrush
import model.NeonBrush
import model.PenBrush
import model.Rectangle
import model.Square
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel
import strokes.Stroke
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin

/** The colours offered for the strokes. */
private val drawColors = listOf(Color.Red, Color.Yellow, Color.Green, Color.Blue, Color.Black, Color.White)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrawScreen(
    uri: Uri?,
    onGoBack: () -> Unit,
    viewModel: DrawViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val context = rememberToolContext()
    val activity = context.activity
    val onError = ShowErrorCallback(context.scope, context.host, activity, 0)
    LaunchedEffect(uri) { uri?.let { viewModel.setImage(listOf(it), onError) } }
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Single)) { viewModel.setImage(it, onError) }
    val configuration = LocalConfiguration.current
    val showExitDialog = rememberSaveable(init = BooleanStateFactory.forExitDialog)
    val onBack: () -> Unit = { if (viewModel.paths.isNotEmpty()) showExitDialog.value = true else onGoBack() }
    val drawing = viewModel.drawing

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TopAppBar(
                    title = {},
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) } },
                    actions = {
                        IconButton(onClick = viewModel::undo, enabled = viewModel.paths.isNotEmpty()) {
                            Icon(Icons.AutoMirrored.Rounded.Undo, null)
                        }
                        IconButton(onClick = viewModel::redo, enabled = viewModel.undonePaths.isNotEmpty()) {
                            Icon(Icons.AutoMirrored.Rounded.Redo, null)
                        }
                    }
                )
                Box(Modifier.weight(1f).fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    if (drawing != null) {
                        val width = viewModel.strokeWidth
                        val color = viewModel.drawColor.copy(alpha = viewModel.alpha)
                        DrawCanvas(
                            Modifier.aspectRatio(drawing.width / drawing.height.toFloat()), drawing.asImageBitmap(), width,
                            viewModel.shape, color, viewModel.isEraser
                        ) { path, size ->
                            // The neon glow spreads as far as the stroke is wide.
                            val blur = if (viewModel.brush == NeonBrush) width else 0f
                            viewModel.addPath(Stroke(path, size, width, blur, color, viewModel.shape, viewModel.brush, viewModel.isEraser))
                        }
                    }
                    if (viewModel.isLoading) CircularProgressIndicator()
                }
                if (drawing != null) DrawControls(viewModel)
                Row {
                    IconButton(onClick = {
                        viewModel.setBlank(configuration.screenWidthDp, configuration.screenHeightDp, Color.White.toArgb())
                    }) { Icon(Icons.Rounded.CropSquare, null) }
                    IconButton(onClick = { imagePicker.pickImage() }) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
                    if (drawing != null) {
                        IconButton(onClick = {
                            PermissionGatedAdAction(
                                activity, viewModel, interstitialAdViewModel, context.permissionDenied, context.scope, context.host,
                                context.onComplete, 2
                            )()
                        }) { Icon(Icons.Rounded.Save, null) }
                    }
                }
            }
            if (viewModel._isSaving.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    ExitDialog(showExitDialog, onGoBack)
    PermissionDialog(context.permissionDenied, activity)
    BackHandler(onBack = onBack)
}

/**
 * [image], fitted to [modifier]; a drag shows [shape]'s path with [width] (in thousandths of the canvas's width) in
 * [color] (grey for an eraser, filled for a closed shape), and ends in [onStroke] with the path and the canvas's size.
 */
@Composable
fun DrawCanvas(
    modifier: Modifier,
    image: ImageBitmap,
    width: Float,
    shape: Any,
    color: Color,
    isEraser: Boolean,
    onStroke: (Path, PixelSize) -> Unit
) {
    var points by remember { mutableStateOf(listOf<Offset>()) }
    var down by remember { mutableStateOf(Offset.Zero) }
    Canvas(modifier.pointerInput(Unit) { awaitEachGesture { down = awaitFirstDown(requireUnconsumed = false).position } }.pointerInput(shape, onStroke) {
        detectDragGestures(
            // A drag starts once the finger has moved past the touch slop: the stroke starts where it went down.
            onDragStart = { points = listOf(down, it) },
            onDrag = { change, _ -> points = points + change.position },
            onDragCancel = { points = emptyList() },
            onDragEnd = {
                onStroke(shapePath(shape, points), PixelSize(size.width, size.height))
                points = emptyList()
            }
        )
    }) {
        drawImage(image, dstSize = IntSize(size.width.toInt(), size.height.toInt()))
        if (points.isNotEmpty()) {
            drawPath(
                shapePath(shape, points),
                if (isEraser) Color.Gray.copy(alpha = 0.5f) else color,
                style = if (!isEraser && shape in listOf(Rectangle, Square, Circle)) Fill else StrokeStyle(
                    Dimensions.scale(width, PixelSize(size.width.toInt(), size.height.toInt())),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )
        }
    }
}

/** The shapes a stroke can take (free hand, line, arrow, rectangle, square, circle), [shape] checked. */
@Composable
fun ShapeChoice(shape: Any, onShape: (Any) -> Unit) {
    val shapes = listOf<Pair<ImageVector, Any>>(
        IconHolderFreeDraw.icon.value to FreeDraw,
        LineIcon to Line,
        IconHolderLineArrow.icon.value to Arrow,
        RectangleIcon to Rectangle,
        IconHolderSquare.icon.value to Square,
        CircleIcon to Circle
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        shapes.forEach { (icon, it) ->
            FilledIconToggleButton(shape == it, { _ -> onShape(it) }) { Icon(icon, null, tint = Color.Unspecified) }
        }
    }
}

/** The free-hand path through [points]. */
fun pathOf(points: List<Offset>) = Path().apply {
    points.firstOrNull()?.let { moveTo(it.x, it.y) }
    points.drop(1).forEach { lineTo(it.x, it.y) }
}

/**
 * The path of [shape] (a kind of model) drawn through [points]: free hand through all of them; the other shapes from
 * the first and last: a line, an arrow (the line with a head at its end), a rectangle with them as opposite corners,
 * a square on the shorter side from the first towards the last, a circle in that square.
 */
fun shapePath(shape: Any, points: List<Offset>): Path {
    if (shape == FreeDraw || points.size < 2) return pathOf(points)
    val start = points.first()
    val end = points.last()
    val delta = end - start
    val side = min(abs(delta.x), abs(delta.y))
    val square = spanned(start, start + Offset(side * sign(delta.x), side * sign(delta.y)))
    return Path().apply {
        when (shape) {
            Line, Arrow -> {
                moveTo(start.x, start.y)
                lineTo(end.x, end.y)
                if (shape == Arrow) {
                    // Two barbs a quarter of the line long, 30 degrees either side of it.
                    val back = -delta / 4f
                    for (angle in listOf(PI / 6, -PI / 6)) {
                        moveTo(end.x, end.y)
                        lineTo(
                            end.x + (back.x * cos(angle) - back.y * sin(angle)).toFloat(),
                            end.y + (back.x * sin(angle) + back.y * cos(angle)).toFloat()
                        )
                    }
                }
            }
            Rectangle -> addRect(spanned(start, end))
            Square -> addRect(square)
            Circle -> addOval(square)
        }
    }
}

/** The rectangle with [a] and [b] as opposite corners. */
private fun spanned(a: Offset, b: Offset) = Rect(min(a.x, b.x), min(a.y, b.y), max(a.x, b.x), max(a.y, b.y))

/**
 * The shapes (free hand, line, arrow, rectangle, square, circle), the modes (pen, highlighter, laser, mosaic, blur,
 * eraser), the stroke width, the alpha or the filter brush's cell size or radius, and the colours.
 */
@Composable
private fun DrawControls(viewModel: DrawViewModel) {
    ShapeChoice(viewModel.shape) { viewModel.shape = it }
    val modes = listOf<Triple<ImageVector, Any, Boolean>>(
        Triple(PenIcon, PenBrush, false),
        Triple(IconHolderHighlighter.icon.value, MarkerBrush, false),
        Triple(IconHolderLaser.icon.value, NeonBrush, false),
        Triple(MosaicIcon, MosaicBrush(20), false),
        Triple(BlurIcon, BlurBrush(10f), false),
        Triple(IconHolderEraser.icon.value, PenBrush, true)
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        modes.forEach { (icon, brush, isEraser) ->
            FilledIconToggleButton(
                checked = viewModel.isEraser == isEraser && (isEraser || viewModel.brush::class == brush::class),
                onCheckedChange = {
                    viewModel.brush = brush
                    viewModel.isEraser = isEraser
                }
            ) { Icon(icon, null, tint = Color.Unspecified) }
        }
    }
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Rounded.LineWeight, null)
        Slider(viewModel.strokeWidth, { viewModel.strokeWidth = it }, valueRange = 1f..100f)
    }
    // A filter brush takes no alpha: its cell size or radius takes the alpha's place.
    val brush = viewModel.brush
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        when {
            viewModel.isEraser || brush !is FilterBrush -> {
                Icon(Icons.Rounded.Opacity, null)
                Slider(viewModel.alpha, { viewModel.alpha = it }, valueRange = 0.1f..1f)
            }
            brush is MosaicBrush -> {
                Icon(Icons.Rounded.Tune, null)
                Slider(brush.size.toFloat(), { viewModel.brush = MosaicBrush(it.roundToInt()) }, valueRange = 5f..40f)
            }
            brush is BlurBrush -> {
                Icon(Icons.Rounded.Tune, null)
                Slider(brush.radius, { viewModel.brush = BlurBrush(it) }, valueRange = 1f..40f)
            }
        }
    }
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        drawColors.forEach { color ->
            Box(
                Modifier.size(if (viewModel.drawColor == color) 36.dp else 28.dp).background(color, CircleShape)
                    .clickable { viewModel.drawColor = color }
            )
        }
    }
}
