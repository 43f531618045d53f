/*
 * Builds the house-ad view from the shared app lists in AdState. Native slots read nativeAppList
 * and banner slots read nativeBannerAppList; either one falls back to allAppList when its own list
 * is empty. The chosen app's name and description are set at once, its logo is requested from its
 * URL into the view, and a tap passes the app's link to AdManager.openLink.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevia.photocutoutfree.R;

import java.util.ArrayList;

/**
 * The house ad shown where no ad network fills: a promoted app with its logo, name and
 * description; a tap opens its store page.
 */
public class FallbackViewFactory {

    public View createNativeFallbackView(Context context) {
        return createView(context, AdState.nativeAppList);
    }

    public View createBannerFallbackView(Context context) {
        return createView(context, AdState.nativeBannerAppList);
    }

    /** A view of the first app of the list, or of the whole list when that one is empty. */
    public View createView(final Context context, ArrayList<AppInfo> apps) {
        // At least one of the two lists must hold an app, or get(0) throws
        // IndexOutOfBoundsException.
        final AppInfo app = (apps.isEmpty() ? AdState.allAppList : apps).get(0);
        View view = View.inflate(context, R.layout.ads_house_ad, null);
        ((TextView) view.findViewById(R.id.house_name)).setText(app.getName());
        ((TextView) view.findViewById(R.id.house_desc)).setText(app.getShortDescription());
        ImageRequest<Bitmap> logo = ImageLoader.with(context).asBitmap();
        logo.load(app.getLogoUrl());
        logo.apply(new ImageOptions().placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher))
                .into((ImageView) view.findViewById(R.id.house_logo));
        // context and app are final so the anonymous listener can capture them for the tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.openLink(context, app.getLink());
            }
        });
        return view;
    }
}
