package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * The eraser's canvas. (Skeleton: the tools come with the eraser issue.)
 */
public class EditorView extends View {
    public ProgressDialog loadingDialog;
    public Bitmap bitmap;
    public int offset;

    public interface UndoRedoListener {
        void onUndoChanged(boolean possible, int count);

        void onRedoChanged(boolean possible, int count);
    }

    public EditorView(Context context) {
        super(context);
    }

    public void setImageBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public void setTouchEnabled(boolean enabled) { }
    public void setMODE(int mode) { }
    public void setOffset(int offset) { this.offset = offset; }
    public int getOffset() { return offset; }
    public void setRadius(int radius) { }
    public void setThreshold(int threshold) { }
    public void applyThreshold() { }
    public void cutLasso(boolean inside) { }
    public void updateScale(float scale) { }
    public void setShaderView(ShaderView view) { }
    public void setUndoRedoListener(UndoRedoListener listener) { }
    public void undo() { }
    public void redo() { }
    public Bitmap getFinalBitmap() { return bitmap; }
}
