/*
 * Edits a mutable working bitmap through bitmapCanvas and keeps immutable snapshots in history,
 * where history[current] always matches what the bitmap shows. Strokes and lasso cuts draw
 * straight onto the bitmap and then call pushStep; auto mode flood-fills a pixel copy on a worker
 * thread and posts the result back before pushing. Undo and redo only move current and copy that
 * snapshot back into the bitmap. While a finger is down, ShaderView gets the bitmap and the tool
 * point, and the listener hears of every change to the undo or redo counts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.ixbevia.photocutoutfree.EraserActivity;
import com.ixbevia.photocutoutfree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser's canvas: the working bitmap at its own size and the tools that edit it. Modes: 0
 * none (zoom), 1 erase, 2 auto, 3 lasso, 4 restore. Every tool acts at the finger moved up by the
 * offset; offset and brush radius are divided by the zoom. Each finished stroke, auto tap or lasso
 * cut is one undo step (a snapshot of the bitmap).
 */
public class EditorView extends View {
    /**
     * Made anew for each auto fill and dismissed when its result is posted back.
     */
    public ProgressDialog loadingDialog;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * Index 0 is the loaded image; every step after it is a full copy of the bitmap.
     */
    private final List<Bitmap> history = new ArrayList<>();
    /**
     * current indexes history; offset is in screen pixels; threshold is the per-channel distance
     * auto fill accepts; autoStep is the history index the last auto fill made, or −1 once any
     * other step is pushed; autoX and autoY hold the tapped bitmap pixel.
     */
    private int current, mode, offset, radius = 20, threshold = 30, autoStep = -1, autoX, autoY;
    /**
     * scale is the zoom the bitmap is shown at, used to keep strokes and markers the same size on
     * screen; a fingerX of −1 means no touch yet.
     */
    private float scale = 1f, fingerX = -1, fingerY, lastX, lastY;
    /**
     * down is true from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so moves with no press seen
     * by this view are ignored.
     */
    private boolean touchEnabled, down;
    private final Path lasso = new Path();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * SRC writes a snapshot's pixels over the bitmap, transparent ones included; blending on top
     * would leave erased areas filled after an undo.
     */
    private final Paint copy = new Paint();
    private ShaderView shaderView;
    private UndoRedoListener listener;

    public interface UndoRedoListener {
        void onUndoChanged(boolean possible, int count);

        void onRedoChanged(boolean possible, int count);
    }

    public EditorView(Context context) {
        super(context);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3);
        line.setColor(Color.RED);
        copy.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /** Works on a copy, so the caller may recycle its bitmap. */
    public void setImageBitmap(Bitmap source) {
        // A mutable copy to draw on; the caller's bitmap is never drawn into.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(bitmap);
        history.clear();
        // The first snapshot is immutable, like every later one, so drawing never reaches history.
        history.add(source.copy(Bitmap.Config.ARGB_8888, false));
        current = 0;
        // The view's measured size follows the bitmap, so a new layout is requested.
        requestLayout();
    }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /**
     * Clears any lasso path, so a path from an earlier mode is neither drawn nor cut.
     */
    public void setMODE(int mode) { this.mode = mode; lasso.reset(); }
    public void setOffset(int offset) { this.offset = offset; }
    public int getOffset() { return offset; }
    public void setRadius(int radius) { this.radius = radius; }
    public void setThreshold(int threshold) { this.threshold = threshold; }
    public void updateScale(float scale) { this.scale = scale; }
    public void setShaderView(ShaderView view) { shaderView = view; }
    public void setUndoRedoListener(UndoRedoListener listener) { this.listener = listener; }

    public Bitmap getFinalBitmap() {
        // A copy, so later edits do not change what the caller holds.
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The view is exactly the bitmap's size, so touch coordinates are bitmap pixels; any
            // zoom is applied from outside and reported through updateScale.
            setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (!touchEnabled || mode == 0) {
            // Nothing but the image is drawn when editing is off or in zoom mode.
            return;
        }
        // Before the first touch the cursor sits at the centre of the view.
        if (fingerX < 0) {
            fingerX = getWidth() / 2f;
            fingerY = getHeight() / 2f;
        }
        // Dividing by the zoom keeps lines and markers the same width on screen: a 3 px line at
        // scale 2 is 1.5 bitmap pixels wide.
        line.setStrokeWidth(3 / scale);
        canvas.drawPath(lasso, line);
        canvas.drawCircle(fingerX, fingerY, 4 / scale, line);
        // The ring at the tool point shows the brush radius in erase and restore, and a fixed 6 in
        // the other modes.
        canvas.drawCircle(fingerX, fingerY - offset / scale, (mode == 1 || mode == 4 ? radius : 6) / scale, line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mode == 0 || bitmap == null) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        // The tool acts offset/scale bitmap pixels above the finger: an offset of 100 at scale 2
        // means 50 bitmap pixels, which is 100 on screen, so the finger does not hide the spot
        // being edited.
        float x = fingerX, y = fingerY - offset / scale;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            down = true;
            lasso.reset();
            if (mode == 3) {
                lasso.moveTo(x, y);
            }
            // A stroke width of 2·radius/scale is a diameter of 2·radius on screen: radius 20 at
            // scale 2 gives 20 bitmap pixels.
            brush.setStrokeWidth(2 * radius / scale);
            // Restore paints with EraserActivity.shader in SRC mode, writing its pixels back;
            // erase clears to transparent.
            brush.setShader(mode == 4 ? EraserActivity.shader : null);
            brush.setXfermode(new PorterDuffXfermode(mode == 4 ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
            if (mode == 1 || mode == 4) {
                // A dot at the press point, so a tap without any move still edits.
                bitmapCanvas.drawPoint(x, y, brush);
            }
        } else if (down) {
            if (mode == 3) {
                lasso.lineTo(x, y);
            } else if (mode == 1 || mode == 4) {
                // Joins the previous point to this one, so fast moves leave no gaps.
                bitmapCanvas.drawLine(lastX, lastY, x, y, brush);
            }
        }
        if (down && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            down = false;
            // Closing here lets cutLasso use the path later; for the other modes the path is
            // empty.
            lasso.close();
            if (mode == 1 || mode == 4) {
                pushStep();
            } else if (mode == 2 && action == MotionEvent.ACTION_UP) {
                autoX = (int) x;
                autoY = (int) y;
                autoFill(history.get(current), false);
            }
        }
        // Kept in bitmap coordinates after the offset, ready for the next line segment.
        lastX = x;
        lastY = y;
        if (shaderView != null) {
            if (down) {
                // The last flag is true when the raw screen x lies in the left half of
                // shaderView's width.
                shaderView.show(bitmap, x, y, (mode == 1 || mode == 4 ? radius : 6) / scale, 2 * scale,
                        event.getRawX() < shaderView.getWidth() / 2f);
            } else {
                shaderView.hide();
            }
        }
        invalidate();
        // The gesture is always consumed here so that every later move arrives.
        return true;
    }

    /** Re-does the last auto tap with the current threshold, in place of that step. */
    public void applyThreshold() {
        // Works only while the current step is the one the last auto fill made; with autoStep and
        // current both 3, it fills history[2] again and puts the result in place of step 3.
        if (autoStep == current && current > 0) {
            autoFill(history.get(current - 1), true);
        }
    }

    /** Clears inside (or outside) the closed lasso path as one step. */
    public void cutLasso(boolean inside) {
        // A lasso with no path adds no step.
        if (lasso.isEmpty()) {
            return;
        }
        bitmapCanvas.save();
        if (inside) {
            bitmapCanvas.clipPath(lasso);
        } else {
            bitmapCanvas.clipOutPath(lasso);
        }
        // Clears to transparent only inside the clip set above.
        bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        bitmapCanvas.restore();
        lasso.reset();
        // The path is reset first, so the same cut is not applied twice.
        pushStep();
        invalidate();
    }

    public void undo() {
        // History is kept, so redo can go forward again until a new step is pushed.
        if (current > 0) {
            current--;
            showStep();
        }
    }

    public void redo() {
        if (current < history.size() - 1) {
            current++;
            showStep();
        }
    }

    /**
     * Clears the region connected to (autoX, autoY) whose colour (each ARGB channel) lies within
     * the threshold of that pixel, in base, off the main thread; the result becomes a new step, or
     * replaces the current one.
     */
    private void autoFill(Bitmap base, final boolean replace) {
        final int w = base.getWidth(), h = base.getHeight();
        // A tap outside the bitmap does nothing, and no dialog is shown.
        if (autoX < 0 || autoY < 0 || autoX >= w || autoY >= h) {
            return;
        }
        final int[] px = new int[w * h];
        // The pixels are copied here on the main thread, so the worker never touches the bitmap.
        base.getPixels(px, 0, w, 0, 0, w, h);
        // The threshold is read now, so changing it while the fill runs has no effect on it.
        final int limit = threshold, start = autoY * w + autoX;
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage(getResources().getString(R.string.processing_image));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        new Thread(() -> {
            // The seed colour is kept as it was before clearing; a transparent seed clears
            // nothing, yet a step is still pushed.
            int seed = px[start], top = 0;
            int[] stack = new int[w * h];
            if (Color.alpha(seed) != 0) {
                // Pixels are cleared before being pushed, which marks them as seen, so each enters
                // the stack at most once and w*h slots always suffice.
                px[start] = 0;
                stack[top++] = start;
            }
            while (top > 0) {
                int p = stack[--top], x = p % w;
                // Left and right neighbours must stay on the same row; above and below may fall
                // outside the array, which the next check rejects.
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, p - w, p + w};
                for (int n : next) {
                    // Each pixel is compared with the seed, not with its neighbour, so the fill
                    // does not creep along a slow gradient.
                    if (n >= 0 && n < px.length && Color.alpha(px[n]) != 0 && near(px[n], seed, limit)) {
                        px[n] = 0;
                        stack[top++] = n;
                    }
                }
            }
            // The bitmap, history and dialog are changed back on the UI thread.
            post(() -> {
                bitmap.setPixels(px, 0, w, 0, 0, w, h);
                if (replace) {
                    // Replacing drops the current step and steps back one, so pushStep puts the
                    // new result at the same index.
                    history.remove(current--);
                }
                pushStep();
                // Set after pushStep, which resets autoStep to −1.
                autoStep = current;
                loadingDialog.dismiss();
                invalidate();
            });
        }).start();
    }

    private static boolean near(int a, int b, int limit) {
        // Checks all four ARGB channels, alpha included: with a limit of 30, 0xFF808080 and
        // 0xFF9A8080 differ by 0x1A = 26 in red and pass.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >>> shift & 0xff) - (b >>> shift & 0xff)) > limit) {
                return false;
            }
        }
        return true;
    }

    private void pushStep() {
        // A new step drops every redo step after current.
        while (history.size() > current + 1) {
            history.remove(history.size() - 1);
        }
        // An immutable copy, so later drawing does not change the snapshot.
        history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        current = history.size() - 1;
        autoStep = -1;
        notifyListener();
    }

    private void showStep() {
        // Copied into the existing mutable bitmap, so bitmapCanvas stays valid.
        bitmapCanvas.drawBitmap(history.get(current), 0, 0, copy);
        notifyListener();
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            // With 5 snapshots and current at 2, there are 2 undo steps and 5 − 1 − 2 = 2 redo
            // steps.
            listener.onUndoChanged(current > 0, current);
            listener.onRedoChanged(current < history.size() - 1, history.size() - 1 - current);
        }
    }
}
