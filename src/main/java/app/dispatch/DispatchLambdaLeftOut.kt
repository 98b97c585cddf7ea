// The parts of DispatchLambda that the compiled file leaves out, moved here as the first commit wrote them: selectors 0 and 5-9 copy coil-gif, kotlinx.serialization and constraintlayout-compose internals, which those libraries run; 2-4, 16 and 17 wait for holders the tree doesn't hold. Not compiled (not-compiled.txt).

// (was at line 26)
import compare.CompareShapes
import deleteexif.DeleteExifJob
import draw.DrawCallbackJob
import draw.DrawJob
import beldara.BeldaRaJob
import holders.StateHolder
import holders.ValueHolder
import hooks.HookHolder
import app.dispatch.ImageSource
import fendaren.FendaRenJob

// (was at line 48)

import app.dispatch.a0_2
import app.dispatch.b0_2
import app.dispatch.c0_2
import app.dispatch.e0_2
import app.dispatch.q_2
import app.dispatch.r_2
import app.dispatch.x_2

// (was at line 84)
        0 -> {
            val decoderRef = Ref.ObjectRef<ImageDecoder?>()
            val decoder = target as a0_2
            var source: b0_2 = decoder.a
            if (decoder.c) {
                val peeked = source.I()
                // Streams starting with either header get wrapped before decoding
                if (peeked.v(0L, r_2.b) || peeked.v(0L, r_2.a)) {
                    val rewritten = l4.c_2.m(q_2(source.I()))
                    val context = decoder.b_3.a
                    source = e0_2(rewritten, c0_2(context, 0), null)
                }
            }
            try {
                ImageDecoder.decodeDrawable(
                    a0_2.b(decoder, source),
                    x_2(decoderRef, decoder, extra as kotlin.jvm.internal.e0_2)
                )
            } finally {
                // decoderRef is only filled if the callback runs, hence the null-safe close. Both
                // the decoder and the current source are closed even when decodeDrawable throws.
                decoderRef.element?.close()
                source.close()
            }
        }
        5, 6 -> resolveOptions()
        7 -> {
            val descriptor = target as q4.g_2
            val json = extra as t4.c_2
            val map = LinkedHashMap<String, Int>()
            // Case-insensitive keys need both the json.a.m flag and a descriptor of kind q4.m_2.a.
            // Lowercasing uses Locale.ROOT so keys don't change with the device locale, such as a
            // Turkish dotless i.
            val ignoreCase = json.a.m && descriptor.kind == q4.m_2.a
            u4.o_2.d(descriptor, json)
            val count = descriptor.e()
            for (i in 0 until count) {
                val annotations = descriptor.g(i)
                val matching = ArrayList<Any>()
                for (annotation in annotations) {
                    if (annotation is t4.u_2) {
                        matching.add(annotation)
                    }
                }
                // Aliases count only when exactly one t4.u_2 annotation is present. With zero or
                // several, the element contributes no aliases.
                val names = (if (matching.size == 1) matching[0] else null) as t4.u_2?
                if (names != null) {
                    val aliases = names.names
                    if (aliases != null) {
                        for (alias in aliases) {
                            var name = alias
                            if (ignoreCase) {
                                name = name.lowercase(Locale.ROOT)
                            }
                            u4.o_2.a(map, descriptor, name, i)
                        }
                    }
                }
                // The element's own name is added only in case-insensitive mode, lowercased.
                // Otherwise the map holds aliases alone.
                val elementName = if (ignoreCase) {
                    descriptor.f(i).lowercase(Locale.ROOT)
                } else {
                    null
                }
                if (elementName != null) {
                    u4.o_2.a(map, descriptor, elementName, i)
                }
            }
            // Keys keep element-index order. With no keys, the shared empty map is returned
            // instead of the LinkedHashMap.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        8 -> {
            val descriptor = target as q4.g_2
            val count = descriptor.e()
            val names = arrayOfNulls<String>(count)
            if (count > 0) {
                descriptor.f(0)
                // Never returns normally
                h.b.n(extra)
                throw NullPointerException()
            }
            names
        }

// (was at line 215)
            4 -> (target as HookHolder).onAction = extra as () -> Unit

            9 -> {
                val state = target as MutableState<Boolean>
                // The inline constraint set is marked dirty so it is recomputed after the toggle.
                state.value = !state.value
                (extra as ConstraintSetForInlineDsl).setKnownDirty(true)
            }

// (was at line 307)
    }

    @Suppress("UNCHECKED_CAST")
    fun resolveOptions(): q4.g_2 = when (selector) {
        5 -> {
            val serializer = target as s4.x_2
            (serializer.d as q4.g_2?) ?: run {
                // Used only when serializer.d is null. Each enum constant name is added in
                // declaration order with false.
                val values = serializer.c as Array<Enum<*>>
                s4.w_2(extra as String, values.size).also { g ->
                    for (e in values) g.j(e.name, false)
                }
            }
        }
        else -> l4.c_2.p(target as String, q4.o_2.d, arrayOf<q4.g_2>(),
            r.i(extra as s4.x_2, 18))

