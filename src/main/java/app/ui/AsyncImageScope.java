/*
 * Implements Coil's SubcomposeAsyncImageScope as an immutable value that holds the painter and
 * drawing settings of a subcomposed async image. It also acts as a BoxScope by forwarding align
 * and matchParentSize to the parent box scope it wraps. Each getter returns its constructor
 * argument. equals, hashCode and toString cover all eight fields, so two scopes built from equal
 * arguments compare equal and hash alike.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImagePainter;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.internal.Intrinsics;

public final class AsyncImageScope implements SubcomposeAsyncImageScope, BoxScope {
    public final float alpha;
    public final Alignment alignment;
    public final ColorFilter colorFilter;
    public final ContentScale contentScale;
    /**
     * May be null; hashCode uses 0 for it and equals compares it null-safely, and colorFilter is
     * handled the same way.
     */
    public final String contentDescription;
    public final AsyncImagePainter painter;
    /**
     * The enclosing box's scope; both BoxScope methods forward to it, so alignment modifiers act
     * within the parent box.
     */
    public final BoxScope parentScope;
    public final boolean clipToBounds;

    public AsyncImageScope(BoxScope parentScope, AsyncImagePainter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean clipToBounds) {
        this.parentScope = parentScope;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
    }

    @Override // androidx.compose.foundation.layout.BoxScope
    public final Modifier align(Modifier modifier, Alignment alignment) {
        return this.parentScope.align(modifier, alignment);
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public final Alignment getAlignment() {
        return this.alignment;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public final AsyncImagePainter getPainter() {
        return this.painter;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public final float getAlpha() {
        return this.alpha;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public final boolean getClipToBounds() {
        return this.clipToBounds;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public final ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public final String getContentDescription() {
        return this.contentDescription;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public final ContentScale getContentScale() {
        return this.contentScale;
    }

    public final int hashCode() {
        int descriptionHash;
        // Fields are folded in as h = h * 31 + fieldHash, starting with parentScope and then
        // painter. For example, a parentScope hash of 2 and a painter hash of 5 give (5 + 2 * 31)
        // * 31 = 2077 before descriptionHash is added.
        int baseHash = (this.painter.hashCode() + (this.parentScope.hashCode() * 31)) * 31;
        String contentDescription = this.contentDescription;
        if (contentDescription == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = contentDescription.hashCode();
        }
        // The chain continues through contentDescription, alignment, contentScale and alpha, in
        // the same field order that equals uses.
        int alphaHash = (Float.hashCode(this.alpha) + ((this.contentScale.hashCode() + ((this.alignment.hashCode() + ((baseHash + descriptionHash) * 31)) * 31)) * 31)) * 31;
        ColorFilter colorFilter = this.colorFilter;
        // The boolean adds 1231 for true and 1237 for false, the values Boolean.hashCode gives.
        return ((alphaHash + (colorFilter != null ? colorFilter.hashCode() : 0)) * 31) + (this.clipToBounds ? 1231 : 1237);
    }

    @Override // androidx.compose.foundation.layout.BoxScope
    public final Modifier matchParentSize(Modifier modifier) {
        return this.parentScope.matchParentSize(modifier);
    }

    public final String toString() {
        // Lists every field in constructor order under the label shown.
        StringBuilder sb = new StringBuilder("RealSubcomposeAsyncImageScope(parentScope=");
        sb.append(this.parentScope);
        sb.append(", painter=");
        sb.append(this.painter);
        sb.append(", contentDescription=");
        sb.append(this.contentDescription);
        sb.append(", alignment=");
        sb.append(this.alignment);
        sb.append(", contentScale=");
        sb.append(this.contentScale);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", colorFilter=");
        sb.append(this.colorFilter);
        sb.append(", clipToBounds=");
        sb.append(this.clipToBounds);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other SubcomposeAsyncImageScope implementation is never equal to this one, even if
        // it holds the same values.
        if (!(obj instanceof AsyncImageScope)) {
            return false;
        }
        AsyncImageScope other = (AsyncImageScope) obj;
        // alpha is compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode.
        if (!Intrinsics.areEqual(this.parentScope, other.parentScope) || !Intrinsics.areEqual(this.painter, other.painter) || !Intrinsics.areEqual(this.contentDescription, other.contentDescription) || !Intrinsics.areEqual(this.alignment, other.alignment) || !Intrinsics.areEqual(this.contentScale, other.contentScale) || Float.compare(this.alpha, other.alpha) != 0 || !Intrinsics.areEqual(this.colorFilter, other.colorFilter) || this.clipToBounds != other.clipToBounds) {
            return false;
        }
        return true;
    }
}
