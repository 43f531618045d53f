/*
 * Draws a magnified round inset of the image under the eraser brush. show() stores the bitmap,
 * brush point, radius, zoom and side, then asks for a redraw; hide() drops the bitmap so that
 * onDraw draws nothing. Every draw reads EraserActivity.backgroundBitmap again, so a new
 * background appears on the next redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import com.ixbevia.photocutoutfree.EraserActivity;

/**
 * The eraser's magnifier: while the finger is down, a circle in a top corner shows the area under
 * the brush, magnified, over the current background, with the brush outline.
 */
public class ShaderView extends View {
    private Bitmap bitmap;
    private float x, y, radius, zoom;
    private boolean right;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();

    public ShaderView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    /** The brush at (x, y) of bitmap with its radius, magnified by zoom, in the right or left corner. */
    public void show(Bitmap bitmap, float x, float y, float radius, float zoom, boolean right) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.zoom = zoom;
        this.right = right;
        invalidate();
    }

    public void hide() {
        bitmap = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // size is the inset's radius and margin is a sixth of it: at 120px the centre sits 140px
        // from the top and from the chosen side, which leaves a 20px gap.
        float size = BitmapUtils.dpToPx(getContext(), 60), margin = size / 6;
        float cx = right ? getWidth() - size - margin : size + margin, cy = size + margin;
        // The clip and transforms end at restore(), so the two outlines after it are drawn
        // unclipped and unscaled.
        canvas.save();
        circle.reset();
        circle.addCircle(cx, cy, size, Path.Direction.CW);
        canvas.clipPath(circle);
        if (EraserActivity.backgroundBitmap != null) {
            Paint background = new Paint();
            // The tiled background is drawn before any transform, so its pattern stays fixed to
            // the view and doesn't follow the brush.
            background.setShader(new BitmapShader(EraserActivity.backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawPaint(background);
        }
        // Read from the bottom up, these steps move bitmap point (x, y) to the inset centre and
        // scale around it: at zoom 2, a pixel 10px right of the brush lands 20px right of cx.
        canvas.translate(cx, cy);
        canvas.scale(zoom, zoom);
        canvas.translate(-x, -y);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius * zoom, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, size, paint);
    }
}
