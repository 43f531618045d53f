/*
 * Builds a JSON object of parameters from an Android context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParamsProvider {
    JSONObject buildJson(Context context);
}
