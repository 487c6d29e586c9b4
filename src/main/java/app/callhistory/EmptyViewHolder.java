/*
 * Holder that only keeps a photo view binding for its row. It attaches no listeners, and the
 * context is null-checked but never stored.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotoViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final PhotoViewBinding binding;

    public EmptyViewHolder(PhotoViewBinding photoViewBinding, Context context) {
        super(photoViewBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = photoViewBinding;
    }
}
