/*
 * Maps a bitmap into the view with the same fit-centre rule ImageView uses, so the image rect
 * lines up with the drawn picture. The crop window is kept in view coordinates; a touch down picks
 * which edges to drag or whether to move the window, moves shift or resize it inside the image,
 * and getActualCropRect turns it back into bitmap pixels through the shared scale. Any change to
 * the bitmap, the ratio or the view size runs reset, which drops the user's window.
 */
package com.ixbevia.photocutoutfree.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted and centred, with a crop window that a drag inside moves and a drag near
 * an edge or corner resizes. Outside the window the image is dimmed. With a fixed aspect ratio
 * (1:1 unless one is set) the window keeps it while resizing. The window stays inside the image.
 */
public class CropImageView extends ImageView {
    /**
     * Writing this public field directly does not call reset; only setFixedAspectRatio re-fits the
     * window.
     */
    public boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;
    private Bitmap bitmap;
    /** The displayed image and the crop window, in view coordinates; scale is view per bitmap pixel. */
    protected final RectF image = new RectF(), window = new RectF();
    /**
     * Updated only by reset, and used by getActualCropRect to convert back to bitmap pixels.
     */
    private float scale = 1;
    // Dragged edges as flags: 1 left, 2 top, 4 right, 8 bottom; 16 moves the window.
    private int drag;
    /**
     * The previous touch position, used to turn each move into a delta.
     */
    private float lastX, lastY;
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint dim = new Paint(), border = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // Dim is a translucent black laid over the image outside the window; the border is a white
        // stroke 2 dp wide.
        dim.setColor(0x99000000);
        border.setColor(0xFFFFFFFF);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        // reset rebuilds the window from scratch, so the window the user has set is lost.
        reset();
    }

    /** Sets the ratio (width to height) and fixes it. */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        // Setting a ratio always turns the fixed ratio on and re-fits the window.
        setFixedAspectRatio(true);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        reset();
    }

    /** The window in the displayed bitmap's pixels. */
    public RectF getActualCropRect() {
        // Example: image.left 40, scale 0.5 and window.left 140 give a left of (140 − 40) / 0.5 =
        // 200 bitmap pixels.
        return new RectF((window.left - image.left) / scale, (window.top - image.top) / scale,
                (window.right - image.left) / scale, (window.bottom - image.top) / scale);
    }

    public float getBitmapWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public float getBitmapHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change of size re-fits; otherwise every layout pass would throw away the user's
        // window.
        if (changed) {
            reset();
        }
    }

    /** Fits the image into the view and makes the window the largest that fits, centred. */
    private void reset() {
        // Before a bitmap is set or the view has been laid out there is nothing to fit; onLayout
        // runs reset again once the size is known.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1000×800 view and a 2000×1000 bitmap give scale min(0.5, 0.8) = 0.5, an image
        // of 1000×500 and a top of (800 − 500) / 2 = 150.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        window.set(image);
        if (fixedAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            // Largest window of the ratio that fits the image: for ratio 1 and a 1000×500 image, w
            // becomes min(1000, 500) = 500 and h 500, centred.
            w = Math.min(w, h * ratio);
            h = w / ratio;
            window.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2,
                    image.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        // Clipping out the window dims only the image around it, leaving the window itself
        // undimmed.
        canvas.clipOutRect(window);
        canvas.drawRect(image, dim);
        canvas.restore();
        canvas.drawRect(window, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Edges can be grabbed within 24 dp on either side.
            float slop = 24 * density;
            drag = 0;
            // A press outside the window plus the slop leaves drag at 0, so the method returns
            // false and the rest of that gesture is not sent here.
            if (bitmap != null && x > window.left - slop && x < window.right + slop
                    && y > window.top - slop && y < window.bottom + slop) {
                // If both edges are within the slop, as on a narrow window, left wins over right;
                // the next line does the same for top over bottom.
                drag |= Math.abs(x - window.left) < slop ? 1 : Math.abs(x - window.right) < slop ? 4 : 0;
                drag |= Math.abs(y - window.top) < slop ? 2 : Math.abs(y - window.bottom) < slop ? 8 : 0;
                // A press with no edge in reach moves the whole window.
                drag = drag == 0 ? 16 : drag;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && drag != 0) {
            float dx = x - lastX, dy = y - lastY;
            if (drag == 16) {
                // Each shift is clamped so the window stays inside the image: with window.left 50
                // and image.left 40, a dx of −30 becomes −10.
                window.offset(clamp(dx, image.left - window.left, image.right - window.right),
                        clamp(dy, image.top - window.top, image.bottom - window.bottom));
            } else {
                resize(dx, dy);
            }
            invalidate();
        }
        // Stored on every event, the press included, so the first move measures from the press
        // point.
        lastX = x;
        lastY = y;
        // True for as long as a drag is in progress, which keeps the gesture coming to this view.
        return drag != 0;
    }

    /** Moves the dragged edges, keeping a minimum size, the image bounds and a fixed ratio. */
    private void resize(float dx, float dy) {
        // The smallest side is 48 dp, or the image's shorter side when the image is smaller than
        // that.
        float min = Math.min(48 * density, Math.min(image.width(), image.height()));
        RectF r = new RectF(window);
        // Each dragged edge may go no further than the image bound, nor closer than min to the
        // opposite edge.
        if ((drag & 1) != 0) r.left = clamp(r.left + dx, image.left, r.right - min);
        if ((drag & 4) != 0) r.right = clamp(r.right + dx, r.left + min, image.right);
        if ((drag & 2) != 0) r.top = clamp(r.top + dy, image.top, r.bottom - min);
        if ((drag & 8) != 0) r.bottom = clamp(r.bottom + dy, r.top + min, image.bottom);
        if (fixedAspectRatio) {
            // The dragged side sets the size; the opposite side stays put, an undragged axis
            // stays centred; the size is capped by the room the image leaves from there.
            float ratio = (float) aspectX / aspectY;
            // The width leads when a left or right edge is dragged and either no top or bottom
            // edge is, or the horizontal motion is the larger; a corner drag with dx 10 and dy −3
            // goes by width.
            boolean byWidth = (drag & 5) != 0 && ((drag & 10) == 0 || Math.abs(dx) >= Math.abs(dy));
            // Room is measured from the edge that stays put to the image bound; on an axis with no
            // dragged edge it is twice the shorter distance from the centre to an image side, so a
            // centred window fits.
            float roomW = (drag & 1) != 0 ? window.right - image.left : (drag & 4) != 0 ? image.right - window.left
                    : 2 * Math.min(window.centerX() - image.left, image.right - window.centerX());
            float roomH = (drag & 2) != 0 ? window.bottom - image.top : (drag & 8) != 0 ? image.bottom - window.top
                    : 2 * Math.min(window.centerY() - image.top, image.bottom - window.centerY());
            // The lower bound min × max(ratio, 1) keeps both sides at least min: ratio 2 and min
            // 48 give w ≥ 96 and h ≥ 48. The upper bound keeps both sides within their room.
            float w = Math.min(Math.max(byWidth ? r.width() : r.height() * ratio, min * Math.max(ratio, 1)),
                    Math.min(roomW, roomH * ratio));
            float h = w / ratio;
            // Placed from the window as it was before this move, not from r, so a fixed side does
            // not drift.
            r.left = (drag & 1) != 0 ? window.right - w : (drag & 4) != 0 ? window.left : window.centerX() - w / 2;
            r.top = (drag & 2) != 0 ? window.bottom - h : (drag & 8) != 0 ? window.top : window.centerY() - h / 2;
            r.right = r.left + w;
            r.bottom = r.top + h;
        }
        window.set(r);
    }

    /**
     * When lo is above hi, lo is returned.
     */
    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
