package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The eraser's magnifier. (Skeleton: it comes with the eraser issue.)
 */
public class ShaderView extends View {
    public ShaderView(Context context) {
        super(context);
    }
}
