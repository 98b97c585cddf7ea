// The parts of DecodeLambda that the compiled file leaves out, moved here as the first commit wrote them: kinds 0-2, 4, 5 and 9-12 copy Coil, coil-svg/AndroidSVG, coil-compose, accompanist, Compose-Cropper, kotlinx.serialization, OkHttp and Okio internals, which the real libraries run; kinds 7 and 20 (an unidentified minified stdlib function of arrays; an unidentified colour-list state and shape type) are built by nothing. Not compiled (not-compiled.txt).

// (was at line 7)
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

// (was at line 30)
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.Stack

// (was at line 38)
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// (was at line 64)
        1 -> {
          // Decodes a bitmap in two passes over the same source. A bounds-only pass learns the
          // size and MIME type. A full decode then runs with sample size, density scaling and
          // config chosen from those results. Last, any EXIF flip and rotation are applied by
          // redrawing onto a new bitmap.
          val request = payload as q.e
          val opts = BitmapFactory.Options()
          val imageSource = request.a
          // After each read step (bounds, EXIF, full decode), catchingSource.c is read back and
          // rethrown if set, so a failure surfaces at the step that caused it.
          val catchingSource = q.b(imageSource.I())
          val source = l4.c_2.m(catchingSource)
          // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight and outMimeType
          // without allocating pixels, and the call's return value is ignored.
          opts.inJustDecodeBounds = true
          BitmapFactory.decodeStream(l4.c_2.m(n5.b0_2(source)).G(), null, opts)
          val boundsException = catchingSource.c as Exception?
          if (boundsException != null) {
            throw boundsException
          }
          opts.inJustDecodeBounds = false
          val mimeType = opts.outMimeType
          // Ordinal 0 never reads EXIF. Ordinal 1 reads it only when the bounds pass found a MIME
          // type listed in q.o_2.a. Ordinal 2 always reads it. Skipped cases use q.k.c.
          val exif = when (request.d.ordinal) {
            0 -> q.k.c
            1 -> if (mimeType == null || !q.o_2.a.contains(mimeType)) q.k.c else readExif(source)
            2 -> readExif(source)
            else -> throw NoWhenBranchMatchedException()
          }
          val exifException = catchingSource.c as Exception?
          if (exifException != null) {
            throw exifException
          }
          opts.inMutable = false
          val decodeOptions = request.b
          if (Build.VERSION.SDK_INT >= 26) {
            val colorSpace = decodeOptions.c
            if (colorSpace != null) {
              j.a_2.p(opts, colorSpace)
            }
          }
          opts.inPremultiplied = decodeOptions.h
          val rotation = exif.b
          var preferredConfig = decodeOptions.b
          // Flipped or rotated images get ARGB_8888 when no config was asked for or when q_2.g
          // accepts the asked one. The redraw below creates its bitmap with rawBitmap.config.
          if ((exif.a || rotation > 0) && (preferredConfig == null || kotlin.jvm.internal.q_2.g(preferredConfig))) {
            preferredConfig = Bitmap.Config.ARGB_8888
          }
          // With decodeOptions.g set, an ARGB_8888 JPEG drops to RGB_565. JPEG carries no alpha,
          // so only colour depth is given up.
          if (decodeOptions.g && preferredConfig == Bitmap.Config.ARGB_8888 && opts.outMimeType == "image/jpeg") {
            preferredConfig = Bitmap.Config.RGB_565
          }
          // An image that the bounds pass reported as RGBA_F16 keeps that config unless HARDWARE
          // was requested. Below API 26 the preferred config is used as is.
          opts.inPreferredConfig =
            if (Build.VERSION.SDK_INT >= 26 && opts.outConfig == Bitmap.Config.RGBA_F16 && preferredConfig != Bitmap.Config.HARDWARE) {
              Bitmap.Config.RGBA_F16
            } else preferredConfig
          val metadata = imageSource.H()
          val context = decodeOptions.a
          val size = decodeOptions.d
          // When the size equals a0.h_2.c and the metadata is q.d0_2, nothing is sampled.
          // BitmapFactory scales from metadata.n to the screen's densityDpi, so 160 to 480 triples
          // each side.
          if (metadata is q.d0_2 && size == a0.h_2.c) {
            opts.inSampleSize = 1
            opts.inScaled = true
            opts.inDensity = metadata.n
            opts.inTargetDensity = context.resources.displayMetrics.densityDpi
          } else {
            val outWidth = opts.outWidth
            val outHeight = opts.outHeight
            if (outWidth > 0 && outHeight > 0) {
              // A rotation of 90 or 270 swaps the sides, so the target is compared with the sides
              // as they will appear after the EXIF redraw.
              val originWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
              val originHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
              val scale = decodeOptions.e
              val targetW = if (size == a0.h_2.c) originWidth else e0.g_2.f(size.a, scale)
              val targetH = if (size == a0.h_2.c) originHeight else e0.g_2.f(size.b_3, scale)
              // Sample ratios are powers of two. Example: 4000x3000 into 1000x1000 gives 4 and
              // highestOneBit(3) = 2. Ordinal 0 takes the smaller (2) and ordinal 1 the larger
              // (4).
              val wSampleRatio = Integer.highestOneBit(originWidth / targetW)
              val hSampleRatio = Integer.highestOneBit(originHeight / targetH)
              var sampleSize = when (scale.ordinal) {
                0 -> min(wSampleRatio, hSampleRatio)
                1 -> max(wSampleRatio, hSampleRatio)
                else -> throw NoWhenBranchMatchedException()
              }
              // A source smaller than the target gives a ratio of 0, and highestOneBit(0) is 0, so
              // the sample size is clamped to 1.
              if (sampleSize < 1) {
                sampleSize = 1
              }
              opts.inSampleSize = sampleSize
              val inSampleSize = sampleSize.toDouble()
              // The remaining scale is the target divided by the sampled size. Continuing with
              // sample 2 under ordinal 0: 1000/2000 = 0.5 and 1000/1500 ≈ 0.667. The larger,
              // 0.667, yields about 1333x1000, which covers the target. Ordinal 1 takes the
              // smaller so the image fits inside.
              val widthScale = targetW / (originWidth / inSampleSize)
              val heightScale = targetH / (originHeight / inSampleSize)
              var scaleCoefficient = when (scale.ordinal) {
                0 -> max(widthScale, heightScale)
                1 -> min(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
              }
              // With decodeOptions.f set, a coefficient above 1 is capped at 1, so the image is
              // not enlarged beyond its sampled size.
              if (decodeOptions.f && scaleCoefficient > 1.0) {
                scaleCoefficient = 1.0
              }
              opts.inScaled = scaleCoefficient != 1.0
              if (opts.inScaled) {
                if (scaleCoefficient > 1.0) {
                  // BitmapFactory scales by inTargetDensity / inDensity. Pinning one side at
                  // Int.MAX_VALUE keeps the other within Int range and keeps the ratio
                  // fine-grained. For 0.667, inDensity is MAX_VALUE and inTargetDensity is about
                  // 1.43 billion.
                  opts.inDensity = (Int.MAX_VALUE / scaleCoefficient).roundToInt()
                  opts.inTargetDensity = Int.MAX_VALUE
                } else {
                  opts.inDensity = Int.MAX_VALUE
                  opts.inTargetDensity = (Int.MAX_VALUE * scaleCoefficient).roundToInt()
                }
              }
            } else {
              // If the bounds pass gave a zero or negative side, the image decodes at full size
              // with no scaling.
              opts.inSampleSize = 1
              opts.inScaled = false
            }
          }
          // use closes source after this decode, which is its last read.
          val rawBitmap = source.use { BitmapFactory.decodeStream(it.G(), null, opts) }
          val decodeException = catchingSource.c as Exception?
          if (decodeException != null) {
            throw decodeException
          }
          // BitmapFactory returns null rather than throwing on undecodable data, so checkNotNull
          // turns that into an IllegalStateException.
          checkNotNull(rawBitmap) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not " +
                    "decode the image data read from the input source (e.g. network, disk, or " +
                    "memory) as it's not encoded as a valid image format."
              }
          // The inDensity and inTargetDensity values above only drove the scaling. The result
          // itself is tagged with the screen's densityDpi.
          rawBitmap.density = context.resources.displayMetrics.densityDpi
          val transformedBitmap = if (exif.a || rotation > 0) {
                // The matrix flips first, then rotates, both about the centre. mapRect finds where
                // the bounds land, and a translation moves them back to the origin. Example:
                // 200x100 rotated 90° maps to left 50, top -50, so it shifts by (-50, 50) onto a
                // 100x200 bitmap.
                val matrix = Matrix()
                val pivotX = rawBitmap.width / 2f
                val pivotY = rawBitmap.height / 2f
                if (exif.a) matrix.postScale(-1f, 1f, pivotX, pivotY)
                if (rotation > 0) matrix.postRotate(rotation.toFloat(), pivotX, pivotY)
                val bounds = RectF(0f, 0f, rawBitmap.width.toFloat(), rawBitmap.height.toFloat())
                matrix.mapRect(bounds)
                if (bounds.left != 0f || bounds.top != 0f) matrix.postTranslate(-bounds.left, -bounds.top)
                val (width, height) = if (rotation == 90 || rotation == 270) rawBitmap.height to rawBitmap.width
                else rawBitmap.width to rawBitmap.height
                val swap = Bitmap.createBitmap(width, height, rawBitmap.config ?: Bitmap.Config.ARGB_8888)
                Canvas(swap).drawBitmap(rawBitmap, matrix, q.n_2.a)
                // Once the source bitmap is copied into swap it is recycled, and only swap is
                // returned.
                rawBitmap.recycle()
                swap
              } else rawBitmap
          // The second argument is true when the decode sampled or scaled the image.
          return q.h_2(
                BitmapDrawable(context.resources, transformedBitmap),
                opts.inSampleSize > 1 || opts.inScaled,
              )
        }
        /**
         * Renders an SVG into a bitmap. It takes the source size from the viewBox or from the
         * document, fits that to the requested size, and sets the root's width and height to 100%
         * so it fills the canvas before drawing.
         */
        2 -> {
          val request = payload as q.h0
          val svg = request.a.I().useSvgParser()
          val root = svg.a ?: throw IllegalArgumentException("SVG document is empty")
          val viewBox = root.p
          val bounds = if (viewBox == null) null else RectF(viewBox.a, viewBox.b, viewBox.a(), viewBox.b())
          val srcWidth: Float
          val srcHeight: Float
          // With request.c set and a viewBox present, the size comes from the viewBox. Otherwise
          // it comes from svg.a()'s c and d values.
          if (request.c && bounds != null) {
                srcWidth = bounds.width()
                srcHeight = bounds.height()
              } else {
                if (svg.a == null) throw IllegalArgumentException("SVG document is empty")
                srcWidth = svg.a().c
                if (svg.a == null) throw IllegalArgumentException("SVG document is empty")
                srcHeight = svg.a().d
              }
          val decodeOptions = request.b
          val size = decodeOptions.d
          // Without a requested size (size equals a0.h_2.c), the destination is the source size.
          // Any missing or non-positive side falls back to 512.
          val (dstW, dstH) = if (size == a0.h_2.c) {
                Pair(
                  if (srcWidth > 0f) srcWidth else 512f,
                  if (srcHeight > 0f) srcHeight else 512f,
                )
              } else {
                Pair(
                  kotlin.jvm.internal.q_2.o(size.a, decodeOptions.e),
                  kotlin.jvm.internal.q_2.o(size.b_3, decodeOptions.e),
                )
              }
          // As in the bitmap path, ordinal 0 takes the larger ratio and ordinal 1 the smaller.
          // Example: 100x50 into 300x300 gives ratios 3 and 6, so ordinal 0 renders 600x300 and
          // ordinal 1 renders 300x150. An unknown source size uses the destination size directly.
          val (outputW, outputH) = if (srcWidth > 0f && srcHeight > 0f) {
                val widthPercent = dstW / srcWidth
                val heightPercent = dstH / srcHeight
                val scale = when (decodeOptions.e.ordinal) {
                      0 -> max(widthPercent, heightPercent)
                      1 -> min(widthPercent, heightPercent)
                      else -> throw NoWhenBranchMatchedException()
                    }
                (scale * srcWidth).toInt() to (scale * srcHeight).toInt()
              } else {
                dstW.roundToInt() to dstH.roundToInt()
              }
          // With no viewBox but a known size, a viewBox of (0, 0, srcWidth, srcHeight) is added.
          // That way the 100% width and height below scale the drawing to the bitmap.
          if (bounds == null && srcWidth > 0f && srcHeight > 0f) {
                val resizedRoot = svg.a ?: throw IllegalArgumentException("SVG document is empty")
                resizedRoot.p = j0.x_2(0f, 0f, srcWidth, srcHeight)
              }
          val widthRoot = svg.a ?: throw IllegalArgumentException("SVG document is empty")
          widthRoot.s = j0.r2_2.u("100%")
          val heightRoot = svg.a ?: throw IllegalArgumentException("SVG document is empty")
          heightRoot.t = j0.r2_2.u("100%")
          val config = decodeOptions.b
          // A Canvas cannot draw into a HARDWARE bitmap, so a HARDWARE or missing config becomes
          // ARGB_8888.
          val bitmapConfig = if (config == null
                || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)
              ) {
                Bitmap.Config.ARGB_8888
              } else config
          val bitmap = Bitmap.createBitmap(outputW, outputH, bitmapConfig)
          h.b.n(decodeOptions.l.a["coil#css"])
          val canvas = Canvas(bitmap)
          val renderSize = j0.x_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
          // The renderer draws at 96 dpi into the canvas. Its state stacks and root state are set
          // up before the document is drawn.
          val renderer = j0.h2_2()
          renderer.a = canvas
          renderer.b = 96f
          renderer.c = svg
          val doc = svg.a
          if (doc == null) {
                // If the root is null here, nothing is drawn and the blank bitmap is still
                // returned.
                Log.w("SVGAndroidRenderer", String.format("Nothing to render. Document is empty."))
              } else {
                val docViewBox = doc.p
                val preserveAspectRatio = doc.o
                renderer.d = j0.f2_2()
                renderer.e = Stack()
                renderer.S(renderer.d, j0.z0_2.a())
                val state = renderer.d
                state.f = null
                state.h = false
                renderer.e.push(j0.f2_2(state))
                renderer.g = Stack()
                renderer.f = Stack()
                val docStyle = doc.d
                if (docStyle != null) {
                      renderer.d.h = docStyle
                    }
                renderer.P()
                // The viewport starts as the whole canvas, and the root's width and height, set to
                // 100% above, are resolved against it.
                val viewPortUser = j0.x_2(renderSize)
                val widthAttr = doc.s
                if (widthAttr != null) {
                      viewPortUser.c = widthAttr.c(renderer, viewPortUser.c)
                    }
                val heightAttr = doc.t
                if (heightAttr != null) {
                      viewPortUser.d = heightAttr.c(renderer, viewPortUser.d)
                    }
                renderer.G(doc, viewPortUser, docViewBox, preserveAspectRatio)
                renderer.O()
              }
          // For the SVG path the second argument is always true.
          return q.h_2(
                BitmapDrawable(decodeOptions.a.resources, bitmap),
                true,
              )
        }

// (was at line 395)
    private fun readExif(source: n5.d0_2): q.k {
        // Returns the flip flag and the rotation in degrees, which kind 1 reads as exif.a and
        // exif.b.
        val exifInterface = ExifInterface(q.l_2(l4.c_2.m(n5.b0_2(source)).G()))

        return q.k(exifInterface.isFlipped, exifInterface.rotationDegrees)
      }

    /**
     * Because the parse runs inside use, the stream is closed whether parsing succeeds or throws.
     */
    private fun n5.k.useSvgParser(): j0.y1_2 =
        use { j0.y1_2.c(it.G()) }


// (was at line 406)
        // Kinds 1, 2 and 3 all dispatch to decodeDrawable; unlisted kinds run invokeUnit and
        // return Unit.
        0 -> (payload as AsyncImagePainter).n.value as z.h_2
        1 -> decodeDrawable()
        2 -> decodeDrawable()

// (was at line 415)
        7 -> p2.k.W0(payload as Array<*>)

// (was at line 417)
        9 -> {
          // Builds a descriptor named kotlinx.serialization.Polymorphic and passes it, together
          // with serializer.a, to q4.b.
          val serializer = payload as p4.e
          val descriptor = l4.c_2.p("kotlinx.serialization.Polymorphic", q4.c_2.a, arrayOf<q4.g_2>(),
              r.i(serializer, 16))
          q4.b(descriptor, serializer.a)
        }
        10 -> {
          val descriptor = payload as q4.h_2
          l4.c_2.H(descriptor, descriptor.k_2)
        }
        11 -> invokeList()
        12 -> invokeList()

// (was at line 431)
        20 -> invokeList()

// (was at line 442)
    fun invokeList(): List<Any?> = when (kind) {
      // Each entry of handshake.a() is cast to X509Certificate, so any other type throws
      // ClassCastException. A null e throws through !!.
      11 -> {
        val handshake = (payload as f5.l_2).e!!
        handshake.a()
          .map { it as X509Certificate }
      }
      // Lists class-loader roots as pairs of a file system and a path. Directory roots come from
      // file: URLs of getResources(""). Jar roots come from each META-INF/MANIFEST.MF found inside
      // a jar:file: URL.
      12 -> {
        val resourceFileSystem = payload as o5.f
        val classLoader = resourceFileSystem.b
        val fileSystem = resourceFileSystem.c
        val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
              if (url.protocol == "file") {
                Pair(fileSystem, i5.j_2.k(File(url.toURI())))
              } else null
            }
        val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
              val urlString = url.toString()
              // For jar:file:/x/app.jar!/META-INF/MANIFEST.MF, the text between the four-character
              // jar: prefix and the last '!' is file:/x/app.jar, which is the jar's own URI.
              val suffixStart = if (urlString.startsWith("jar:file:")) urlString.lastIndexOf("!") else -1
              if (suffixStart == -1) {
                null
              } else {
                val zipPath = i5.j_2.k(File(URI.create(urlString.substring(4, suffixStart))))
                val zipFileSystem = fileSystem.k(zipPath).use { fileHandle ->
                      // Scan backwards for the end of central directory record.
                      var eocdOffset = fileHandle.H() - 22
                      // A file shorter than 22 bytes cannot hold the record, so it is rejected at
                      // once.
                      if (eocdOffset < 0L) {
                        throw IOException("not a zip: size=${fileHandle.H()}")
                      }
                      // The backward scan covers at most 65536 bytes before the first candidate.
                      // Example: a 100000-byte file starts at 99978 and gives up below 34442.
                      val stopOffset = max(eocdOffset - 65536L, 0L)
                      lateinit var record: o5.d_2
                      var commentByteCount = 0
                      while (true) {
                        val source = l4.c_2.m(fileHandle.I(eocdOffset))
                        try {
                          if (source.y() == 101010256) {
                            // Each field is masked with 0xffff so values above 32767 are not read
                            // as negative. Any split across disks is rejected.
                            val diskNumber = source.a().toInt() and 0xffff
                            val diskWithCentralDir = source.a().toInt() and 0xffff
                            val entryCount = (source.a().toInt() and 0xffff).toLong()
                            val totalEntryCount = (source.a().toInt() and 0xffff).toLong()
                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                              throw IOException("unsupported zip: spanned")
                            }
                            source.skip(4L)
                            // Masking with 0xffffffffL keeps offsets above 2 GiB positive.
                            val centralDirectoryOffset = source.y().toLong() and 0xffffffffL
                            commentByteCount = source.a().toInt() and 0xffff
                            record = o5.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                            source.c(commentByteCount)
                            break
                          }
                        } finally {
                          source.close()
                        }
                        // If no signature is found at this offset, the scan steps one byte back
                        // and retries, and fails once it passes below stopOffset.
                        eocdOffset -= 1L
                        if (eocdOffset < stopOffset) {
                          throw IOException("not a zip: end of central directory signature not found")
                        }
                      }
                      // A Zip64 locator, if present, sits right before that record.
                      val zip64LocatorOffset = eocdOffset - 20
                      // A Zip64 record replaces entryCount and centralDirectoryOffset with 64-bit
                      // values but keeps the comment length found above.
                      if (zip64LocatorOffset > 0L) {
                        l4.c_2.m(fileHandle.I(zip64LocatorOffset)).use { locatorSource ->
                              if (locatorSource.y() == 117853008) {
                                val diskWithCentralDir = locatorSource.y()
                                val zip64EocdOffset = locatorSource.A()
                                // A disk count other than 1, or a nonzero disk, marks a spanned
                                // archive.
                                if (locatorSource.y() != 1 || diskWithCentralDir != 0) {
                                  throw IOException("unsupported zip: spanned")
                                }
                                l4.c_2.m(fileHandle.I(zip64EocdOffset)).use { eocdSource ->
                                      val signature = eocdSource.y()
                                      if (signature != 101075792) {
                                        throw IOException(
                                          "bad zip: expected " + l4.c_2.D(101075792) + " but was " + l4.c_2.D(signature)
                                        )
                                      }
                                      eocdSource.skip(12L)
                                      val diskNumber = eocdSource.y()
                                      val diskWithCentralDirStart = eocdSource.y()
                                      val entryCount = eocdSource.A()
                                      if (entryCount != eocdSource.A() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                        throw IOException("unsupported zip: spanned")
                                      }
                                      eocdSource.skip(8L)
                                      val centralDirectoryOffset = eocdSource.A()
                                      record = o5.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                              }
                            }
                      }
                      // Reads record.a entries from the central directory. Any entry whose g is at
                      // or past the directory offset is rejected, and only entries whose a passes
                      // n5.m0_2.b are kept.
                      val centralDirectoryOffset = record.b
                      val entries = ArrayList<o5.g_2>()
                      l4.c_2.m(fileHandle.I(centralDirectoryOffset)).use { entrySource ->
                            for (entryIndex in 0L until record.a) {
                              val entry = l4.c_2.Q(entrySource)
                              if (entry.g >= centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                              }
                              if (n5.m0_2.b(entry.a)) {
                                entries.add(entry)
                              }
                            }
                          }
                      // The kept entries are indexed by l4.c_2.o and wrapped with the zip path and
                      // the outer file system.
                      val index = l4.c_2.o(entries)
                      n5.n0_2(zipPath, fileSystem, index)
                    }
                Pair(zipFileSystem, o5.f.e)
              }
            }
        // Jar roots come before directory roots in the result.
        jarRoots + fileRoots
      }
      else -> {
        // Every other kind maps the colours from f9.h0.a, halving their alpha when the shape is an
        // x8.i and leaving them unchanged otherwise.
        @Suppress("UNCHECKED_CAST")
        val colors = f9.h0.a.value as List<Color>
        val shape = payload as x8.x_2
        colors.map { originalColor ->
          val color = if (shape is x8.i)
            originalColor.copy(alpha = .5f)
          else originalColor
          color
        }
      }
    }

    fun invokeBoolean(): Boolean = when (kind) {
      // Returns true only for a u1.j_2 state whose touch region is one of the four corners. Any
      // other region or state gives false.
      5 -> {
        val cropState = payload as u1.d_2
        if (cropState is u1.j_2) {
          val touchRegion = cropState.p()
          touchRegion == o1.d0_2.TopLeft || touchRegion == o1.d0_2.TopRight ||
              touchRegion == o1.d0_2.BottomLeft || touchRegion == o1.d0_2.BottomRight
        } else {
          false
        }
      }
      else -> (payload as WindowInfo).isWindowFocused
    }

