package app.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.WindowInfo

import coil.decode.DecodeResult
import coil.size.Dimension
import coil.size.Size
import com.belremex.bartoshyk.avif.coder.PreferredColorConfig
import com.belremex.bartoshyk.avif.coder.ScaleMode

import decode.heif.HeifDecoder

import kotlin.jvm.internal.Lambda

import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel
import ru.tech.imageresizershrinker.presentation.crash_screen.CrashActivity
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel
import ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel
import ru.tech.imageresizershrinker.presentation.filters_screen.components.AddMaskSheetViewModel
import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel
import ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel
import ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity
import ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel
import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel

/**
 * Merged lambda. The kind selects which body runs on the payload.
 */
class DecodeLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    fun decodeDrawable(): DecodeResult {
      when (kind) {
        // Kinds 1 (Coil's BitmapFactoryDecoder) and 2 (coil-svg's SvgDecoder, over AndroidSVG internals) copied library internals: Coil serves them.
        else -> {
          val decoder = payload as HeifDecoder
          val contents = decoder.source.source.source().readByteArray()
          val decodeOptions = decoder.options

          // RGB_565 is honoured only when decodeOptions.allowRgb565 is set, matching the JPEG rule
          // of Coil's BitmapFactoryDecoder.
          val colorConfig = when (decodeOptions.config) {
                Bitmap.Config.ARGB_8888 -> PreferredColorConfig.RGBA_8888
                Bitmap.Config.RGB_565 -> if (decodeOptions.allowRgb565) PreferredColorConfig.RGB_565 else PreferredColorConfig.DEFAULT
                Bitmap.Config.RGBA_F16 -> PreferredColorConfig.RGBA_8888
                else -> PreferredColorConfig.DEFAULT
              }.run {
                // Configs that need a newer API are passed through only on the level that supports
                // them; otherwise the mapping above stands.
                when {
                  Build.VERSION.SDK_INT >= 26 && decodeOptions.config == Bitmap.Config.RGBA_F16 -> PreferredColorConfig.RGBA_F16
                  Build.VERSION.SDK_INT >= 29 && decodeOptions.config == Bitmap.Config.HARDWARE -> PreferredColorConfig.HARDWARE
                  Build.VERSION.SDK_INT >= 33 && decodeOptions.config == Bitmap.Config.RGBA_1010102 -> PreferredColorConfig.RGBA_1010102
                  else -> this
                }
              }

          return if (decodeOptions.size == Size.ORIGINAL) {
                val bitmap = decoder.coder.decode(contents, colorConfig)
                DecodeResult(
                  BitmapDrawable(decodeOptions.context.resources, bitmap),
                  false,
                )
              } else {
                val size = decodeOptions.size
                // A dimension that is not a Dimension.Pixels is passed as 0.
                val desiredWidth = size.width.let { if (it is Dimension.Pixels) it.px else 0 }
                val desiredHeight = size.height.let { if (it is Dimension.Pixels) it.px else 0 }
                val scaleMode = when (decodeOptions.scale.ordinal) {
                      0 -> ScaleMode.FILL
                      1 -> ScaleMode.FIT
                      else -> throw NoWhenBranchMatchedException()
                    }
                val bitmap = decoder.coder.decodeSampled(contents, desiredWidth, desiredHeight, colorConfig, scaleMode)
                DecodeResult(
                  BitmapDrawable(decodeOptions.context.resources, bitmap),
                  true,
                )
              }
        }
      }
    }

    override fun invoke(): Any? {
      val result: Any? = when (kind) {
        // Kind 3 dispatches to decodeDrawable; unlisted kinds run invokeUnit and return Unit.
        // Kinds 0 (coil-compose's AsyncImagePainter request) and 4 (accompanist's DrawablePainter callback) copied library internals: coil-compose serves them.
        3 -> decodeDrawable()
        // Kind 5 (a corner handle touched) copied Compose-Cropper internals (u1.*/o1.*; not served, the cropper in stubs/ has no such state).
        6 -> mutableStateOf((payload as Configuration).orientation)
        // Kind 7 (p2.k.W0: an unidentified minified stdlib function of arrays) is built by nothing.
        8 -> payload
        // Kinds 9/10 (PolymorphicSerializer and PluginGeneratedSerialDescriptor lazies) copied kotlinx.serialization internals,
        // 11 (the certificate pinner's peerCertificates) OkHttp's and 12 (ResourceFileSystem's roots) Okio's: those libraries serve them.
        17 -> (payload as ImageBitmap).asAndroidBitmap().asImageBitmap()
        19 -> ((payload as AddMaskSheetViewModel)._previewBitmap.value as Bitmap?)?.asImageBitmap()
        // Kind 20 (f9.h0/x8.x_2: an unidentified colour-list state and shape type) is built by nothing.
        24 -> mutableStateOf(payload as String)
        27 -> invokeBoolean()
        else -> {
          invokeUnit()
          Unit
        }
      }
      return result
    }

    fun invokeBoolean(): Boolean = (payload as WindowInfo).isWindowFocused

    fun invokeUnit() {
      when (kind) {
      13 -> {
        val p6 = payload as WelriNorViewModel
        // The job is cancelled before its reference is cleared, and the saving flag is reset last.
        p6.savingJob?.cancel(null)
        p6.savingJob = null
        p6._isSaving.value = false
      }
      14 -> (payload as MutableFloatState).floatValue =
                   50f
      15 -> {
        val activity = payload as CrashActivity
        activity.startActivity(
                   Intent(activity, MainActivity::class.java)
                 )
      }
      16 -> {
        val p5 = payload as DeleteExifViewModel
        p5._isSaving.value = false
        p5.savingJob?.cancel(null)
        p5.savingJob = null
      }
      18 -> {
        val p4 = payload as FileCipherViewModel
        p4.savingJob?.cancel(null)
        p4.savingJob = null
        p4._isSaving.value = false
      }
      21 -> {
        val p3x = payload as ImageStitchingViewModel
        p3x.savingJob?.cancel(null)
        p3x.savingJob = null
        p3x._isSaving.value = false
      }
      22 -> {
        val p3 = payload as FendaRenViewModel
        p3.savingJob?.cancel(null)
        p3.savingJob = null
        p3._isSaving.value = false
      }
      23 -> {
        val p2 = payload as LoadNetImageViewModel
        p2.savingJob?.cancel(null)
        p2.savingJob = null
        p2._isSaving.value = false
      }
      // A null payload does nothing.
      25 -> (payload as Activity?)?.let { it.finishAffinity() }
      26 -> {
        val p0 = payload as ResizeAndConvertViewModel
        p0.savingJob?.cancel(null)
        p0.savingJob = null
        p0._isSaving.value = false
      }
      else -> (payload as SingleEditViewModel).cancelSaving(true)
      }
    }
  }
