/*
 * Fetches a remote JSON config when the service is created, then stores ad settings and a list of
 * promoted apps in shared static state before stopping itself. onCreate resets AdState.allAppList,
 * builds the AdConfig and Volley queue, and calls fetchAppData. Its success listener keeps the
 * "AdsControl" and "AllAppData" arrays in fields and starts a JsonLoadTask for the first one. When
 * that task finishes, it starts a second task for the app list, and the second task's completion
 * stops the service. A network error or a missing array stops the service before either task runs.
 */
package com.ixbevia.photocutoutfree.NewAdsCode;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import unnamed.AppInfo;
import unnamed.AdState;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.NetworkError;
import com.android.volley.toolbox.Volley;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import unnamed.AdConfig;

public class FirebaseDownloadService extends Service {
    /**
     * Set in the success listener and read later by the first task's onPostExecute to start the
     * second task; it stays null if the fetch fails.
     */
    public JSONArray appDataJson;
    public JSONArray adsControlJson;
    public JsonObjectRequest request;
    public RequestQueue requestQueue;
    public AdConfig adsPreferences;

    @Override
    public void onCreate() {
        // Only allAppList is replaced here; the interstitial, native and native banner lists are
        // appended to without being cleared in this class.
        super.onCreate();
        Log.e("Service", "Created");

        AdState.allAppList=new ArrayList<>();

        adsPreferences = new AdConfig(this);
        requestQueue = Volley.newRequestQueue(this);
        fetchAppData("");
    }

    /**
     * Builds a GET request to a fixed URL; the link argument plays no part in it. Volley delivers
     * both listeners on the main thread, so the AsyncTask is started from there.
     */
    public final void fetchAppData(String link) {
        Uri.Builder builtUri = Uri.parse("https://appdata.example/AllAppData/SampleStudio/photocutout.json").buildUpon();
        request = new JsonObjectRequest(Request.Method.GET, builtUri.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // AdsControl is read before AllAppData, so if either array is missing
                            // the call throws, no load task starts and the catch stops the
                            // service.
                            adsControlJson = response.getJSONArray("AdsControl");
                            appDataJson = response.getJSONArray("AllAppData");
                            // Only the settings task starts here; the app list task is started
                            // from its onPostExecute, so settings are written before any app is
                            // added.
                            new JsonLoadTask(adsControlJson, "AdsControl").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopSelf();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                       // networkResponse is null for errors that carry no HTTP response, such as a
                       // lost connection, hence the null check before reading the body.
                       NetworkResponse  networkResponse = error.networkResponse ;
                        if (error instanceof ServerError && networkResponse != null) {
                            try {
                                // Decodes the error body with the charset named in the response
                                // headers, then parses it as JSON; a body that isn't valid JSON is
                                // only logged.
                                String res = new String(networkResponse.data,
                                        HttpHeaderParser.parseCharset(networkResponse.headers));
                                JSONObject err = new JSONObject(res);
                                Log.e("", "");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }

                        }
                        if (error instanceof NetworkError) {
                        } else if (error instanceof ServerError) {
                        } else if (error instanceof AuthFailureError) {
                        } else if (error instanceof ParseError) {
                        } else if (error instanceof NoConnectionError) {
                        } else if (error instanceof TimeoutError) {

                        }
                        // Every error type reaches this call, so a failed fetch stops the service
                        // and neither load task runs.
                        stopSelf();

                    }
                });

        // 30000 ms timeout with one retry; with a backoff multiplier of 1 Volley grows the timeout
        // by 30000 × 1, so the retry waits 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // The tag lets queued requests be cancelled together through
        // requestQueue.cancelAll("MY_TAG").
        request.setTag("MY_TAG");
        requestQueue.add(request);


    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        return null;
    }


    // Stores the ad settings first, then the promoted apps list, then stops the service.
    public class JsonLoadTask extends AsyncTask<Object, Integer, String> {
        /**
         * items is the array to parse; type picks the branch and is compared case-insensitively in
         * both doInBackground and onPostExecute.
         */
        public JSONArray items;
        public String type;

        public JsonLoadTask(JSONArray items, String type) {
            this.items = items;
            this.type = type;
        }

        @Override
        public String doInBackground(Object... params) {

            try {

                if (type.equalsIgnoreCase("AdsControl")) {

                    try {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject itemObj = items.getJSONObject(i);
                            // A missing key stops this element's setters partway. For example, if
                            // "BackCounter" is absent, the first three values are already saved
                            // and the rest keep their earlier values.
                            try {

                                // Each element writes the same settings, so with several elements
                                // the last one whose keys are present overrides the earlier ones.
                                // The keys must match the server's spelling exactly, such as
                                // "StarupAdsShow".
                                adsPreferences.setInterstitialAdsType(itemObj.getString("InterstitialAdsType").toString());
                                adsPreferences.setStartupAdsShow(itemObj.getString("StarupAdsShow").toString());
                                adsPreferences.setAlternateCounter(itemObj.getString("AlterNetCounter").toString());
                                adsPreferences.setBackCounter(itemObj.getString("BackCounter").toString());
                                adsPreferences.setBackSpShow(itemObj.getString("BackSPShow").toString());
                                adsPreferences.setAdmobAppId(itemObj.getString("AM_AppID").toString());
                                adsPreferences.setAdmobInterstitialId(itemObj.getString("AM_INTERTITIAL").toString());
                                adsPreferences.setAdmobNativeId(itemObj.getString("AM_NATIVE_BIG_HOME").toString());
                                adsPreferences.setBgAppId(itemObj.getString("BG_App_ID").toString());
                                adsPreferences.setFacebookInterstitialId(itemObj.getString("FB_Intertitial_KEY").toString());
                                adsPreferences.setFacebookBannerId(itemObj.getString("FB_Native_Banner").toString());
                                adsPreferences.setFacebookNativeId(itemObj.getString("FB_Native_KEY").toString());
                            } catch (Exception ecx) {
                                ecx.printStackTrace();
                            }
                        }

                        // With an empty array, length() - 1 is -1 and getJSONObject throws; the
                        // catch below logs it.
                        JSONObject lastItemObj = items.getJSONObject((items.length() - 1));
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                } else if (type.equalsIgnoreCase("AllAppData")) {

                    try {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject itemObj = items.getJSONObject(i);
                            try {

                                // All eleven strings are read before anything is added, so a
                                // missing key leaves that app out of every list.
                                String App_Id = itemObj.getString("App_Id").toString();
                                String App_PackageName = itemObj.getString("App_PackageName").toString(), App_Logo = itemObj.getString("App_Logo").toString(), App_Name = itemObj.getString("App_Name").toString(), App_Promo = itemObj.getString("App_Promo").toString(), VideoURL = itemObj.getString("VideoURL").toString(), App_Desc = itemObj.getString("App_Desc").toString(), Downloads = itemObj.getString("Downloads").toString(), Free = itemObj.getString("Free").toString(), Ratings = itemObj.getString("Ratings").toString(), AdsDataType = itemObj.getString("AdsDataType").toString();



                                AdState.allAppList.add(new AppInfo(App_Id, App_PackageName, App_Logo, App_Name, App_Promo, App_Desc, Downloads, Free, Ratings, VideoURL));
                                // Each app goes into allAppList and into at most one typed list.
                                // The match is exact and case-sensitive, so "native" or any other
                                // value leaves the app only in allAppList.
                                switch (AdsDataType) {
                                    case "Interstitial":
                                        AdState.interstitialAppList.add(new AppInfo(App_Id, App_PackageName, App_Logo, App_Name, App_Promo, App_Desc, Downloads, Free, Ratings, VideoURL));
                                        break;
                                    case "Native":
                                        AdState.nativeAppList.add(new AppInfo(App_Id, App_PackageName, App_Logo, App_Name, App_Promo, App_Desc, Downloads, Free, Ratings, VideoURL));
                                        break;
                                    case "NativeBanner":
                                        AdState.nativeBannerAppList.add(new AppInfo(App_Id, App_PackageName, App_Logo, App_Name, App_Promo, App_Desc, Downloads, Free, Ratings, VideoURL));
                                        break;
                                }

                            } catch (Exception ecx) {
                                ecx.printStackTrace();
                            }
                        }

                        JSONObject lastItemObj = items.getJSONObject((items.length() - 1));
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }

                }
            } catch (Exception exx) {
                exx.printStackTrace();
                System.gc();
            }
            // The result is always null; onPostExecute decides what to do from type alone.
            return null;

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if (type.equalsIgnoreCase("AdsControl")) {
                new JsonLoadTask(appDataJson, "AllAppData").execute();
            } else if (type.equalsIgnoreCase("AllAppData"))
                stopSelf();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

    }


    @Override
    public void onDestroy() {
        // Logs and then calls stopSelf while the service is already being destroyed.
        Log.e("Service", "Destroyed");
        super.onDestroy();
        stopSelf();

    }


}
