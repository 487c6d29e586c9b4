package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.e_2;

import app.databinding.PhotoViewBinding;
import xh.a_2;

/**
 * Keeps only the PhotoViewBinding; context is taken but not stored, and no listeners are attached.
 */
public final class EmptyViewHolder extends e_2 {
    public final PhotoViewBinding binding;

    public EmptyViewHolder(PhotoViewBinding photoViewBinding, Context context) {
        super(photoViewBinding.f);
        a_2.X(context, "context");
        this.binding = photoViewBinding;
    }
}
